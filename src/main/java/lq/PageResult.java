package lq;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list from the server: the items and the total count (Gson-filled).
 *
 * @param <T> item type
 */
public class PageResult<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }
}
