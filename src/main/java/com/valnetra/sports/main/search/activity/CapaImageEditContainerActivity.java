/*
 * Search results screen: the keyword from the launching intent is used to build six result
 * fragments shown in a ViewPager with a SlidingTabLayout, and the keyboard's search action sends
 * the trimmed input to each fragment. Clearing the input, either with the clear button or by
 * deleting all the text, closes the screen, while the cancel button closes it with RESULT_OK. The
 * fragments are built from searchKeyword, so initIntent has to run before initView, and
 * initListener uses views that initView looks up.
 */
package com.valnetra.sports.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.main.search.fragment.LiveSearchResultAnchorFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultComplexFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultLiveFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultMatchFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultNewsFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultPostFragment;
import com.valnetra.sports.main.search.fragment.LiveSearchResultTeamFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.ClickTracker;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.dialog.ColorRes;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import util.DensityUtils;

import screen.ScreenUtils;

import filter.MaxLengthFilter;

public class CapaImageEditContainerActivity extends BaseRefreshActivity {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;
    private SlidingTabLayout tabLayout;


    /**
     * Read once from the "search" extra and may be null, in which case every fragment is created
     * with null.
     */
    private String searchKeyword;
    /**
     * tabTitles and tabFragments are parallel lists where index i of one matches index i of the
     * other; selectTab relies on this to turn a title into a page position.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected List<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if (intent != null) {
            searchKeyword = intent.getStringExtra("search");
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initView() {
        // Sets the status bar placeholder view to the device's real status bar height.
        View recycler = findView(ViewIds.status_bar);
        int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
        layoutParams.height = statusbarHeight;
        recycler.setLayoutParams(layoutParams);


        searchInput = findView(ViewIds.et_search);
        clearButton = findView(ViewIds.iv_clear);
        cancelButton = findView(ViewIds.tv_cancel);
        tabLayout = findView(ViewIds.tab_layout);
        ViewPager viewPager = findView(ViewIds.view_pager);

        tabTitles.add("综合");
        tabFragments.add(LiveSearchResultComplexFragment.newInstance(searchKeyword));
        tabTitles.add("主播");
        tabFragments.add(LiveSearchResultAnchorFragment.newInstance(searchKeyword));
        tabTitles.add("直播");
        tabFragments.add(LiveSearchResultLiveFragment.newInstance(searchKeyword));
        tabTitles.add("球队");
        tabFragments.add(LiveSearchResultTeamFragment.newInstance(searchKeyword));
        tabTitles.add("头条");
        tabFragments.add(LiveSearchResultNewsFragment.newInstance(searchKeyword));
        tabTitles.add("社区");
        tabFragments.add(LiveSearchResultPostFragment.newInstance(searchKeyword));

        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments));
        // With six tabs the limit is 5, so every page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);

        // 关键点：获取屏幕宽度并计算每个 Tab 的宽度   // 单位为像素
        float tabWidth = DensityUtils.getScreenWidth(getContext()) * 1f / tabTitles.size();
        // For example, a screen 1080 px wide gives each of the six tabs 180 px.
        tabLayout.setTabWidth(tabWidth);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        ClickTracker.holder.attach(tabLayout);

        // Fills in the keyword, puts the cursor at its end and shows the clear button, which would
        // otherwise stay in its layout state.
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchInput.setText(searchKeyword);
            searchInput.setSelection(searchKeyword.length());
            clearButton.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void initListener() {
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                boolean isEmpty = TextUtils.isEmpty(searchInput.getText());
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    finish();
                }
            }
        });
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event));
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(10)});


        clearButton.setOnClickListener(v -> onClearClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Only the IME search action is consumed; other actions return false, so the default handling
     * still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            dispatchSearch(searchInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        // Emptying the text also triggers the watcher's finish, and this explicit finish closes
        // the screen even without the watcher.
        searchInput.setText("");
        finish();
    }

    private void onCancelClick(View v) {
        // Only cancel sets RESULT_OK; closing through clear or empty text leaves the default
        // result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initObserver() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_search;
    }

    @Override
    protected void initStatusBar() {
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarColor(ColorIds.transparent).statusBarDarkFont(false).navigationBarColor(ColorRes.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarColor(ColorIds.transparent).navigationBarColor(getNavBarColor()).statusBarDarkFont(isStatusBarDarkFont()).init();
        }
    }

    /**
     * Launches for a result only when owner is an Activity; a null owner or any other
     * LifecycleOwner does nothing.
     */
    public static void start(LifecycleOwner owner, String key, int requestCode) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, CapaImageEditContainerActivity.class);
            intent.putExtra("search", key);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sends the keyword to each fragment according to its concrete type: the anchor tab gets
     * setSearchKeyword and the other tabs get search. Exceptions are printed and swallowed;
     * because the try surrounds the whole loop, a failure in one tab skips every tab after it.
     */
    private void dispatchSearch(String searchContent) {
        try {


            if (tabFragments == null || tabFragments.isEmpty()) {
                return;
            }
            for (int i = 0; i < tabFragments.size(); i++) {
                Fragment fragment = tabFragments.get(i);
                if (fragment instanceof LiveSearchResultComplexFragment) {
                    ((LiveSearchResultComplexFragment) fragment).search(searchContent);

                } else if (fragment instanceof LiveSearchResultAnchorFragment) {
                    ((LiveSearchResultAnchorFragment) fragment).setSearchKeyword(searchContent);
                } else if (fragment instanceof LiveSearchResultLiveFragment) {
                    ((LiveSearchResultLiveFragment) fragment).search(searchContent);
                } else if (fragment instanceof LiveSearchResultMatchFragment) {
                    ((LiveSearchResultMatchFragment) fragment).search(searchContent);
                } else if (fragment instanceof LiveSearchResultTeamFragment) {
                    ((LiveSearchResultTeamFragment) fragment).search(searchContent);
                } else if (fragment instanceof LiveSearchResultNewsFragment) {
                    ((LiveSearchResultNewsFragment) fragment).search(searchContent);
                } else if (fragment instanceof LiveSearchResultPostFragment) {
                    ((LiveSearchResultPostFragment) fragment).search(searchContent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Finds the page by its title text; a title that is not in tabTitles gives -1, and that value
     * is passed to setCurrentTab unchanged.
     */
    public void selectTab(String tabKey) {
        int currentPosition = 0;
        try {
            currentPosition = tabTitles.indexOf(tabKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.tabLayout.setCurrentTab(currentPosition);
    }
}
