package y8;

import com.valnetra.sports.baselib.entity.MatchExtendsEntity;

import java.lang.reflect.Field;

/**
 * Puts a match's extra flags (anchor, news, tips, hot, live, video, lottery round, heat) onto a
 * list item: each extends field is copied to the item's field of the same name and type, when the
 * item has one.
 */
public final class MatchExtendsUtils {

    private static final String[] FIELDS = {
            "hasAnchor", "anchorId", "anchorImg", "hasNews", "hasTips", "hasHot", "hasLive", "hasVid",
            "jcRound", "hotValue"
    };

    private MatchExtendsUtils() {
    }

    public static void applyExtends(MatchExtendsEntity extendsEntity, Object item) {
        if (extendsEntity == null || item == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field from = MatchExtendsEntity.class.getField(name);
                Field to = findField(item.getClass(), name);
                if (to != null && to.getType() == from.getType()) {
                    to.setAccessible(true);
                    to.set(item, from.get(extendsEntity));
                }
            } catch (ReflectiveOperationException ignored) {
                // the item has no such field
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
