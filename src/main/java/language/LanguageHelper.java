package language;

import storage.SpHelper;

/**
 * The language of team and league names in the score lists (1 simplified Chinese, 2 traditional
 * Chinese, 3 English). One choice applies to every sport's list.
 */
public final class LanguageHelper {

    private static final String[] KEYS = {"f_language", "b_language_basket", "t_language_tenis"};

    private LanguageHelper() {
    }

    public static void setLanguage(int language) {
        for (String key : KEYS) {
            SpHelper.putInt(key, language);
        }
    }
}
