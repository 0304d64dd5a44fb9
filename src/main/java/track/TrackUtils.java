package track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a short-video list and its paging state from a list screen to the video page: the list is
 * kept here, the state travels as a string map.
 */
public final class TrackUtils {

    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_TYPE = "type";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_SORT_TYPE = "sortType";
    public static final String KEY_PAGE_NO = "pageNo";
    public static final String KEY_PAGE_SIZE = "pageSize";
    public static final String KEY_POSITION = "position";

    private static List<?> videoList = Collections.emptyList();

    private TrackUtils() {
    }

    /** Keeps a copy of the list the user is browsing. */
    public static synchronized void setVideoList(List<?> list) {
        videoList = list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The list last given to {@link #setVideoList(List)}. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> getVideoList() {
        return (List<T>) videoList;
    }

    public static Map<String, String> buildParams(String keyword, String type, String userId, String categoryId,
                                                  String sortType, String pageNo, String pageSize, String position) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_KEYWORD, keyword);
        map.put(KEY_TYPE, type);
        map.put(KEY_USER_ID, userId);
        map.put(KEY_CATEGORY_ID, categoryId);
        map.put(KEY_SORT_TYPE, sortType);
        map.put(KEY_PAGE_NO, pageNo);
        map.put(KEY_PAGE_SIZE, pageSize);
        map.put(KEY_POSITION, position);
        return map;
    }
}
