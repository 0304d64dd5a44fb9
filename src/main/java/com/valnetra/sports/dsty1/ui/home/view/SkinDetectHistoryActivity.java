/*
 * Shows tags grouped under index letters in a vertical list with a side letter bar, lets the user
 * toggle each tag, and passes the grouped list to the view model's setSelectResult when the back
 * area is tapped. The view model is obtained in onPreInitContent so it exists when initViews reads
 * the intent's preselected names, search key and sort index. requestData and the error retry both
 * ask the view model for tags using that search key. Tag data arrives through LiveData, is merged
 * into outerList (which the outer adapter is built on), and rebuilds the side bar's letters.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.home.adapter.TagSortByIndexInSideLabelLetterAdapter;
import com.valnetra.sports.dsty1.ui.home.adapter.TagSortByIndexOutSideLabelLetterAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.vm.TagSortByIndexVM;
import com.valnetra.sports.dsty1.ui.home.widget.BfSideIndexBar;
import com.gyf.immersionbar.ImmersionBar;

import statusbar.StatusBarUtils;
import util.TagListHelper;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class SkinDetectHistoryActivity extends BaseRefreshActivity {

    private HomePlaceholderView placeholderView;
    private TextView titleView;
    private BfSideIndexBar sideIndexBar;
    private RelativeLayout backLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Filled in place by mergeTags and then shown through notifyDataSetChanged; the same list,
     * with its check flags, is what onBackClick passes back.
     */
    private List<OutSideIndexListLableLetterBean> outerList;
    private TagSortByIndexOutSideLabelLetterAdapter outerAdapter;
    private TagSortByIndexVM viewModel;
    /**
     * Read from the intent; it picks the title and is returned with the selection.
     */
    private int sortIndex;
    private RecyclerView recyclerView;
    private TextView floatingLetterView;
    /**
     * Names read from the intent that mergeTags uses when it fills outerList.
     */
    private ArrayList<String> selectedNames;
    private String searchKey;

    /**
     * The list exists before initViews builds the adapter on it.
     */
    public SkinDetectHistoryActivity() {
        outerList = new ArrayList<>();
    }

    /**
     * Keeps the list and the bar in sync both ways: a letter touch scrolls the list, and each
     * scroll reports the first visible position back to the bar.
     */
    private void initIndexBar() {
        sideIndexBar.setHintView(floatingLetterView).setIndexChangeListener(this::scrollToLetter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                sideIndexBar.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void setAdapterClickListener() {
        if (outerAdapter == null) return;
        outerAdapter.setOnClickTagListener(this::onTagClick);
    }

    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent == null) return;
        // The search key read here is what requestData and the retry button send, and the sort
        // index picks the title.
        selectedNames = viewModel.getSelectedNames(intent);
        searchKey = viewModel.getSearchKey(intent);
        sortIndex = viewModel.getSortIndex(intent);
        titleView.setText(viewModel.getTitle(sortIndex));
    }

    private void onLoadingChanged(Boolean isVisible) {
        // Only a true value has an effect, hiding the placeholder; false leaves the view as it is.
        if (isVisible) {
            hidePlaceholder();
        }
    }

    private void onTagClick(View view, int position, IndexLableLetterBean model) {
        // The flag on the shared model is flipped first, so the choice is kept in outerList even
        // when the inner adapter is missing and the view is not redrawn.
        if (model.isCheck()) {
            model.setCheck(false);
        } else {
            model.setCheck(true);
        }
        TagSortByIndexInSideLabelLetterAdapter adapter = outerAdapter.getInsideAdapter();
        if (adapter == null) return;
        adapter.updateTagState(this, view, model);
    }

    private void onBackClick(View view) {
        // Unlike the close button, which only finishes, this path hands outerList and sortIndex to
        // the view model before finishing.
        viewModel.setSelectResult(this, outerList, sortIndex);
        finish();
    }

    @Override
    protected void initListeners() {
        setupPlaceholder();
        initIndexBar();
        setAdapterClickListener();
        setupBackClick();
        observeTagData();
        observeLoading();
    }

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        viewModel = obtainViewModel(TagSortByIndexVM.class);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.applyStatusBarHeight(findViewCompat(IdRes.rgs), getStatusBarHeight());
        placeholderView = (HomePlaceholderView) findViewCompat(IdRes.r5g);
        findViewCompat(IdRes.rgb).setOnClickListener(this::onCloseClick);
        titleView = (TextView) findViewCompat(IdRes.gd3);
        sideIndexBar = (BfSideIndexBar) findViewCompat(IdRes.r5t);
        backLayout = (RelativeLayout) findViewCompat(IdRes.rgr);
        recyclerView = (RecyclerView) findViewCompat(IdRes.r5m);
        floatingLetterView = (TextView) findViewCompat(IdRes.r5o);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        outerAdapter = new TagSortByIndexOutSideLabelLetterAdapter(outerList);
        recyclerView.setAdapter(outerAdapter);
        readIntentArgs();
    }

    private void observeTagData() {
        viewModel.getTagData().observe(this, new LiveDataObserver<OutSideIndexLableLetterBean>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingView();
                showPlaceholderError(getResources().getString(StringRes.df));
            }

            @Override
            public void onSuccess(OutSideIndexLableLetterBean data) {
                hideLoadingView();
                List<OutSideIndexListLableLetterBean> list = TagListHelper.getOuterList(data);
                // An empty result shows a message placeholder and leaves outerList and the side
                // bar unchanged.
                if (list == null || list.size() == 0) {
                    showPlaceholderMessage(getResources().getString(StringRes.dx));
                    return;
                }
                hideLoadingView();
                // The side bar letters are rebuilt from the merged list and the bar is redrawn
                // with postInvalidate.
                viewModel.mergeTags(outerList, list, selectedNames);
                outerAdapter.notifyDataSetChanged();
                sideIndexBar.setIndexItems(viewModel.getIndexItems(outerList));
                sideIndexBar.postInvalidate();
            }
        });
    }

    private void observeLoading() {
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    private void setupPlaceholder() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void scrollToLetter(String letter, int position) {
        // An offset of 0 places the chosen group at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void onRetryClick(View view) {
        viewModel.requestTags(searchKey, "");
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void setupBackClick() {
        backLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(getStatusBarColor())
            .navigationBarColor(ColorRes.white)
            .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.f9;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void requestData() {
        viewModel.requestTags(searchKey, "");
    }

    @Override
    protected void onViewReady(View rootView) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
