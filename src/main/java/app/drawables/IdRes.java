package app.drawables;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int ge3 = com.valnetra.sports.R.id.ge3;
    public static final int p = com.valnetra.sports.R.id.p;
    public static final int q0l = com.valnetra.sports.R.id.q0l;
    public static final int q35 = com.valnetra.sports.R.id.q35;
    public static final int q3m = com.valnetra.sports.R.id.q3m;
    public static final int q3t = com.valnetra.sports.R.id.q3t;
    public static final int q3y = com.valnetra.sports.R.id.q3y;
    public static final int qbp = com.valnetra.sports.R.id.qbp;
    public static final int qm4 = com.valnetra.sports.R.id.qm4;
    public static final int qm9 = com.valnetra.sports.R.id.qm9;
    public static final int qml = com.valnetra.sports.R.id.qml;
    public static final int qsc = com.valnetra.sports.R.id.qsc;
    public static final int qsv = com.valnetra.sports.R.id.qsv;
    public static final int qsw = com.valnetra.sports.R.id.qsw;
    public static final int qsz = com.valnetra.sports.R.id.qsz;
    public static final int qto = com.valnetra.sports.R.id.qto;
    public static final int rb = com.valnetra.sports.R.id.rb;
    public static final int rc = com.valnetra.sports.R.id.rc;
    public static final int re = com.valnetra.sports.R.id.re;
    public static final int wv = com.valnetra.sports.R.id.wv;
}
