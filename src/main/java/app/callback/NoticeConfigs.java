/*
 * Reads and writes per-game notification settings and a set of global match-notice preferences,
 * all kept in SpHelper storage under fixed keys. Each game has two stored NoticeConfig objects,
 * chosen by isAchieve. Each getter falls back to a freshly built default when nothing is stored.
 * getNoticeConfig sends a game code to the right getter, and isAchieveDisabled checks one
 * achievement against a config. Each save method must write to the same key its getter reads, or
 * saved changes will not be seen.
 */
package app.callback;

import com.valnetra.sports.baselib.data.AchieveEnum;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.config.NoticeConfig;

public class NoticeConfigs {

    /**
     * isAchieve selects between the MATCH_NOTICE_CONFIG_CS and MATCH_INFO_CONFIG_CS entries. The
     * default below is only returned, never stored, so it is rebuilt on every read until
     * saveCsConfig writes something.
     */
    public static NoticeConfig getCsNoticeConfig(boolean isAchieve){
        String key = isAchieve?"MATCH_NOTICE_CONFIG_CS":"MATCH_INFO_CONFIG_CS";
        NoticeConfig config = storage.SpHelper.getObject(key, NoticeConfig.class);
        if(config == null){
            config = new NoticeConfig();
            config.setFirstRoundWin(true);
            config.setSixteenRoundWin(true);
            config.setFirstFiveRound(true);
            config.setFirstTenRound(true);
            // smallWin follows isAchieve, so only the achievement variant starts with it on; the
            // other four flags start on in both variants.
            config.setSmallWin(isAchieve);
            config.setTotalCount(5);
            config.setCheckedCount(4);
        }
        return config;
    }

    /**
     * Same pattern as the CS getter, using the DOTA keys. The default turns on first blood, ten
     * kill, first tower and five kill.
     */
    public static NoticeConfig getDotaNoticeConfig(boolean isAchieve){
        String key = isAchieve?"MATCH_NOTICE_CONFIG_DOTA":"MATCH_INFO_CONFIG_DOTA";
        NoticeConfig config = storage.SpHelper.getObject(key, NoticeConfig.class);
        if(config == null){
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setTenKill(true);
            config.setFirstTower(true);
            config.setFiveKill(true);
            config.setSmallWin(isAchieve);
            config.setTotalCount(5);
            config.setCheckedCount(4);
        }
        return config;
    }

    /**
     * The KOG default adds first small dragon and first nashor to the four kill and tower flags,
     * with counts of 7 and 6.
     */
    public static NoticeConfig getKogNoticeConfig(boolean isAchieve){
        String key = isAchieve?"MATCH_NOTICE_CONFIG_KOG":"MATCH_INFO_CONFIG_KOG";
        NoticeConfig config = storage.SpHelper.getObject(key, NoticeConfig.class);
        if(config == null){
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setFirstTower(true);
            config.setFiveKill(true);
            config.setTenKill(true);
            config.setFirstSmallDragon(true);
            config.setFirstNashor(true);
            config.setSmallWin(isAchieve);
            config.setTotalCount(7);
            config.setCheckedCount(6);
        }
        return config;
    }

    /**
     * The LOL default uses the same six flags and counts as KOG; only the storage keys differ.
     */
    public static NoticeConfig getLolNoticeConfig(boolean isAchieve){
        String key = isAchieve?"MATCH_NOTICE_CONFIG_LOL":"MATCH_INFO_CONFIG_LOL";
        NoticeConfig config = storage.SpHelper.getObject(key, NoticeConfig.class);
        if(config == null){
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setFiveKill(true);
            config.setTenKill(true);
            config.setFirstTower(true);
            config.setFirstNashor(true);
            config.setFirstSmallDragon(true);
            config.setSmallWin(isAchieve);
            config.setTotalCount(7);
            config.setCheckedCount(6);
        }
        return config;
    }

    public static NoticeConfig getNoticeConfig(int gameType, boolean isAchieve){
        NoticeConfig config = null;
        // Any enum value other than the four cases falls back to the DOTA config.
        switch (MatchEnum.typeOfValue(gameType)){
            case CS:
                config = getCsNoticeConfig(isAchieve);
                break;
            case DOTA:
                config = getDotaNoticeConfig(isAchieve);
                break;
            case LOL:
                config = getLolNoticeConfig(isAchieve);
                break;
            case KOG:
                config = getKogNoticeConfig(isAchieve);
                break;
            default:
                config = getDotaNoticeConfig(isAchieve);
        }
        return config;
    }

