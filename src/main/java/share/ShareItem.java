package share;

/**
 * One cell of a share dialog: its share target type (for example 6 battle array, 11 system share).
 */
public class ShareItem {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
