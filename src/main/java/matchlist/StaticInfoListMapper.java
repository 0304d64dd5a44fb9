package matchlist;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Collects the static-information items of a match list (each given as JSON text) into one
 * {@link MatchListStaticInfoResponse}; unreadable items are skipped.
 */
public class StaticInfoListMapper implements Function<List<String>, MatchListStaticInfoResponse> {

    @Override
    public MatchListStaticInfoResponse apply(List<String> items) {
        List<Object> list = new ArrayList<>();
        Gson gson = new Gson();
        if (items != null) {
            for (String item : items) {
                try {
                    JsonElement e = JsonParser.parseString(item);
                    list.add(gson.fromJson(e, Object.class));
                } catch (RuntimeException ignored) {
                    // unreadable item: skipped
                }
            }
        }
        MatchListStaticInfoResponse response = new MatchListStaticInfoResponse();
        response.dataList = list;
        return response;
    }
}
