/*
 * Tag-picking screen. The view model loads tag groups, and TagGroupConverter turns each result
 * into letter-indexed entries. The view model then marks entries that match the tags passed in the
 * launching intent, and the entries are appended to outSideIndexList, the list the outer adapter
 * was built on. Typing in the search box sends a new request on every change: a plain load when
 * the text is empty and a search otherwise, and retry and refresh reuse sortKey and searchText.
 * Tag taps toggle an entry's check flag, confirm hands the whole list to the view model, and
 * results for request 1002 are merged back through the view model.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.home.adapter.TagSortInSideGroupAdapter;
import com.valnetra.sports.dsty1.ui.home.adapter.TagSortOutSideLabelGroupAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideLableGroupBean;
import com.valnetra.sports.dsty1.ui.home.vm.TagSortGroupVM;

import listener.ClickListener;

import util.EditTextUtils;
import statusbar.StatusBarUtils;
import app.imageloader.TagGroupConverter;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class GuideDialogActivity extends BaseRefreshActivity {
    private TagSortGroupVM viewModel;
    private HomePlaceholderView placeholderView;
    private RelativeLayout clearLayout;
    private RelativeLayout confirmLayout;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TagSortOutSideLabelGroupAdapter outSideLabelAdapter;
    /**
     * Shared, mutable list. The adapter renders this same instance, loads append to it, and
     * confirmSelection and handleActivityResult receive it. Changes must therefore be made in
     * place and followed by a notify call, because assigning a new list to the field would not
     * reach the adapter.
     */
    private List<OutSideIndexListLableLetterBean> outSideIndexList = new ArrayList<>();
    /**
     * Only assigned here in this class, so every request sends the empty string as the sort key.
     */
    private String sortKey = "";
    /**
     * Mirrors the search box text; onTextChanged updates it and onRetryClicked uses it to choose
     * between loading and searching.
     */
    private String searchText = "";
    /**
     * Filled from the launching intent in loadIntentTags and stays null when getIntent() returns
     * null; it is passed unchanged to applySelectedTags.
     */
    private ArrayList<String> selectedTags;

    @Override
    protected void initStatusBar() {
        // Sets up ImmersionBar for this activity with dark status-bar text and a white navigation
        // bar; the settings are applied by init().
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarDarkFont(isImmersive())
                .navigationBarColor(ColorRes.white)
                .init();
    }

    @Override
    protected void initAll() {
        // Every binder below uses views looked up in findViews, so findViews must already have run
        // when this is called.
        bindRetryListener();
        bindSearchWatcher();
        bindConfirmListener();
        bindClearListener();
        bindTagClickListener();
        bindItemChildListener();
        observeTagData();
        observeRefreshState();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Must happen before findViews, because findViews ends with loadIntentTags, which calls
        // into viewModel.
        viewModel = obtainViewModel(TagSortGroupVM.class);
    }

    @Override
    protected void findViews() {
        TextView title = (TextView) findViewCompat(IdRes.gd3);
        title.setText(getResources().getString(StringRes.d7));
        // Adds the status-bar height as top padding to the header container so its content sits
        // below the status bar.
        StatusBarUtils.setTopPadding(findViewCompat(IdRes.rgs), getStatusBarHeight());

        placeholderView = (HomePlaceholderView) findViewCompat(IdRes.r51);
        clearLayout = (RelativeLayout) findViewCompat(IdRes.rmi);
        findViewCompat(IdRes.rgb).setOnClickListener(v -> onBackClicked(v));
        confirmLayout = (RelativeLayout) findViewCompat(IdRes.rgr);

        searchInput = (EditText) findViewCompat(IdRes.rm1);
        EditTextUtils.applyFilter(searchInput);
        EditTextUtils.applyStyle(searchInput);

        recyclerView = (RecyclerView) findViewCompat(IdRes.r5n);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds outSideIndexList itself, so appending to that list and calling
        // notifyDataSetChanged is how new tag data reaches the screen.
        outSideLabelAdapter = new TagSortOutSideLabelGroupAdapter(outSideIndexList);
        recyclerView.setAdapter(outSideLabelAdapter);

        // Reads the preselected tags here so they are ready when the first tag-group result is
        // merged in observeTagData.
        loadIntentTags();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1002 that carry an Intent are handled; any other code, or
        // a null data Intent, is ignored after the super call.
        if (requestCode != 1002 || data == null) {
            return;
        }
        // The view model updates outSideIndexList in place from the returned Intent, so the whole
        // adapter is redrawn afterwards.
        viewModel.handleActivityResult(data, outSideIndexList);
        outSideLabelAdapter.notifyDataSetChanged();
    }

    private void observeRefreshState() {
        viewModel.getLoadingState().observe(this, aBoolean -> handleLoadingState(aBoolean));
    }

    private void observeTagData() {
        // Resource-based path. A successful result with a bean is converted and merged, a
        // successful result with no bean shows the empty message, and a failure shows the
        // Resource's own message.
        viewModel.getTagGroupResult().observe(this, groupBeanResource -> {
            hideLoadingView();
            if (groupBeanResource.isSuccess()) {
                OutSideLableGroupBean bean = groupBeanResource.getData();
                if (bean != null) {
                    List<OutSideIndexListLableLetterBean> indexLableList = TagGroupConverter.toIndexList(bean);
                    // applySelectedTags receives both the current list and the new entries before
                    // they are appended, so it sees the list as it was before this result.
                    viewModel.applySelectedTags(outSideIndexList, indexLableList, selectedTags);
                    outSideIndexList.addAll(indexLableList);
                    outSideLabelAdapter.notifyDataSetChanged();
                } else {
                    showPlaceholderMessage(getResources().getString(StringRes.dx));
                }
            } else {
                showPlaceholderError(groupBeanResource.getMessage());
            }
        });

        // Second source for the same data. Here emptiness is judged on the converted list, so a
        // non-null bean that converts to no entries also shows the empty message, and every error
        // shows fixed string df instead of a server message.
        viewModel.tagGroupData.observe(this, new LiveDataObserver<OutSideLableGroupBean>() {
            @Override
            public void onError(int i, String msg) {
                hideLoadingView();
                showPlaceholderError(getResources().getString(StringRes.df));
            }

            @Override
            public void onSuccess(final OutSideLableGroupBean bean) {
                hideLoadingView();
                List<OutSideIndexListLableLetterBean> indexLableList = TagGroupConverter.toIndexList(bean);
                if (indexLableList == null || indexLableList.size() == 0) {
                    showPlaceholderMessage(getResources().getString(StringRes.dx));
                } else {
                    hideLoadingView();
                    viewModel.applySelectedTags(outSideIndexList, indexLableList, selectedTags);
                    outSideIndexList.addAll(indexLableList);
                    outSideLabelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void handleLoadingState(Boolean isLoading) {
        // Only true has an effect: it clears the placeholder when a load starts. False leaves the
        // placeholder to the result handlers.
        if (isLoading) {
            hidePlaceholder();
        }
    }

    private void bindTagClickListener() {
        outSideLabelAdapter.setOnClickTagListener((view, postion, indexBean) -> onTagClicked(view, postion, indexBean));
    }

    private void onTagClicked(View view, int position, IndexLableLetterBean indexBean) {
        // The check flag is flipped on the bean itself, so selection state lives in the shared
        // data, and the inner adapter then refreshes the tapped view. With no inner adapter, only
        // the flag changes.
        if (indexBean.isCheck()) {
            indexBean.setCheck(false);
        } else {
            indexBean.setCheck(true);
        }
        TagSortInSideGroupAdapter adpter = outSideLabelAdapter.getInsideAdapter();
        if (adpter == null) {
            return;
        }
        adpter.updateTagState(this, view, indexBean);
    }

    private void loadIntentTags() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        selectedTags = viewModel.getSelectedTags(intent);
    }

    private void bindRetryListener() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClicked(v));
    }

    private void onRetryClicked(View v) {
        // Retries the same kind of request as the current text implies. For example, after typing
        // "ab" a retry searches for "ab", while an empty box triggers a full load.
        if (TextUtils.isEmpty(searchText)) {
            viewModel.loadTagGroup(sortKey, searchText);
        } else {
            viewModel.searchTagGroup(sortKey, searchText);
        }
    }

    private void bindSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change, so each keystroke starts a new request. Deleting
                // the last character falls back to loadTagGroup with an empty string.
                searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {
                    viewModel.loadTagGroup(sortKey, searchText);
                } else {
                    viewModel.searchTagGroup(sortKey, searchText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindClearListener() {
        clearLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // setText only runs when the trimmed text is non-empty, and it fires
                // onTextChanged, which reloads the full group. Text made only of spaces is
                // therefore left in place.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    searchInput.setText("");
                }
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onConfirmClicked(View v) {
        // Hands the complete list, with each entry's check flag, to the view model; what follows
        // is decided by confirmSelection.
        viewModel.confirmSelection(this, outSideIndexList);
    }

    private void bindConfirmListener() {
        confirmLayout.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void bindItemChildListener() {
        outSideLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on child view rm4 are forwarded to the view model, together with the outer
        // adapter position.
        if (view.getId() == IdRes.rm4) {
            viewModel.handleItemChildClick(this, position, outSideIndexList);
        }
    }

    @Override
    protected void refreshData() {
        // Pull-to-refresh always calls loadTagGroup and passes the current searchText, even when
        // that text is non-empty.
        viewModel.loadTagGroup(sortKey, searchText);
    }

    @Override
    protected void onExtraClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.f4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
