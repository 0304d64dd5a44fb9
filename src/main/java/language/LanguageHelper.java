package language;

import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;
import storage.SpHelper;

/**
 * The language of team and league names in the score lists (1 simplified Chinese, 2 traditional
 * Chinese, 3 English). One choice applies to the football, basketball and baseball lists: it is
 * stored under each sport's key and announced on that sport's settings channel.
 */
public final class LanguageHelper {

    private static final String[] KEYS = {"f_language", "b_language_basket", "base_t_language_Base"};
    private static final String[] CHANNELS = {"key_setting_event_football", "key_setting_event_basketball", "key_setting_event_baseball"};
    private static final int[] SPORT_TYPES = {1, 2, 3};

    private LanguageHelper() {
    }

    public static void setLanguage(int language) {
        for (int i = 0; i < KEYS.length; i++) {
            SpHelper.putInt(KEYS[i], language);
            LiveEventBus.get(CHANNELS[i]).post(new SettingEvent(KEYS[i], SPORT_TYPES[i]));
        }
    }
}
