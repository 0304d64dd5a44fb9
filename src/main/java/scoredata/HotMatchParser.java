package scoredata;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.dsty.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Turns the body of the hot-match list request into its matches. The matches are the "data" array
 * of the body, or the first array inside a "data" object; anything else gives an empty list.
 */
public class HotMatchParser implements Function<String, List<HotMatchScoreBean>> {

    private static final Gson GSON = new Gson();

    @Override
    public List<HotMatchScoreBean> apply(String body) {
        if (body == null || body.isEmpty()) {
            return new ArrayList<>();
        }
        JsonElement root = JsonParser.parseString(body);
        JsonElement data = root.isJsonObject() ? root.getAsJsonObject().get("data") : root;
        JsonElement array = null;
        if (data != null && data.isJsonArray()) {
            array = data;
        } else if (data != null && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    array = entry.getValue();
                    break;
                }
            }
        }
        if (array == null) {
            return new ArrayList<>();
        }
        List<HotMatchScoreBean> list = GSON.fromJson(array, new TypeToken<List<HotMatchScoreBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
