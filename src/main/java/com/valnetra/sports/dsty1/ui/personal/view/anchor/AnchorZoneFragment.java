/*
 * Hosts an anchor's zone as three `ViewPager` tabs: dynamics, live reservations (built through the
 * router) and records. `onPreInit` reads `personalInfo` and `anchorId` from the arguments, and
 * `findViews` then builds the pager. Each child gets an `AnchorZoneParams` with the same anchor
 * and user, its tab index (0–2) and this fragment's `hashCode` as the parent key. Two event-bus
 * listeners raise the post or comment count when the viewer owns the zone, then rebind the tab
 * titles. Visibility hints are passed on to the page currently shown.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import router.ARouterHelper;

public class AnchorZoneFragment extends BaseRefreshFragment {
    private String anchorId;
    private PersonalInfo personalInfo;
    private List<String> titles;
    private CommonFragmentStateAdapter adapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Returns the same three titles as `getTitles`; when `personalInfo` is present, the only side
     * effect is raising its post count by one.
     */
    private List<String> buildPostTitles() {
        if (personalInfo == null) {
            return asList(
                    getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record)
            );
        }

        personalInfo.setPostCount(personalInfo.getPostCount() + 1);

        return asList(
                getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                getString(StringRes.tab_reservation),
                getString(StringRes.tab_record)
        );
    }

    private List<String> buildCommentTitles() {
        if (personalInfo == null) {
            return asList(
                    getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record)
            );
        }

        // The same as the post version, but it raises the comment count.
        personalInfo.setCommentCount(personalInfo.getCommentCount() + 1);

        return asList(
                getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                getString(StringRes.tab_reservation),
                getString(StringRes.tab_record)
        );
    }

    /**
     * Needs a non-null `personalInfo`, which `onPreInit` ensures. Each index matches the tab
     * position, and the parent hash code joins the children to this instance's event keys.
     */
    private List<Fragment> buildFragments() {
        AnchorZoneParams params1 = new AnchorZoneParams();
        params1.setAnchorId(anchorId);
        params1.setUserId(personalInfo.getUserId());
        params1.setIndex(0);
        params1.setParentHashCode(this.hashCode());

        AnchorZoneParams params2 = new AnchorZoneParams();
        params2.setAnchorId(anchorId);
        // Only the reservation tab's params carry the "zone" origin.
        params2.setFrom("zone");
        params2.setUserId(personalInfo.getUserId());
        params2.setIndex(1);
        params2.setParentHashCode(this.hashCode());

        AnchorZoneParams params3 = new AnchorZoneParams();
        params3.setAnchorId(anchorId);
        params3.setUserId(personalInfo.getUserId());
        params3.setIndex(2);
        params3.setParentHashCode(this.hashCode());


        return asList(
                //动态
                AnchorDynamicFragment.newInstance(params1),
                //直播预告
                (Fragment) ARouterHelper.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                        .withSerializable("params", params2)
                        .navigation(),
                //回放
                AnchorRecordFragment.newInstance(params3)
        );
    }

    private void setupViewPager() {
        titles = getTitles();
        List<Fragment> fragments = buildFragments();
        // The pager is set up only when the title and fragment counts match (3 and 3 here).
        // Otherwise `adapter` stays null, which turns off the event handlers and the visibility
        // forwarding.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // A limit of size minus 1 (2 for three tabs) keeps every page alive off screen.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            viewPager.setCurrentItem(0);
            tabLayout.setSnapOnTabClick(true);
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, ResourceIds.tab_indicator_gradient);
        }
    }

    private boolean isSelf() {
        if (personalInfo != null) {
            String uid = personalInfo.getUserId();
            // Compares the logged-in uid, as a string, with the profile's user id; a uid of 123
            // matches only "123".
            return String.valueOf(UserManager.getUid()).equals(uid);
        }

        return false;
    }

    private void onPostReplied(CommunityPost post) {
        // Events that arrive before the pager exists, or that are not for the owner's own zone,
        // are ignored.
        if (post == null || !isSelf() || adapter == null) {
            return;
        }

        this.titles = buildPostTitles();

        if (tabLayout != null && viewPager != null) {
            // Rebinding the tab layout is what redraws the tab titles.
            tabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
        }

        adapter.notifyDataSetChanged();
    }

    public static AnchorZoneFragment newInstance(PersonalInfo personalInfo, String anchorId) {
        AnchorZoneFragment fragment = new AnchorZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_zone;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListeners() {
        observeReplyEvent();
        observeLikeEvent();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        Bundle bundle = getArguments();
        // An empty bundle stands in for missing arguments, so the lookups below return null
        // instead of throwing.
        if (bundle == null) {
            bundle = new Bundle();
        }

        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        anchorId = bundle.getString("anchorId");
        // A default `PersonalInfo` keeps `buildFragments` and `isSelf` from meeting a null
        // profile.
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    /**
     * Nothing is loaded here; each child tab loads its own data.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Both branches give the same three titles, and the first one is worded for the viewer's own
     * zone or someone else's through `isSelf`.
     */
    protected List<String> getTitles() {
        if (personalInfo == null) {
            return asList(
                    getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record)
            );
        } else {
            return asList(
                    getString(isSelf() ? StringRes.tab_dynamic_self : StringRes.tab_dynamic_other),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record)
            );
        }
    }

    @Override
    protected void findViews() {
        tabLayout = (SlidingTabLayout) findViewById2(IdRes.tab_layout);
        viewPager = (ViewPager) findViewById2(IdRes.view_pager);
        // The pager is built only after both views have been bound.
        setupViewPager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (adapter != null && viewPager != null) {
            // Only the current page gets the hint, and the bounds check guards against an index
            // outside the adapter.
            int i = viewPager.getCurrentItem();
            if (adapter.getCount() > i && i > -1) {
                Fragment fragment = adapter.getItem(i);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    /**
     * Returns the fixed-size list backed by the array from `Arrays.asList`.
     */
    private <T> List<T> asList(T... items) {
        return java.util.Arrays.asList(items);
    }

    private void observeReplyEvent() {
        // A reply event counts as a new post for the owner.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, post -> onPostReplied(post));
    }

    private void observeLikeEvent() {
        // A like event counts as a new comment for the owner; it follows the same guards and
        // rebinding as replies.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                if (communityPost == null || !isSelf() || adapter == null) {
                    return;
                }

                titles = buildCommentTitles();

                if (tabLayout != null && viewPager != null) {
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
