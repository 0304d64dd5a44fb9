/*
 * Builds one check box per push event for the given match type, reading each initial state from
 * the NoticeConfig that NoticeConfigs returns and writing changes back through that config's
 * setter. Every toggle updates the config's checked and total counts, then saves it with the store
 * for its game: CS, LOL and KOG each have their own, any other type goes to the Dota store. total
 * counts the boxes added in the constructor and feeds both the saved total and the summary.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.widget.CheckBox;

import com.valnetra.sports.baselib.data.AchieveEnum;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.config.NoticeConfig;
import com.valnetra.sports.widget.BottomSheetListDialog;

import app.callback.NoticeConfigs;

/**
 * Push settings of one e-sports game (by match type code): one switch per in-game event of the
 * game's notice config (NoticeConfigs), the achievement set (alt) adding the small-round win.
 * Each switch is saved at once; the summary reads "switched on / total".
 */
public class ScoreESportSetPushDialog extends BottomSheetListDialog {
    private final int matchType;
    /**
     * Chooses which config set is loaded and saved, which selected count is read, and whether the
     * small-round-win box is added.
     */
    private final boolean alt;
    private final NoticeConfig config;
    private int total;

    public ScoreESportSetPushDialog(Context context, int matchType, boolean alt) {
        super(context);
        this.matchType = matchType;
        this.alt = alt;
        config = NoticeConfigs.getNoticeConfig(matchType, alt);
        MatchEnum game = MatchEnum.typeOfValue(matchType);
        if (game == MatchEnum.CS) {
            add(AchieveEnum.FIRST_ROUND_WIN.desc, config.isFirstRoundWin(), config::setFirstRoundWin);
            add(AchieveEnum.SIXTEEN_ROUND_WIN.desc, config.isSixteenRoundWin(), config::setSixteenRoundWin);
            add(AchieveEnum.FIRST_FIVE_ROUND.desc, config.isFirstFiveRound(), config::setFirstFiveRound);
            add(AchieveEnum.FIRST_TEN_ROUND.desc, config.isFirstTenRound(), config::setFirstTenRound);
        } else {
            add(AchieveEnum.FIRST_BLOOD.desc, config.isFirstBlood(), config::setFirstBlood);
            add(AchieveEnum.TEN_KILL.desc, config.isTenKill(), config::setTenKill);
            add(AchieveEnum.FIRST_TOWER.desc, config.isFirstTower(), config::setFirstTower);
            add(AchieveEnum.FIVE_KILL.desc, config.isFiveKill(), config::setFiveKill);
            if (game == MatchEnum.LOL || game == MatchEnum.KOG) {
                boolean kog = game == MatchEnum.KOG;
                // KOG reuses the small dragon and Nashor flags under its own event names, so the
                // two games share those config fields.
                add((kog ? AchieveEnum.FIRST_TYRANT : AchieveEnum.FIRST_SMALL_DRAGON).desc, config.isFirstSmallDragon(), config::setFirstSmallDragon);
                add((kog ? AchieveEnum.FIRST_DOMINATE : AchieveEnum.FIRST_NASHOR).desc, config.isFirstNashor(), config::setFirstNashor);
            }
        }
        if (alt) {
            add(AchieveEnum.SMALL_WIN.desc, config.isSmallWin(), config::setSmallWin);
        }
    }

    private interface Switch {
        void set(boolean on);
    }

    private void add(String name, boolean on, Switch change) {
        // Counted per added box: CS gives 4, LOL and KOG 6, other games 4, plus 1 with alt, so LOL
        // with alt ends at 7.
        total++;
        CheckBox box = new CheckBox(getContext());
        box.setText(name);
        // The state is set before the listener is attached, so filling in the box does not trigger
        // a save.
        box.setChecked(on);
        box.setOnCheckedChangeListener((b, checked) -> {
            change.set(checked);
            save();
        });
        root.addView(box);
    }

    private void save() {
        // Counts are refreshed before each save so the stored summary matches the box just
        // toggled.
        config.setCheckedCount(alt ? config.getAltSelectedCount() : config.getSelectedCount());
        config.setTotalCount(total);
        switch (MatchEnum.typeOfValue(matchType)) {
            case CS:
                NoticeConfigs.saveCsConfig(config, alt);
                break;
            case LOL:
                NoticeConfigs.saveLolConfig(config, alt);
                break;
            case KOG:
                NoticeConfigs.saveKogConfig(config, alt);
                break;
            default:
                NoticeConfigs.saveDotaConfig(config, alt);
        }
    }

    /** "n/total": how many events are switched on. */
    public String getSummaryText() {
        return (alt ? config.getAltSelectedCount() : config.getSelectedCount()) + "/" + total;
    }
}
