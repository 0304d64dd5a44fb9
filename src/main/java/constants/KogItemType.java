package constants;

/**
 * Row types of the King-of-Glory data list: header row and normal row.
 */
public final class KogItemType {

    public static final int HEADER = 0;
    public static final int NORMAL = 1;

    private KogItemType() {
    }
}
