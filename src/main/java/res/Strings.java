/*
 * Holds string resource ids as static int constants on a class with no instances, read as
 * Strings.name. Each value is an id, not text: resolve it with Context.getString or setText(int)
 * before showing it, and never persist the number, which the resource build assigns.
 */
package res;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Strings {

    /**
     * Private and never called here; every member is a static constant.
     */
    private Strings() {
    }

    /**
     * Short fields such as az, d3 and dd read R entries spelled exactly the same; this class gives
     * nothing more about them than that.
     */
    public static final int az = com.valnetra.sports.R.string.az;
    public static final int d3 = com.valnetra.sports.R.string.d3;
    public static final int d6 = com.valnetra.sports.R.string.d6;
    public static final int d8 = com.valnetra.sports.R.string.d8;
    /**
     * Field names mix camelCase, such as dataErrorMessage, upper case, such as HTTP_416_MESSAGE,
     * and snake_case; each copies the spelling of its R entry.
     */
    public static final int dataErrorMessage = com.valnetra.sports.R.string.dataErrorMessage;
    public static final int dd = com.valnetra.sports.R.string.dd;
    public static final int dh = com.valnetra.sports.R.string.dh;
    public static final int dm = com.valnetra.sports.R.string.dm;
    public static final int dq = com.valnetra.sports.R.string.dq;
    public static final int dt = com.valnetra.sports.R.string.dt;
    public static final int dy = com.valnetra.sports.R.string.dy;
    public static final int finished = com.valnetra.sports.R.string.finished;
    /**
     * HTTP_416_MESSAGE and PARSE_ERROR_MESSAGE sit among lowercase names because the fields run in
     * case-insensitive name order; adding new ones in that order keeps them findable.
     */
    public static final int HTTP_416_MESSAGE = com.valnetra.sports.R.string.HTTP_416_MESSAGE;
    public static final int insert_image_failed = com.valnetra.sports.R.string.insert_image_failed;
    public static final int j9 = com.valnetra.sports.R.string.j9;
    public static final int loading_image = com.valnetra.sports.R.string.loading_image;
    public static final int m7 = com.valnetra.sports.R.string.m7;
    public static final int n6 = com.valnetra.sports.R.string.n6;
    public static final int ng = com.valnetra.sports.R.string.ng;
    public static final int nh = com.valnetra.sports.R.string.nh;
    public static final int not_started = com.valnetra.sports.R.string.not_started;
    public static final int nu = com.valnetra.sports.R.string.nu;
    public static final int ny = com.valnetra.sports.R.string.ny;
    public static final int p2 = com.valnetra.sports.R.string.p2;
    /**
     * pageNamePrefix, pinnedTabTitle and the title fields are plain string ids too; the text they
     * name is looked up at runtime, not held here.
     */
    public static final int pageNamePrefix = com.valnetra.sports.R.string.pageNamePrefix;
    public static final int PARSE_ERROR_MESSAGE = com.valnetra.sports.R.string.PARSE_ERROR_MESSAGE;
    public static final int pinnedTabTitle = com.valnetra.sports.R.string.pinnedTabTitle;
    public static final int po = com.valnetra.sports.R.string.po;
    public static final int publish_success = com.valnetra.sports.R.string.publish_success;
    public static final int requestFailedMessage = com.valnetra.sports.R.string.requestFailedMessage;
    public static final int save = com.valnetra.sports.R.string.save;
    public static final int save_draft_prompt = com.valnetra.sports.R.string.save_draft_prompt;
    public static final int select_category = com.valnetra.sports.R.string.select_category;
    public static final int titleCommunity = com.valnetra.sports.R.string.titleCommunity;
    public static final int titleMainInfo = com.valnetra.sports.R.string.titleMainInfo;
    public static final int titleMatchLib = com.valnetra.sports.R.string.titleMatchLib;
    public static final int upload_failed = com.valnetra.sports.R.string.upload_failed;
    public static final int va = com.valnetra.sports.R.string.va;
}
