package util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a letter-indexed tag answer into index sections: every list of tags in the answer becomes
 * one section titled with the list's key (its letter), in answer order.
 */
public final class TagListHelper {

    private static final Gson GSON = new Gson();

    private TagListHelper() {
    }

    public static List<OutSideIndexListLableLetterBean> getOuterList(OutSideIndexLableLetterBean data) {
        return sectionsOf(data);
    }

    /** The sections of any tag answer whose lists are keyed by their titles. */
    public static List<OutSideIndexListLableLetterBean> sectionsOf(Object data) {
        List<OutSideIndexListLableLetterBean> sections = new ArrayList<>();
        if (data == null) {
            return sections;
        }
        JsonElement tree = GSON.toJsonTree(data);
        if (!tree.isJsonObject()) {
            return sections;
        }
        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonObject section = new JsonObject();
                section.addProperty("title", e.getKey());
                section.add("list", e.getValue());
                sections.add(GSON.fromJson(section, OutSideIndexListLableLetterBean.class));
            }
        }
        return sections;
    }
}
