package adapter;

/**
 * Row types of the e-sports data lists: a header row, then body rows (CONTENT and ITEM are the
 * body row under the names the adapters use).
 */
public final class ItemType {

    public static final int HEADER = 0;
    public static final int CONTENT = 1;
    public static final int ITEM = 1;

    private ItemType() {
    }
}
