package element;

import java.util.List;

/**
 * Tap on content inside an article or comment: the link, picture or video address, its kind
 * ({@link ClickTypes}), its position and, for pictures, all pictures of the group.
 */
public interface ElementClickListener {

    void onElementClick(String action, int type, int position, List<String> list);
}
