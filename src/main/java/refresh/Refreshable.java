package refresh;

/**
 * A view that can reload or redraw its content on request.
 */
public interface Refreshable {

    void refresh();
}
