package filter;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra filters of a search request (none unless set); {@link #toParams()} gives them as request
 * parameters.
 */
public class SearchFilter {

    private final Map<String, String> filters = new HashMap<>();

    public Map<String, String> toParams() {
        return new HashMap<>(filters);
    }
}
