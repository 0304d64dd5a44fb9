package app.resource;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int g4j = com.valnetra.sports.R.id.g4j;
    public static final int g7k = com.valnetra.sports.R.id.g7k;
    public static final int g7l = com.valnetra.sports.R.id.g7l;
    public static final int gbe = com.valnetra.sports.R.id.gbe;
    public static final int gc8 = com.valnetra.sports.R.id.gc8;
    public static final int gcc = com.valnetra.sports.R.id.gcc;
    public static final int gcr = com.valnetra.sports.R.id.gcr;
    public static final int gct = com.valnetra.sports.R.id.gct;
    public static final int gcz = com.valnetra.sports.R.id.gcz;
    public static final int gif = com.valnetra.sports.R.id.gif;
    public static final int gix = com.valnetra.sports.R.id.gix;
    public static final int gv1 = com.valnetra.sports.R.id.gv1;
    public static final int gv3 = com.valnetra.sports.R.id.gv3;
    public static final int gv5 = com.valnetra.sports.R.id.gv5;
    public static final int gv8 = com.valnetra.sports.R.id.gv8;
    public static final int gv9 = com.valnetra.sports.R.id.gv9;
    public static final int gva = com.valnetra.sports.R.id.gva;
    public static final int gvd = com.valnetra.sports.R.id.gvd;
    public static final int gvg = com.valnetra.sports.R.id.gvg;
    public static final int gvh = com.valnetra.sports.R.id.gvh;
    public static final int gvi = com.valnetra.sports.R.id.gvi;
    public static final int gvl = com.valnetra.sports.R.id.gvl;
    public static final int gvm = com.valnetra.sports.R.id.gvm;
    public static final int gvn = com.valnetra.sports.R.id.gvn;
    public static final int gvo = com.valnetra.sports.R.id.gvo;
    public static final int gvp = com.valnetra.sports.R.id.gvp;
    public static final int gvq = com.valnetra.sports.R.id.gvq;
    public static final int gvt = com.valnetra.sports.R.id.gvt;
    public static final int gvu = com.valnetra.sports.R.id.gvu;
    public static final int gvy = com.valnetra.sports.R.id.gvy;
    public static final int gw0 = com.valnetra.sports.R.id.gw0;
    public static final int gw1 = com.valnetra.sports.R.id.gw1;
    public static final int gw2 = com.valnetra.sports.R.id.gw2;
    public static final int gw3 = com.valnetra.sports.R.id.gw3;
    public static final int gw4 = com.valnetra.sports.R.id.gw4;
    public static final int gw5 = com.valnetra.sports.R.id.gw5;
    public static final int gw6 = com.valnetra.sports.R.id.gw6;
    public static final int gw7 = com.valnetra.sports.R.id.gw7;
    public static final int gw8 = com.valnetra.sports.R.id.gw8;
    public static final int gw9 = com.valnetra.sports.R.id.gw9;
    public static final int gwa = com.valnetra.sports.R.id.gwa;
    public static final int gwb = com.valnetra.sports.R.id.gwb;
    public static final int gwd = com.valnetra.sports.R.id.gwd;
    public static final int gwe = com.valnetra.sports.R.id.gwe;
    public static final int gwf = com.valnetra.sports.R.id.gwf;
    public static final int gwg = com.valnetra.sports.R.id.gwg;
    public static final int gwh = com.valnetra.sports.R.id.gwh;
    public static final int gwi = com.valnetra.sports.R.id.gwi;
    public static final int gwj = com.valnetra.sports.R.id.gwj;
    public static final int gwk = com.valnetra.sports.R.id.gwk;
    public static final int gwl = com.valnetra.sports.R.id.gwl;
    public static final int gwm = com.valnetra.sports.R.id.gwm;
    public static final int gwn = com.valnetra.sports.R.id.gwn;
    public static final int gwo = com.valnetra.sports.R.id.gwo;
    public static final int gwp = com.valnetra.sports.R.id.gwp;
    public static final int gwq = com.valnetra.sports.R.id.gwq;
    public static final int gwr = com.valnetra.sports.R.id.gwr;
    public static final int gws = com.valnetra.sports.R.id.gws;
    public static final int gwt = com.valnetra.sports.R.id.gwt;
    public static final int gwu = com.valnetra.sports.R.id.gwu;
    public static final int gwv = com.valnetra.sports.R.id.gwv;
    public static final int gwx = com.valnetra.sports.R.id.gwx;
    public static final int gwy = com.valnetra.sports.R.id.gwy;
    public static final int gwz = com.valnetra.sports.R.id.gwz;
    public static final int gz0 = com.valnetra.sports.R.id.gz0;
    public static final int gz2 = com.valnetra.sports.R.id.gz2;
    public static final int gz7 = com.valnetra.sports.R.id.gz7;
    public static final int gzb = com.valnetra.sports.R.id.gzb;
    public static final int gzj = com.valnetra.sports.R.id.gzj;
    public static final int gzs = com.valnetra.sports.R.id.gzs;
    public static final int gzw = com.valnetra.sports.R.id.gzw;
    public static final int gzx = com.valnetra.sports.R.id.gzx;
    public static final int gzz = com.valnetra.sports.R.id.gzz;
    public static final int kz = com.valnetra.sports.R.id.kz;
    public static final int v8 = com.valnetra.sports.R.id.v8;
}
