/*
 * Hosts the e-sports match lists for one game type as five swipeable tabs, each a
 * MatchListESportsFragment that gets the same matchType and leagueId but a different list type. It
 * also keeps a badge showing how many matches MatchCollectionManager holds for that game type. The
 * badge is refreshed whenever the fragment becomes visible or a MATCH_COLLECTION_NUM_CHANGE event
 * for this matchType arrives, and it is hidden on logout. The selected page index is tracked so
 * getCurrentTabTitle can report it, and an outside page listener can be attached before or after
 * the pager is built.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;
import app.callback.MatchCollectionManager;

import java.util.ArrayList;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class MatchHomeSubESportsFragment extends BaseESportsFragment {

    private TextView badgeView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Defaults used when no arguments were supplied; leagueId -1 is the sentinel that initViews
     * checks to decide whether the notice config button is shown.
     */
    private int matchType = 0;
    private int leagueId = -1;

    /**
     * Titles are matched to pages by position, not by list type: title index 1 sits on the page
     * created with list type 2, and index 2 on list type 1 (see initViewPager).
     */
    private String[] tabTitles = {"完整", "进行中", "赛程", "赛果", "关注"};

    /**
     * Held so the listener is attached whichever runs later, initViewPager or
     * setOnPageChangeListener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public int getLeagueId() {
        return leagueId;
    }

    /**
     * Stores the enum's numeric code rather than the enum itself, so readArguments reads it back
     * as a plain int.
     */
    public static MatchHomeSubESportsFragment newInstance(MatchEnum matchType, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType.code);
        args.putInt("leagueId", leagueId);
        MatchHomeSubESportsFragment fragment = new MatchHomeSubESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_home_sub_esports;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        matchType = args.getInt("matchType");
        // The -1 default keeps the "no league" sentinel when the key is absent.
        leagueId = args.getInt("leagueId", -1);
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findViewById2(IdRes.tab_layout);
        viewPager = (ViewPager) findViewById2(IdRes.view_pager);
        badgeView = (TextView) findViewById2(IdRes.tv_collection_num);
        // The notice config button is only offered when no specific league id was passed in.
        if (getLeagueId() != -1) {
            findViewById2(IdRes.btn_notice_config).setVisibility(View.INVISIBLE);
        } else {
            findViewById2(IdRes.btn_notice_config).setVisibility(View.VISIBLE);
        }
        initViewPager();
    }

    @Override
    protected void createViewModels() {
    }

    @Override
    protected void bindListeners() {
        findViewById2(IdRes.btn_notice_config).setOnClickListener(MatchHomeSubESportsFragment::postNoticeConfig);
    }

    @Override
    protected void observeLiveData() {
        // The key is suffixed with matchType, so only collection changes for this game type
        // refresh this badge.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, this::onCollectionNumChanged);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogout);
    }

    @Override
    protected void onVisible() {
        // Recomputed on every visibility change because the collection may have changed while this
        // fragment was off screen.
        updateBadgeCount();
    }

    /**
     * Changed only by the pager's onPageSelected; it starts at 0 to match the first tab before any
     * swipe happens.
     */
    int currentTabIndex = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after initViews has created tabLayout.
        ClickTracker.INSTANCE.trackTabLayout(tabLayout);
    }

    private void initViewPager() {
        // 列表类型：0 完整、2 进行中、1 赛程、3 赛果、4 关注
        List<Fragment> mFragments = new ArrayList<>();
        // The second argument is the list type, ordered 0, 2, 1, 3, 4 to line up with tabTitles by
        // index.
        mFragments.add(MatchListESportsFragment.newInstance(matchType, 0, leagueId));
        mFragments.add(MatchListESportsFragment.newInstance(matchType, 2, leagueId));
        mFragments.add(MatchListESportsFragment.newInstance(matchType, 1, leagueId));
        mFragments.add(MatchListESportsFragment.newInstance(matchType, 3, leagueId));
        mFragments.add(MatchListESportsFragment.newInstance(matchType, 4, leagueId));
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), mFragments));
        // A limit equal to the page count keeps all five list fragments alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setSnapOnTabClick(true);

        // Covers the case where setOnPageChangeListener ran before the views existed and only
        // stored the listener.
        if (pageChangeListener != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MatchHomeSubESportsFragment.this.currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * If the pager already exists the listener is attached at once; otherwise it is only stored
     * and initViewPager attaches it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    private void onCollectionNumChanged(Boolean changed) {
        updateBadgeCount();
    }

    private void onLogout(LogoutEvent event) {
        // Logout hides the badge without querying the collection.
        badgeView.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty collection hides the badge, 1 to 99 shows the exact count, and anything larger is
     * capped at the text "99"; for example 150 saved matches display "99".
     */
    private void updateBadgeCount() {
        // The guard skips the update when initViews has not yet bound the badge view.
        if (badgeView == null) {
            return;
        }
        List<MatchItem> mAllMatchList = MatchCollectionManager.getInstance().getMatches(matchType);
        int size = mAllMatchList.size();
        if (size == 0) {
            badgeView.setVisibility(View.INVISIBLE);
        } else {
            if (size > 99) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText("99");
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(mAllMatchList.size()));
            }
        }
    }

    /**
     * The bounds check keeps a stale or out-of-range index from throwing and yields an empty title
     * instead.
     */
    public String getCurrentTabTitle() {
        if (tabTitles.length > currentTabIndex) {
            return tabTitles[currentTabIndex];
        }
        return "";
    }

    private static void postNoticeConfig(View view) {
        // Fires a global event with no payload; whatever observes MATCH_NOTICE_CONFIG decides what
        // to open.
        LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).post("");
    }
}
