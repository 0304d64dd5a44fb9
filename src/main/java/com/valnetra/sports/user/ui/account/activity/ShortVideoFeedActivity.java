/*
 * Shows a paged list of visitor records under visit and award totals passed in through start. A
 * view model created in onPreInitContent loads the pages. initListeners requests page 1 and
 * observes recordData, and the observer ends the refresh and load-more states and fills the
 * adapter. pageIndex and loadingMore are shared between the requesting methods and the observer: a
 * refresh goes back to page 1 and replaces the rows, while load-more moves to the next page and
 * appends. Loading more stops once pageIndex exceeds the response's pages count.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.VisitorRecord;
import com.valnetra.sports.user.ui.account.activity.vm.InviteRecordVM;
import com.valnetra.sports.user.ui.account.adapter.VisitorRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import util.StringUtils;

public class ShortVideoFeedActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private TextView visitText;
    private TextView awardText;
    private RecyclerView recordList;
    private VisitorRecordAdapter recordAdapter;
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private InviteRecordVM viewModel;
    
    /**
     * One-based page last requested; the observer compares it with the response's page count.
     */
    private int pageIndex = 1;
    /**
     * False for a first-page load, so the observer clears old rows before adding; true for a
     * next-page load, so rows are appended.
     */
    boolean loadingMore;
    private boolean hasData;
    
    /**
     * Does not reset pageIndex itself; onRefresh sets it to 1 before calling here.
     */
    private void reloadFirstPage() {
        loadingMore = false;
        viewModel.loadRecords(pageIndex, false);
    }

    /**
     * Stores uid, visit and award under those extra keys; initListeners reads visit and award
     * back.
     */
    public static void start(Context context, String uid, String visit, String award) {
        Intent intent = new Intent();
        intent.setClass(context, ShortVideoFeedActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("visit", visit);
        intent.putExtra("award", award);
        context.startActivity(intent);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();

        pageIndex = 1;
        reloadFirstPage();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();

        loadNextPage();
    }

    @Override
    protected void initListeners() {
        String visit = getIntent().getStringExtra("visit");
        String award = getIntent().getStringExtra("award");
        visitText.setText(visit);
        // The award extra is parsed as a number and shown divided by 100.
        awardText.setText("" + (StringUtils.parseNumber(award)/100));
        
        viewModel.loadRecords(pageIndex, true);

        viewModel.recordData.observe(this, new Observer<Resource<VisitorRecord>>() {
            @Override
            public void onChanged(Resource<VisitorRecord> royalListBeanResource) {
                // A response without data only stops the spinners. pageIndex keeps any advance
                // made by loadNextPage.
                if (royalListBeanResource.getData() == null) {
                    getRefreshLayout().finishRefresh();
                    getRefreshLayout().finishLoadMore();
                    return;
                }
                hideLoadingView();
                getRefreshLayout().finishRefresh();

                List<VisitorRecord.RecordsBean> recordsBeans = royalListBeanResource.getData().getRecords();
                // An empty first page shows the placeholder and returns before the adapter is
                // touched, so earlier rows are not cleared.
                if (pageIndex == 1) {
                    if (recordsBeans == null || recordsBeans.size() == 0) {
                        showPlaceholderMessage(ResourceUtils.getString(StringIds.no_visitor_record));
                        return;
                    } else {
                        ShortVideoFeedActivity.this.getRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    ShortVideoFeedActivity.this.getRefreshLayout().setEnableLoadMore(true);
                }
                // For example, with pages "3", page 3 ends normally and page 4 marks no more data.
                // The pages field must parse as an integer.
                if (pageIndex > Integer.parseInt(royalListBeanResource.getData().getPages())) {
                    ShortVideoFeedActivity.this.getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    ShortVideoFeedActivity.this.getRefreshLayout().finishLoadMore();
                }

                // A refresh replaces the adapter's rows, while a load-more keeps them and appends
                // the new page.
                if (!loadingMore) {
                    recordAdapter.getData().clear();
                }
                if (recordsBeans != null) {
                    recordAdapter.addData(recordsBeans);
                    hasData = true;
                }
            }
        });
    }

    /**
     * Advances the page before the request, so the observer sees the new index when the response
     * arrives.
     */
    public void loadNextPage() {
        pageIndex += 1;
        loadingMore = true;
        viewModel.loadRecords(pageIndex, true);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);

        titleBar = findViewById(IdRes.title_bar);
        TextView title = titleBar.getCenterTextView();
        title.setText(ResourceUtils.getString(StringIds.visitor_record_title));
        title.setTextColor(Color.parseColor("#555555"));
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        visitText = findViewById(IdRes.visit_text);
        awardText = findViewById(IdRes.award_text);
        recordList = findViewById(IdRes.record_list);


        // The adapter starts empty and the observer fills it.
        List<VisitorRecord.RecordsBean> mockList = new ArrayList<>();
        recordAdapter = new VisitorRecordAdapter(mockList);
        recordList.setAdapter(recordAdapter);

        initRefresh();

        recordList.setLayoutManager(new LinearLayoutManager(this));

        getRefreshLayout().setEnableLoadMore(true);

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int buttonType, String title) {
                // Button types 1 and 2 both close the screen.
                if (buttonType == 2 || buttonType == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_short_video_feed;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Creates the view model that initListeners uses to request and observe records.
     */
    @Override
    public void onPreInitContent() {
        viewModel = obtainViewModel(InviteRecordVM.class);
    }
}
