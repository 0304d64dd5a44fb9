package cell;

/**
 * One cell of an odds ("index") table row: its text and, when set, its width (px), text colour and
 * text size (px). A value of 0 means "use the row's default". Setters return the cell for chaining.
 */
public class IndexCell {

    private String text;
    private int width;
    private int textColor;
    private float textSize;

    public IndexCell(String text) {
        this.text = text;
    }

    public IndexCell(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public IndexCell setText(String text) {
        this.text = text;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public IndexCell setWidth(int width) {
        this.width = width;
        return this;
    }

    public IndexCell width(int width) {
        return setWidth(width);
    }

    public int getTextColor() {
        return textColor;
    }

    public IndexCell setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public IndexCell textColor(int textColor) {
        return setTextColor(textColor);
    }

    public float getTextSize() {
        return textSize;
    }

    public IndexCell setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public IndexCell textSize(float textSize) {
        return setTextSize(textSize);
    }

    @Override
    public String toString() {
        return text;
    }
}
