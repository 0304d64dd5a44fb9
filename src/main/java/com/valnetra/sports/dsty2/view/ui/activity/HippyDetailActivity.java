/*
 * Provides a search screen with a text box and one fragment container. showFragmentByTag switches
 * the container between MaterialSpecialSearchHistoryFragment ("TAG_01") and
 * MaterialSpecialSearchResultFragment ("TAG_02"). The keyboard search action posts a
 * MaterialSpecialSearch event on LiveEventBus. This activity observes the same key, writes the
 * nickname back into the box and shows the result fragment. Clearing the box shows the history
 * fragment again and posts a non-empty Resource on a result key. That result key is also observed,
 * and any resource reporting empty switches back to history.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resources.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import resource.Resource;

import palette.PaletteColors;

import screen.ScreenUtils;

import skin.SkinManager;

import filter.MaxLengthFilter;

import java.util.List;

public class HippyDetailActivity extends SystemBarActivity {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;

    /**
     * Returns true only for the search action, consuming it; other actions return false. Text that
     * is blank after trim, such as "   ", shows a toast instead of posting the event.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKey = searchInput.getText().toString();
            if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(searchKey.trim())) {
                MaterialSpecialSearch searchEvent = new MaterialSpecialSearch(searchKey);
                LiveEventBus.get(
                        "KEY_MATERIAL_SPECIAL_SEARCH_EVENT",
                        MaterialSpecialSearch.class
                ).post(searchEvent);
            } else {
                showLongToast(getString(StringRes.search_empty_tip));
            }
            return true;
        }
        return false;
    }


    /**
     * Works from either a Fragment or an Activity; null or any other LifecycleOwner type starts
     * nothing.
     */
    public static void launch(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return;
        }
        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            fragment.startActivity(new Intent(fragment.getActivity(), HippyDetailActivity.class));

        } else if (lifecycleOwner instanceof Activity) {
            Activity activity = (Activity) lifecycleOwner;
            activity.startActivity(new Intent(activity, HippyDetailActivity.class));
        }
    }

    /**
     * A fragment is created at most once per tag, because it is looked up by tag first. An empty
     * tag returns at once, while an unknown tag creates nothing and only hides. Every step is its
     * own transaction committed allowing state loss, so it does not throw after state is saved.
     */
    private void showFragmentByTag(String showTag) {
        if (TextUtils.isEmpty(showTag)) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment currentFragment = manager.findFragmentByTag(showTag);
        if (currentFragment == null) {
            // Only these two tags map to fragments.
            if ("TAG_01".equals(showTag)) {
                currentFragment = MaterialSpecialSearchHistoryFragment.newInstance();

            } else if ("TAG_02".equals(showTag)) {
                currentFragment = MaterialSpecialSearchResultFragment.newInstance();
            }

            if (currentFragment != null) {
                manager.beginTransaction()
                        .add(IdRes.fragment_container, currentFragment, showTag)
                        .commitAllowingStateLoss();
            }
        }

        // 隐藏以前
        List<Fragment> fragmentList = manager.getFragments();
        // All current fragments, including the target, are hidden first; the show committed
        // afterwards leaves only the target visible.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null) {
                    manager.beginTransaction()
                            .hide(fragment)
                            .commitAllowingStateLoss();
                }
            }
        }

        // 显示新的
        if (currentFragment != null) {
            // Queued after the hide transactions, so it is applied last.
            manager.beginTransaction()
                    .show(currentFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListeners() {
        // Focus starts in the search box.
        searchInput.requestFocus();

        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon shows only while the box has text.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                // Emptying the box, by typing or by clearSearch, returns to history and posts a
                // Resource marked not empty, so this activity's own observer below does not switch
                // again.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    showFragmentByTag("TAG_01");
                    Resource result = new Resource<>();
                    result.setEmpty(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(result);
                }
            }
        });
        // 监听键盘上的搜索操作
        searchInput.setOnEditorActionListener(this::onSearchAction);


        // Any Resource on this key that reports empty sends the screen back to the history
        // fragment.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                if (resource.isEmpty()) {
                    showFragmentByTag("TAG_01");
                }
            }
        });
        // Caps input at 12 characters; this replaces any filters already on the box.
        searchInput.setFilters(new InputFilter[]{
                new MaxLengthFilter(12), // 设置最大长度为 12
        });
        clearButton.setOnClickListener(this::clearSearch);
        cancelButton.setOnClickListener(this::onCancelClicked);

        LiveEventBus.get(
                "KEY_MATERIAL_SPECIAL_SEARCH_EVENT",
                MaterialSpecialSearch.class
        ).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch searchEvent) {
                // Events with a null or empty nickname are ignored.
                if (searchEvent != null && !TextUtils.isEmpty(searchEvent.getNickname())) {
                    if (searchInput != null) {
                        // This setText fires the text watcher, but the text is not empty, so the
                        // watcher does not switch back to history.
                        searchInput.setText(searchEvent.getNickname());
                        // Puts the cursor after the last character.
                        searchInput.setSelection(searchEvent.getNickname().length());
                        showFragmentByTag("TAG_02");
                    }
                }
            }
        });
    }

    @Override
    protected void setupImmersionBar() {
        // Dark mode uses a fixed navigation bar color and light status icons; light mode takes
        // both from the base class.
        if (SkinManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(PaletteColors.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(getStatusBarColor())
                    .statusBarDarkFont(isLightStatusBar())
                    .init();
        }
    }


    @Override
    protected void bindViews() {
        // Sizes the spacer to the status bar height because the status bar is transparent.
        View statusBar = findView(IdRes.status_bar_view);
        int barHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = barHeight;
        statusBar.setLayoutParams(layoutParams);

        searchInput = findView(IdRes.et_search);
        searchInput.setHint(getString(StringRes.search_hint));
        clearButton = findView(IdRes.iv_clear);
        cancelButton = findView(IdRes.tv_cancel);
        // The history fragment is the first content shown.
        showFragmentByTag("TAG_01");
    }

    private void clearSearch(View view) {
        // Setting empty text triggers the watcher, which hides the clear icon and shows the
        // history fragment.
        searchInput.setText("");
    }

    private void onCancelClicked(View view) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_hippy_detail;
    }


    @Override
    protected void onRetryData() {

    }

    @Override
    protected void onContentViewCreated(View contentView) {

    }
}
