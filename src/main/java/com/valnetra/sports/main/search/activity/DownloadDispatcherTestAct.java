/*
 * Search entry screen that shows the stored search history as wrapping chips and popular searches
 * as a two-column grid, both loaded through LiveSearchVM. Typing a keyword and pressing the
 * keyboard search action, or tapping a history or popular item, opens
 * CapaImageEditContainerActivity with that keyword and requestCode. When that screen returns
 * RESULT_OK for the same code, this screen closes; otherwise the input is cleared and history is
 * reloaded. Both LiveData observers end in updateEmptyState, which sets section visibility and the
 * placeholder from what the adapters hold at that moment. initListener and loadData dereference
 * viewModel, so initViewModel must have run before them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.main.search.vm.LiveSearchVM;
import com.valnetra.sports.main.ui.adapter.LiveSearchHistoryAdapter;
import com.valnetra.sports.main.ui.adapter.LiveSearchHotAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.dialog.ColorRes;

import resource.Resource;

import skin.SkinManager;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

import screen.ScreenUtils;

import filter.InputLengthFilter;

import java.util.ArrayList;
import java.util.List;

public class DownloadDispatcherTestAct extends BaseRefreshActivity {
    /**
     * Request code handed to the opened screen and matched again in onActivityResult; a value of
     * 10000 is expected back.
     */
    private int requestCode = 10000;
    private LiveSearchVM viewModel;
    private PlaceholderView       placeholderView;
    private EditText              searchInput;
    private ImageView             clearButton;
    private TextView              backButton;
    private LinearLayout          historyLayout;
    private LinearLayout          clearHistoryLayout;
    private TextView              emptyHintText;
    /**
     * Both adapters start with empty lists, so they exist before initView attaches them and before
     * either observer can fire.
     */
    private LiveSearchHistoryAdapter historyAdapter = new LiveSearchHistoryAdapter(new ArrayList<>());
    private LiveSearchHotAdapter     hotAdapter     = new LiveSearchHotAdapter(new ArrayList<>());


    @Override
    protected void initView() {
        // The spacer view is sized to the system status bar height so content sits below the
        // transparent status bar that initStatusBar configures.
        View statusBar = findView(ViewIds.status_bar_view);
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = statusHeight;
        statusBar.setLayoutParams(lp);

        placeholderView   = findView(ViewIds.placeholder_view);
        searchInput       = findView(ViewIds.search_input);
        clearButton       = findView(ViewIds.clear_button);
        backButton        = findView(ViewIds.back_button);
        historyLayout     = findView(ViewIds.history_layout);
        clearHistoryLayout= findView(ViewIds.clear_history_layout);
        // The hot_title view is kept as emptyHintText and is shown only while the popular list has
        // items.
        emptyHintText     = findView(ViewIds.hot_title);

        RecyclerView historyRv = findView(ViewIds.history_recycler);
        RecyclerView hotRv     = findView(ViewIds.hot_recycler);

        // History items wrap across lines in a flexbox layout, while popular items use a fixed
        // two-column grid.
        historyRv.setLayoutManager(new FlexboxLayoutManager(context));
        historyRv.setAdapter(historyAdapter);
        hotRv.setLayoutManager(new GridLayoutManager(context, 2));
        hotRv.setAdapter(hotAdapter);
    }

    @Override
    protected void onViewClick(View fromView) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_search;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initStatusBar() {
        // Night mode forces light status bar text and a fixed navigation bar color; day mode takes
        // both from the base class's getBarColor and isDarkFont.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorIds.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorRes.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(ColorIds.transparent).navigationBarColor(getBarColor()).statusBarDarkFont(isDarkFont()).init();
        }
    }

    @Override
    protected void initListener() {
        // Retry repeats exactly the loading that loadData performs, so the error page leads back
        // into the same observer path.
        placeholderView.setPageErrorRetryListener(v -> {
            showLoading();
            viewModel.loadHistoryAsync();
            viewModel.loadPopular();
        });

        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is re-evaluated after every edit, including the programmatic
                // setText("") calls, so the clear button hides whenever the box becomes empty.
                super.afterTextChanged(s);
                // 根据输入框内容控制清除按钮显示与隐藏
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });
        searchInput.setOnEditorActionListener(this::onSearchAction);
        // Replaces any existing input filters with a single InputLengthFilter that has a limit of
        // 10.
        searchInput.setFilters(new InputFilter[] { new InputLengthFilter(10) });
        clearButton.setOnClickListener(this::onClearInputClick);
        backButton.setOnClickListener(this::onBackClick);
        clearHistoryLayout.setOnClickListener(this::onClearHistoryClick);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        hotAdapter.setOnItemClickListener(this::onHotItemClick);

        // Both observers finish in updateEmptyState, so the placeholder reflects whichever
        // response arrived last together with the current contents of both adapters.
        viewModel.searchHistory.observe(this, this::onHistoryLoaded);
        viewModel.popularSearches.observe(this, this::onHotLoaded);
    }

    @Override
    protected void loadData() {
        // The loading state stays until an observer calls updateEmptyState, which switches to
        // empty, error or content.
        showLoading();
        viewModel.loadHistoryAsync();
        viewModel.loadPopular();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveSearchVM.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The qualified field reference is needed because the parameter of the same name shadows
        // the field. Only a result of RESULT_OK for code 10000 closes the screen; a cancel or any
        // other code clears the input and reloads history.
        if (DownloadDispatcherTestAct.this.requestCode == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        } else {
            searchInput.setText("");
            viewModel.loadHistoryAsync();
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action consumes the event by returning true; any other action
        // returns false so default editor handling continues. The text is trimmed, so input of
        // only spaces becomes empty and openImageEdit ignores it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                openImageEdit(searchInput.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // An index outside the adapter data throws, and the catch below only prints it, so a
            // stale tap does nothing.
            String keyword = historyAdapter.getData().get(position).getContent();
            openImageEdit(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            String keyword = hotAdapter.getData().get(position).getContent();
            openImageEdit(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openImageEdit(String keyword) {
        // A null or empty keyword is ignored and no screen is opened.
        if(!TextUtils.isEmpty(keyword)) {
            CapaImageEditContainerActivity.start(this, keyword, requestCode);
        }
    }

    private void onHistoryLoaded(Resource res) {
        // History is replaced only on success with non-null data, and an empty list does replace
        // it. A failed load keeps the previous list, and the empty message passed on is shown only
        // if both lists end up empty while offline.
        if (res != null && res.isSuccess()) {
            List<LiveSearchPopular> data = (List<LiveSearchPopular>) res.getData();
            if (data != null) {
                historyAdapter.setNewData(data);
            }
        }
        updateEmptyState("");
    }

    private void onHotLoaded(Resource res) {
        if (res != null && res.isSuccess()) {
            List<LiveSearchPopular> data = (List<LiveSearchPopular>) res.getData();
            // Popular items are replaced only by a non-empty successful result, so an empty
            // success keeps the previous items. A null response or an empty message falls back to
            // the fixed network-error text.
            if (data != null && !data.isEmpty()) {
                hotAdapter.setNewData(data);
            }
        }
        String message;
        if (res != null) {
            message = res.getMessage();
        } else {
            message = "";
        }
        updateEmptyState(TextUtils.isEmpty(message) ? "网络异常" : message);
    }

    public void updateEmptyState(String mes) {
        // Both flags come from adapter contents, not from the latest response. For example, no
        // history and four popular items hides the history block, shows the hot title and calls
        // showContent. With both lists empty, the screen shows showEmpty("") when connected and
        // showError(mes) when offline.
        boolean hasHistory = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
        boolean hasHot = hotAdapter.getData() != null && !hotAdapter.getData().isEmpty();

        // 控制历史列表显示
        historyLayout.setVisibility(hasHistory ? View.VISIBLE : View.GONE);

        // 控制提示文字显示
        emptyHintText.setVisibility(hasHot ? View.VISIBLE : View.GONE);

        // 控制占位图
        if (!hasHistory && !hasHot) {
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                showEmpty("");//暂无任何数据
            } else {
                showError(mes);
            }
        } else {
            showContent();
        }
    }

    private void onClearInputClick(View view) {
        searchInput.setText("");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onClearHistoryClick(View view) {
       // History items change only through the searchHistory observer, so nothing is removed from
       // historyAdapter here directly.
       viewModel.clearHistory();
    }

    public static void startFromOwner(LifecycleOwner owner) {
        // A null owner is ignored, and only Fragment owners start the screen; any other
        // LifecycleOwner, including an Activity, does nothing. The intent is built with the
        // fragment's host activity and launched through the fragment.
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity,
                    DownloadDispatcherTestAct.class);
            fragment.startActivity(intent);
        }
    }
}