    /**
     * Returns true only when the type maps to one of the eleven listed achievements and that
     * achievement's flag is off; any other type counts as enabled. For example, FIRST_BLOOD with
     * isFirstBlood false gives true, while SMALL_WIN with isSmallWin true gives false. config is
     * read only for the matching flag, but it must be non-null whenever the type is one of those
     * eleven.
     */
    public static boolean isAchieveDisabled(int achieveType,NoticeConfig config){
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        return (achieveEnum == AchieveEnum.SMALL_WIN && !config.isSmallWin())
                || (achieveEnum == AchieveEnum.FIRST_BLOOD && !config.isFirstBlood())
                || (achieveEnum == AchieveEnum.TEN_KILL && !config.isTenKill())
                || (achieveEnum == AchieveEnum.FIRST_TOWER && !config.isFirstTower())
                || (achieveEnum == AchieveEnum.FIRST_ROUND_WIN && !config.isFirstRoundWin())
                || (achieveEnum == AchieveEnum.SIXTEEN_ROUND_WIN && !config.isSixteenRoundWin())
                || (achieveEnum == AchieveEnum.FIRST_FIVE_ROUND && !config.isFirstFiveRound())
                || (achieveEnum == AchieveEnum.FIRST_TEN_ROUND && !config.isFirstTenRound())
                || (achieveEnum == AchieveEnum.FIVE_KILL && !config.isFiveKill())
                || (achieveEnum == AchieveEnum.FIRST_NASHOR && !config.isFirstNashor())
                || (achieveEnum == AchieveEnum.FIRST_SMALL_DRAGON && !config.isFirstSmallDragon())
                ;
    }

    /**
     * Writes under the same key getLolNoticeConfig reads for this isAchieve value, so the next
     * read returns this object instead of the default.
     */
    public static void saveLolConfig(NoticeConfig config, boolean isAchieve) {
        storage.SpHelper.putObject(isAchieve?"MATCH_NOTICE_CONFIG_LOL":"MATCH_INFO_CONFIG_LOL",config);
    }

    public static void saveCsConfig(NoticeConfig config, boolean isAchieve) {
        storage.SpHelper.putObject(isAchieve?"MATCH_NOTICE_CONFIG_CS":"MATCH_INFO_CONFIG_CS",config);
    }

    public static void saveDotaConfig(NoticeConfig config, boolean isAchieve) {
        storage.SpHelper.putObject(isAchieve?"MATCH_NOTICE_CONFIG_DOTA":"MATCH_INFO_CONFIG_DOTA",config);
    }

    public static void saveKogConfig(NoticeConfig config, boolean isAchieve) {
        storage.SpHelper.putObject(isAchieve?"MATCH_NOTICE_CONFIG_KOG":"MATCH_INFO_CONFIG_KOG",config);
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isTypesetting(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_LIST_TYPESETTING",true);
    }

    public static void setTypesetting(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_LIST_TYPESETTING",value);
    }

    /**
     * Stored mode for match notices, 1 when unset; getNoticeText turns 1, 2 and 3 into labels.
     */
    public static int getMatchNotice(){
        return storage.SpHelper.getInt("MATCH_ESPORT_MATCH_NOTICE",1);
    }

    public static void setMatchNotice(int i){
        storage.SpHelper.putInt("MATCH_ESPORT_MATCH_NOTICE",i);
    }

    /**
     * Any value other than 2 or 3, including 1, 0 and negatives, gives the 全部比赛 label.
     */
    public static String getNoticeText(int type){
        String text = "全部比赛";
        if (1==type){
            text = "全部比赛";
        }else if (2==type){
            text = "仅收藏";
        }else if (3==type){
            text = "关闭";
        }
        return text;
    }

    /**
     * The push-finish, push-notify and push-start switches default to true, while sound type and
     * vibrate below default to false.
     */
    public static boolean isPushFinish(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_MATCH_PUSHFINISH",true);
    }

    public static void setPushFinish(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_MATCH_PUSHFINISH",value);
    }

    public static boolean isPushNotify(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_MATCH_PUSHNOTIFY",true);
    }

    public static void setPushNotify(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_MATCH_PUSHNOTIFY",value);
    }

    /**
     * Defaults to 2 when nothing is stored.
     */
    public static int getPushNum(){
        return storage.SpHelper.getInt("MATCH_ESPORT_MATCH_PUSHNUM",2);
    }

    public static void setPushNum(int i){
        storage.SpHelper.putInt("MATCH_ESPORT_MATCH_PUSHNUM",i);
    }

    public static boolean isPushStart(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_MATCH_PUSHSTART",true);
    }

    public static void setPushStart(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_MATCH_PUSHSTART",value);
    }

    public static boolean isSoundType(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_MATCH_SOUND_TYPE",false);
    }

    public static void setSoundType(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_MATCH_SOUND_TYPE",value);
    }

    public static boolean isVibrate(){
        return storage.SpHelper.getBoolean("MATCH_ESPORT_MATCH_VIBRATE",false);
    }

    public static void setVibrate(boolean value){
        storage.SpHelper.putBoolean("MATCH_ESPORT_MATCH_VIBRATE",value);
    }

}
