/*
 * Hosts a person's info-zone tabs in a ViewPager with a sliding tab strip, built from a
 * PersonalInfo passed in the arguments. The signed-in user's own profile gets five tabs and anyone
 * else's gets three. Titles and fragments are built in matching order, and the pager is set up
 * only when both lists have the same size. Each child gets this fragment's hashCode() and its tab
 * index, and posts Count events on a key with that hash; this fragment observes them to rewrite
 * the matching title. Visibility changes are passed on to the current child page.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.micro_video.bean.Count;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

public class InfoZoneFragment extends BaseFragment {
    private PersonalInfo personalInfo;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter pagerAdapter;
    private List<String> titles;

    /**
     * Compares the logged-in uid, as a decimal string, with personId. Example: uid 123 and
     * personId "123" give true; an empty personId or uid 0 give false.
     */
    private boolean isCurrentUser(String personId) {
        if (TextUtils.isEmpty(personId)) {
            return false;
        }
        long userId = UserManager.getUid();
        if (userId == 0) {
            return false;
        }
        return String.valueOf(userId).equals(personId);
    }

    public static InfoZoneFragment newInstance(PersonalInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", info);
        InfoZoneFragment fragment = new InfoZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The last int given to each child is its tab index 0 to 4. It matches the title order in
     * createTitles, since Count.getType() is used to index titles.
     */
    protected List<Fragment> createFragments() {
        if (isCurrentUser(personalInfo.getUserId())) {
            return toList(InfoZonePublishFragment.newInstance(personalInfo.getUserId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getUserId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getUserId(), 100, 2, hashCode()),
                    InfoZoneCollectionFragment.newInstance(personalInfo.getUserId(), false, 3, hashCode()),
                    InfoZoneFootprintFragment.newInstance(personalInfo.getUserId(), 4, hashCode()));

        } else {
            return toList(InfoZonePublishFragment.newInstance(personalInfo.getUserId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getUserId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getUserId(), 100, 2, hashCode()));
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Each title ends with a count from PersonalInfo in brackets; the count observer in
     * initListeners later rewrites these titles.
     */
    protected List<String> createTitles() {
        if (isCurrentUser(personalInfo.getUserId())) {
            return toList("\u53D1\u8868(" + personalInfo.getArticleCount() + ")",
                    "\u8BC4\u8BBA(" + personalInfo.getNewsCommentCount() + ")",
                    "\u89C6\u9891(" + personalInfo.getVideoCount() + ")",
                    "\u6536\u85CF(" + personalInfo.getNewsFavoriteCount() + ")",
                    "\u8DB3\u8FF9(" + personalInfo.getNewsFootprintCount() + ")");
        } else {
            return toList("\u53D1\u8868(" + personalInfo.getArticleCount() + ")",
                    "\u8BC4\u8BBA(" + personalInfo.getNewsCommentCount() + ")",
                    "\u89C6\u9891(" + personalInfo.getVideoCount() + ")");
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void prepareData() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        tabLayout.setSnapOnTabClick(true);
        if (personalInfo != null) {
            titles = createTitles();
            List<Fragment> fragments = createFragments();
            // If the lists are empty or differ in size, no adapter is set and the pager stays
            // blank.
            if (hasItems(titles) && hasItems(fragments) && (titles.size() == fragments.size())) {
                com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, ResourceIds.tab_indicator_gradient);
                pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
                viewPager.setAdapter(pagerAdapter);
                // A limit equal to the page count keeps every child page created and retained
                // while swiping.
                viewPager.setOffscreenPageLimit(fragments.size());
                int position = 0;
                viewPager.setCurrentItem(position);
                viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                // The tab strip receives an array copy of titles.
                tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            }
        } else {
            showError(ResourceUtils.getString(StringRes.no_content));
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the hint only to the child on the current page, so the footprint page can release
        // its video when this fragment is hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            int position = viewPager.getCurrentItem();
            if (pagerAdapter.getCount() > position && position > -1) {
                int currentItem = position;
                Fragment frag = pagerAdapter.getItem(currentItem);
                if (frag != null) {
                    frag.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    private <T> List<T> toList(T... params) {
        // Arrays.asList returns a fixed-size list: titles.set in the count observer works, but
        // adding or removing would throw.
        return Arrays.asList(params);
    }

    protected boolean hasItems(List<?> list) {
        // Null and empty lists both count as having no items.
        return ((list == null) || list.isEmpty()) ? false : true;
    }

    @Override
    protected void initListeners() {
        // The key must match the one children post on; hashCode() here is the same value passed to
        // each child in createFragments.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + hashCode(), Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                // A type outside the titles list throws inside the try and is only printed,
                // leaving the titles unchanged.
                try {
                    if (count != null) {
                        // replace the count in brackets of the matching tab title
                        String oldName = titles.get(count.getType());
                        String newName;
                        // A title without a bracket just gets the count appended. Otherwise the
                        // count is appended to the text that StringUtils.substring returns from
                        // the bracket position.
                        if (oldName.contains("(")) {
                            newName = StringUtils.substring(oldName, oldName.indexOf("(")) + "(" + count.getCount() + ")";
                        } else {
                            newName = oldName + "(" + count.getCount() + ")";
                        }
                        titles.set(count.getType(), newName);
                    }
                    // Refreshes the tab strip even when count is null.
                    tabLayout.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
