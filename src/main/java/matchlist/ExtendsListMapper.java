package matchlist;

import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns the extra-data list request's entries (one JSON text per match) into the response the
 * lists read; no entries give an empty list.
 */
public class ExtendsListMapper implements Function<List<String>, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(List<String> entries) {
        MatchListExtendsResponse response = new MatchListExtendsResponse();
        response.dataList = ListEntries.nonEmpty(entries);
        return response;
    }
}
