package html;

/**
 * An article prepared for the article view: its title and HTML content.
 */
public class ClickTypes {

    private String title;
    private String html;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
