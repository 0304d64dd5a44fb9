package matchlist;

import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns the odds list request's entries (one JSON text per match) into the odds response the
 * lists read; no entries give an empty list.
 */
public class OdsListMapper implements Function<List<String>, MatchListOdsResponse> {

    @Override
    public MatchListOdsResponse apply(List<String> entries) {
        MatchListOdsResponse response = new MatchListOdsResponse();
        response.dataList = ListEntries.nonEmpty(entries);
        return response;
    }
}
