package tabs;

/**
 * A pager tab: its position and title.
 */
public class PageTab {

    public int position;
    public CharSequence title;

    public PageTab(int position, CharSequence title) {
        this.position = position;
        this.title = title;
    }
}
