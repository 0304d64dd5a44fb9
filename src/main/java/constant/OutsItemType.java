package constant;

/**
 * Row types of the CS match-outs list: a team title row and a player row.
 */
public final class OutsItemType {

    public static final int TITLE = 0;
    public static final int PLAYER = 1;

    private OutsItemType() {
    }
}
