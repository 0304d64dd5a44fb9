package textlink;

/**
 * A link found in a post's text: what kind it is (topic, user mention, web link ...), the text
 * shown and the target it points to.
 */
public class LinkItem {

    private final String type;
    private final String text;
    private final String target;

    public LinkItem(String type, String text, String target) {
        this.type = type;
        this.text = text;
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTarget() {
        return target;
    }
}
