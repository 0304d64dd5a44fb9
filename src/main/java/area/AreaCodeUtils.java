/*
 * Builds the area list in three stages: readAsset turns the asset into string maps, then
 * loadAreaNos falls back to the built-in table when needed, converts each map to a UserAreaNo,
 * records its index letter in LETTERS and sorts the areas by that letter. getLetter, getIndexList
 * and toItems only read LETTERS, so any area that loadAreaNos has not yet seen gets "#".
 */
package area;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.data.UserAreaNo;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The phone area codes the sign-in pages offer. They are read from the asset
 * {@value #ASSET} (a JSON list of {"stateCode", "zhName", "letter"}) when the app ships one, else
 * a built-in list of common regions is used. Each area has an index letter for the lettered
 * lists.
 */
public final class AreaCodeUtils {

    public static final String ASSET = "area_code.json";

    /** Built-in regions: index letter, dialling code, name. */
    private static final String[][] BUILT_IN = {
            {"A", "61", "澳大利亚"}, {"A", "853", "澳门"},
            {"D", "49", "德国"},
            {"E", "7", "俄罗斯"},
            {"F", "33", "法国"}, {"F", "63", "菲律宾"},
            {"H", "82", "韩国"},
            {"J", "1", "加拿大"}, {"J", "855", "柬埔寨"},
            {"M", "1", "美国"}, {"M", "60", "马来西亚"},
            {"R", "81", "日本"},
            {"T", "886", "台湾"}, {"T", "66", "泰国"},
            {"X", "852", "香港"}, {"X", "65", "新加坡"},
            {"Y", "44", "英国"}, {"Y", "91", "印度"}, {"Y", "62", "印度尼西亚"}, {"Y", "84", "越南"},
            {"Z", "86", "中国"},
    };

    /**
     * Index letter per area, keyed by dialling code and name, and filled only by loadAreaNos.
     * Nothing removes entries, so a later load overwrites the letter of a repeated key and keeps
     * earlier keys. Access goes through the class lock of the synchronized methods, because
     * LinkedHashMap is not thread-safe.
     */
    private static final Map<String, String> LETTERS = new LinkedHashMap<>();

    private AreaCodeUtils() {
    }

    /** All areas, ordered by index letter. */
    public static synchronized List<UserAreaNo> loadAreaNos(Context context) {
        // Null covers a missing context, a missing or unreadable asset and bad JSON, and an empty
        // list falls back as well.
        List<Map<String, String>> rows = readAsset(context);
        if (rows == null || rows.isEmpty()) {
            rows = new ArrayList<>();
            for (String[] r : BUILT_IN) {
                // Built-in rows use the same keys as asset entries, so both sources go through the
                // one conversion below.
                Map<String, String> m = new LinkedHashMap<>();
                m.put("letter", r[0]);
                m.put("stateCode", r[1]);
                m.put("zhName", r[2]);
                rows.add(m);
            }
        }
        Gson gson = new Gson();
        List<UserAreaNo> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            // The round trip through JSON sets the UserAreaNo fields that match the row's keys by
            // name.
            UserAreaNo area = gson.fromJson(gson.toJson(row), UserAreaNo.class);
            String letter = row.get("letter");
            // Only the first character counts, upper-cased: "b" and "bx" both give "B", and a
            // missing or empty letter gives "#".
            LETTERS.put(key(area), TextUtils.isEmpty(letter) ? "#" : letter.substring(0, 1).toUpperCase());
            out.add(area);
        }
        // The sort is stable, so areas that share a letter keep their source order, and "#" comes
        // before "A" because '#' precedes the letters in UTF-16 order.
        Collections.sort(out, (a, b) -> getLetter(a).compareTo(getLetter(b)));
        return out;
    }

    /** The index letter of an area ("#" when unknown). */
    public static synchronized String getLetter(UserAreaNo area) {
        String l = area == null ? null : LETTERS.get(key(area));
        return l == null ? "#" : l;
    }

    /** The index letters present, in order, once each. */
    public static List<String> getIndexList(List<UserAreaNo> areas) {
        List<String> letters = new ArrayList<>();
        if (areas != null) {
            for (UserAreaNo a : areas) {
                String l = getLetter(a);
                // Keeps the first appearance of each letter, so for the sorted list from
                // loadAreaNos the result is ascending: areas lettered A, A, D give [A, D].
                if (!letters.contains(l)) {
                    letters.add(l);
                }
            }
        }
        return letters;
    }

    /**
     * Pairs each area with its letter as known at this moment; a null list gives an empty list.
     */
    public static List<AreaCodeItem> toItems(List<UserAreaNo> areas) {
        List<AreaCodeItem> items = new ArrayList<>();
        if (areas != null) {
            for (UserAreaNo a : areas) {
                items.add(new AreaCodeItem(a, getLetter(a)));
            }
        }
        return items;
    }

    /**
     * The name is part of the key because dialling codes repeat: the built-in table uses code 1
     * for two regions.
     */
    private static String key(UserAreaNo a) {
        return a.getStateCode() + "|" + a.getZhName();
    }

    private static List<Map<String, String>> readAsset(Context context) {
        if (context == null) {
            return null;
        }
        // "\\A" matches only at the start of input, so the scanner returns the whole asset as one
        // token, and both streams close on exit.
        try (InputStream in = context.getAssets().open(ASSET);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            // An empty asset yields "", which Gson parses to null, so loadAreaNos uses the
            // built-in table.
            String json = s.hasNext() ? s.next() : "";
            return new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
