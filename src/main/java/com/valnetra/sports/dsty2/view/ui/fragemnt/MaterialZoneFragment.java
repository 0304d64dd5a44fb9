/*
 * Builds the tabbed material area of a personal profile from a PersonalInfo passed in the
 * arguments. A publish tab appears only when getIsProphecyAuthor is 1, a subscribe tab always
 * appears, and a consume tab appears only when the profile belongs to the logged-in user.
 * createTitles and createFragments apply the same conditions in the same order. findViews binds
 * them to the pager and tab strip only when their sizes match.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty2.view.ui.home.MaterialConsumeFragment;
import com.valnetra.sports.dsty2.view.ui.home.MaterialSubscribeFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

/**
 * 诊区
 */

public class MaterialZoneFragment extends BaseFragment {

    private PersonalInfo personalInfo;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Compares as strings, so id "1024" matches uid 1024 but "01024" does not; an empty id or a
     * uid of 0 never matches.
     */
    private boolean isCurrentUser(String id) {
        if (TextUtils.isEmpty(id)){
            return false;
        }
        long uid = UserManager.getUid();
        if (uid == 0){
            return false;
        }
        return String.valueOf(uid).equals(id);
    }

    public static MaterialZoneFragment newInstance(PersonalInfo personalInfo) {
        MaterialZoneFragment materialZoneFragment = new MaterialZoneFragment();
        Bundle bundle = new Bundle();
        // Stored under the key that prepareData reads back.
        bundle.putSerializable("personalInfo", personalInfo);
        materialZoneFragment.setArguments(bundle);
        return materialZoneFragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {
    }

    /**
     * The subscribe and consume fragments receive the same MaterialParams, which carries the
     * profile id.
     */
    protected List<Fragment> createFragments() {
        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(personalInfo.getId());
        List<Fragment> fragmentList = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            fragmentList.add(MaterialPublishFragment.newInstance(personalInfo));
        }


        fragmentList.add(MaterialSubscribeFragment.newInstance(materialParams));



        if (isCurrentUser(personalInfo.getId())){
            fragmentList.add(MaterialConsumeFragment.newInstance(materialParams));
        }

        return fragmentList;
    }

    /**
     * Must stay in step with createFragments, since each title pairs with the fragment at the same
     * index; there are one to three entries.
     */
    protected List<String> createTitles() {
        List<String> stringList = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            stringList.add(getString(StringRes.tab_publish));
        }

        stringList.add(getString(StringRes.tab_subscribe));

        if (isCurrentUser(personalInfo.getId())){
            stringList.add(getString(StringRes.tab_consume));
        }
        return stringList;
    }

    protected boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public void prepareData() {

        // Missing arguments or a missing personalInfo fall back to an empty PersonalInfo. Later
        // code therefore works on a non-null object with no id and no author flag, which gives
        // just the subscribe tab.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_zone;
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);

        if (personalInfo == null){
            showError(getString(StringRes.no_data));
            return;
        }

        List<String> titleList = createTitles();
        List<Fragment> fragmentList = createFragments();
        // A size mismatch returns before any adapter is set, which leaves the pager empty.
        if (!isNotEmpty(titleList) || !isNotEmpty(fragmentList) || titleList.size() != fragmentList.size()){
            return;
        }
        tabLayout.setSnapOnTabClick(true);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragmentList,titleList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setCurrentItem(0);
        // This second call replaces the fragmentList.size() - 1 limit set above, so with three
        // tabs the limit is 3 rather than 2.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titleList.toArray(new String[0]));

        com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, ResourceIds.tab_indicator);
    }
}
