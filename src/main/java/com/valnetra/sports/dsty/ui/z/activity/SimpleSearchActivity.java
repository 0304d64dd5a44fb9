/*
 * Runs a match search screen in which one container switches between a history fragment (tag
 * "TAG_01") and a results fragment (tag "TAG_02"). The history fragment shows on open and whenever
 * the text field becomes empty. Pressing the keyboard search action posts a HotSearch on the
 * "KEY_MATCH_SEARCH_EVENT" LiveEventBus channel. This activity also observes that channel: any
 * post fills the field with the name and shows the results fragment. initListeners uses the views
 * that initView looks up, so initView has to run first.
 */
package com.valnetra.sports.dsty.ui.z.activity;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.data.HotSearch;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.dsty.ui.z.fragment.MatchSearchFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchSearchHistoryFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import screen.ScreenUtils;

import skin.SkinManager;

import theme.ThemeColors;

import java.util.List;

import filter.MaxLengthFilter;

@Route(path = "/SCORE/SimpleSearchActivity")
public class SimpleSearchActivity extends BaseRefreshActivity {
    /**
     * Null until initView finds the views.
     */
    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_simple_search;
    }

    @Override
    protected void setupStatusBar() {
        if (SkinManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ThemeColors.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(getNavigationBarColorRes())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    @Override
    protected void initView() {
        View statusBarView = findView(IdRes.status_bar_view);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizes the spacer view to the device's status bar height so the content starts below the
        // transparent status bar.
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
        searchInput = findView(IdRes.et_search);
        searchInput.setHint("输入国家、地区或赛事名称");
        clearButton = findView(IdRes.iv_clear);
        cancelButton = findView(IdRes.tv_cancel);
        // The history fragment is created and shown on open.
        showFragment("TAG_01");
    }

    @Override
    protected void initListeners() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                // Clearing the field, by typing or with the clear button, brings the history back.
                // Typing non-empty text alone does not switch to results; only a search event does
                // that.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    showFragment("TAG_01");
                }
            }
        });
        searchInput.setOnEditorActionListener(this::onSearchAction);
        // setFilters replaces any input filters already on the field with this single
        // MaxLengthFilter(12).
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(12)});
        clearButton.setOnClickListener(this::onClearClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // The observer is tied to this activity's lifecycle. setText runs before showFragment and
        // the name is non-empty, so the text watcher does not switch back to history. setSelection
        // then puts the cursor after the last character, for example at 6 for a six-character
        // name.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName()) && searchInput != null) {
                    searchInput.setText(hotSearch.getName());
                    searchInput.setSelection(hotSearch.getName().length());
                    showFragment("TAG_02");
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
    }

    @Override
    protected void onClickView(View v) {
    }

    private void onClearClicked(View v) {
        searchInput.setText("");
    }

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * Returns true to consume the search action and false for every other action, so those keep
     * their default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String name = searchInput.getText().toString();
            // Whitespace-only input such as "   " trims to empty and gets the toast. A name that
            // passes is posted untrimmed.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(name));
            } else {
                showLongToast("搜索内容不能为空");
            }
            return true;
        }
        return false;
    }

    /**
     * Creates the fragment for the tag on first use, hides every fragment already added, then
     * shows the target. Each step is its own transaction, and they run in commit order: add,
     * hides, show. So a newly added fragment still ends up visible.
     */
    private void showFragment(String tag) {
        // A null or empty tag does nothing.
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if ("TAG_01".equals(tag)) {
                fragment = MatchSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                fragment = MatchSearchFragment.newInstance();
            }

            // An unknown tag creates no fragment, but the hides below still run, so the container
            // is left with nothing visible.
            if (fragment != null) {
                fm.beginTransaction().add(IdRes.fragment_container, fragment, tag)
                        .commitAllowingStateLoss();
            }
        }

        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment item : fragments) {
                if (item != null) {
                    fm.beginTransaction().hide(item).commitAllowingStateLoss();
                }
            }
        }

        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }
}
