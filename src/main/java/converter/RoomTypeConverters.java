/*
 * Static converters that Room applies to entity fields: each pair maps a type to a stored column
 * value and back, and every method passes null straight through, so an absent value stays absent.
 */
package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/**
 * Room column conversions: dates as epoch milliseconds, string lists as JSON text.
 */
public class RoomTypeConverters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    @TypeConverter
    public static String fromStringList(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> toStringList(String json) {
        // The TypeToken keeps the List<String> element type that erasure would otherwise lose, so
        // the JSON array comes back as a list of strings.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
