/*
 * Shows four lists of one user's posts (published, replied to, collected, viewed) as pages of a
 * ViewPager under a sliding tab strip, and keeps a count in each tab title. onPreInit reads the
 * PersonalInfo argument, and findViews then builds the titles and the child pages from it. Each
 * child gets the user id, its tab index and this fragment's hash code. initListeners listens on an
 * event key ending in that same hash code, so a child can post a Count and have the title of its
 * own tab rewritten. Visibility hints are passed on to the page currently shown.
 */
package com.valnetra.sports.dsty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.micro_video.bean.Count;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import res.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

/**
 * 圈子动态界面：发帖 帖子评论过的帖子，收藏，足迹
 */
public class CommunityZoneFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter pagerAdapter;
    private PersonalInfo personalInfo;
    private List<String> tabTitles;

    /**
     * The order here must match getTitles. Each index given to setIndex comes back as the Count
     * type, which picks the tab title to rewrite.
     */
    private List<Fragment> buildFragments() {
        return toList(
                //0 发表的帖子列表
                PersonalPostReleaseFragment.newInstance(new ZoneParams().setUserId(getUserIdValue()
                        + "").setIndex(0).setParentHashCode(hashCode())),
                //1 评论过的帖子列表
                PersonalPostReplyFragment.newInstance(new ZoneParams().setUserId(getUserIdValue() + "")
                        .setIndex(1).setParentHashCode(hashCode())),

                //2 收藏的帖子列表
                PersonalPostCollectionFragment.newInstance(new ZoneParams().setUserId(getUserIdValue()
                        + "").setIndex(2).setParentHashCode(hashCode())),

                //3 查看过的帖子列表
                PersonalPostHistoryFragment.newInstance(new ZoneParams().setUserId(getUserIdValue() + "")
                        .setIndex(3).setParentHashCode(hashCode()))
        );

    }

    /**
     * Returns -1 when the info is null, the id is empty or the id is not numeric. For example "42"
     * gives 42 and "abc" gives -1. Children then receive the string "-1" because the caller
     * appends "".
     */
    private int getUserIdValue() {
        if (personalInfo == null)
            return -1;
        if (TextUtils.isEmpty(personalInfo.getUserId()))
            return -1;
        try {
            return Integer.valueOf(personalInfo.getUserId());
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    private void setupViewPager() {
        tabTitles = getTitles();
        List<Fragment> fragments = buildFragments();
        // The adapter is built only when both lists are non-empty and the same size. Otherwise
        // pagerAdapter stays null, which setUserVisibleHint checks for.
        if (isNotEmpty(tabTitles) && isNotEmpty(fragments) && tabTitles.size() == fragments.size()) {
            pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps all four child fragments alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

            com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, DrawableRes.tab_indicator_gradient);
        }
    }

    public static CommunityZoneFragment newInstance(PersonalInfo personalInfo) {
        CommunityZoneFragment myDirectionFragment = new CommunityZoneFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onPreInit.
        args.putSerializable("personalInfo", personalInfo);
        myDirectionFragment.setArguments(args);
        return myDirectionFragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Missing arguments or a missing value fall back to an empty PersonalInfo, so getTitles
        // and getUserIdValue never meet null.
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        if (personalInfo == null)
            personalInfo = new PersonalInfo();
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        tabLayout.setSnapOnTabClick(true);
        // Must run after both views are found, because it sets the adapter on the pager and binds
        // the pager to the tabs.
        setupViewPager();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both are null until findViews has run. The position is range-checked before the page is
        // fetched from the adapter.
        if (pagerAdapter != null && viewPager != null) {
            int position = viewPager.getCurrentItem();
            if (pagerAdapter.getCount() > position && position > -1) {
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment != null)
                    fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    private <T> List<T> toList(T... values) {
        return Arrays.asList(values);
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initListeners() {
        // The suffix equals the parentHashCode handed to the children, so only this instance's own
        // pages reach this observer.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + hashCode(), Count.class)
                .observe(this, new Observer<Count>() {
                    @Override
                    public void onChanged(Count countBean) {
                        // 更新对应tab标题中的数量
                        try {
                            if (countBean != null) {
                                // The Count type is used as the tab index; a type out of range
                                // throws and is caught below. tabTitles comes from Arrays.asList,
                                // whose fixed-size list still allows set.
                                String tit = tabTitles.get(countBean.getType());
                                // A title without "(" simply gets the count appended, for example
                                // "收藏" with count 5 becomes "收藏(5)".
                                if (tit.contains("("))
                                    tit = StringUtils.substring(tit, tit.indexOf("(")) + "("
                                            + countBean.getCount() + ")";
                                else
                                    tit = tit + "(" + countBean.getCount() + ")";
                                tabTitles.set(countBean.getType(), tit);
                            }
                            // Rebinding the pager with the whole title array redraws the tab
                            // texts; this also runs when countBean is null.
                            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_community_zone;
    }

    /**
     * tab按钮上对应文字
     */
    protected List<String> getTitles() {
        // Each initial title carries its count from PersonalInfo, for example "发帖(3)". The order
        // matches buildFragments.
        return toList("发帖" + "(" + personalInfo.getPostCount() + ")", "回帖"
                + "(" + personalInfo.getCommentCount() + ")", "收藏" + "(" + personalInfo.getFavoriteCount() + ")",
                "足迹" + "(" + personalInfo.getFootprintCount() + ")");
    }
}
