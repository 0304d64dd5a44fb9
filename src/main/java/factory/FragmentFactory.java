package factory;

import com.valnetra.sports.baselib.api.data.WorldCupBean;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty.ui.f.ui.football.MatchTopFootballLeagueFragment;

/**
 * The page of a special (world-cup) tab of the match home: the football league page for a
 * football entry; other sports have no such page (null).
 */
public final class FragmentFactory {

    private FragmentFactory() {
    }

    public static BaseFragment create(WorldCupBean bean) {
        if (bean != null && bean.getSportType() == 1) {
            return MatchTopFootballLeagueFragment.newInstance();
        }
        return null;
    }
}
