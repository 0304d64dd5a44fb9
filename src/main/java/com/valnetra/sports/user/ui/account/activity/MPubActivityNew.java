/*
 * Shows a paged list of withdrawal records below two totals that arrive in the launching intent.
 * initData loads the first page, pull-to-refresh resets to page 1 and replaces the list, and
 * load-more advances pageIndex and appends. All three go through loadRecords, whose callback reads
 * the shared pageIndex. Only a replacing load also fetches invite info to refresh the
 * already-withdrawn amount and post it to other screens.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.InviteBean;
import com.valnetra.sports.user.data.RemittanceRecord;
import com.valnetra.sports.user.ui.account.adapter.WdRecordAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;
import res.ViewIds;

import callback.ApiCallback;

import repository.UserRepository;

public class MPubActivityNew extends BaseRefreshActivity {
    private CommonTitleBar titleBar;
    private TextView totalCommissionText;
    private TextView alreadyMoneyText;
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private WdRecordAdapter recordAdapter;

    /**
     * Set once any page has delivered records.
     */
    private boolean hasData;
    /**
     * 1-based page number. The request callback reads its current value, so it must not change
     * while a request is in flight.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
        private UserRepository userRepository = new UserRepository();
    /**
     * True when the latest request came from loadNextPage, false after a refresh.
     */
    boolean loadingMore = false;

    /**
     * Both amounts are passed as ints and divided by 100 for display. The result comes back under
     * request code 1100.
     */
    public static void launch(Activity activity, int totalCommiss,int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, MPubActivityNew.class);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("alreadyMoney", alreadyMoney);
        activity.startActivityForResult(intent,1100);

    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Resetting before refreshRecords makes both the request and its callback treat this load
        // as page 1.
        pageIndex = 1;
        refreshRecords();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        loadNextPage();

    }

    /**
     * 刷新提现记录
     */
    private void refreshRecords() {
        // append false makes the callback clear the adapter and refetch the already-withdrawn
        // amount.
        loadingMore = false;
        loadRecords(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_commission_summary_with_navbar;
    }

    @Override
    protected void initData() {

        int commission = getIntent().getIntExtra("totalCommiss",0);
        int money = getIntent().getIntExtra("alreadyMoney",0);
        // Integer division drops the remainder, so 12345 shows as 123.
        totalCommissionText.setText(""+commission/100);
        alreadyMoneyText.setText(""+money/100);
        // The first load appends to the empty adapter and skips the amount refetch, so the
        // intent's values stay on screen.
        loadRecords(true);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(ViewIds.title);
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        totalCommissionText = findViewById(ViewIds.total_commission_text);
        alreadyMoneyText = findViewById(ViewIds.already_money_text);
        placeholderView = findViewById(ViewIds.placeholder_view);
        refreshLayout = findViewById(ViewIds.refreshLayout);
        recordList = findViewById(ViewIds.record_list);
        recordAdapter = new WdRecordAdapter(new ArrayList<RemittanceRecord.RecordsBean>());
        recordList.setAdapter(recordAdapter);
        initRefresh();

        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts enabled, and loadRecords enables it again after each non-empty result.
        getRefreshLayout().setEnableLoadMore(true);

        // 执行提现文本修改
        titleBar.setCenterTitle(ApiConstants.withdrawName+"记录");
        ((TextView) findViewById(ViewIds.total_commission_label)).setText("已" + ApiConstants.withdrawName);
    }

    public void loadNextPage() {
        // Incremented before the request so that the callback sees the new page number.
        pageIndex++;
        loadingMore = true;
        loadRecords(true);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                // Positions 1 and 2 both close the screen.
                if (position == 2 || position == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }



    /**
     * 加载提现记录
     * @param append 为false时清空列表并刷新已提金额
     */
    public void loadRecords(boolean append) {
        userRepository.getRemittanceRecords(pageSize, pageIndex, new ApiCallback<RemittanceRecord>(this) {
            @Override
            public void onSuccess(RemittanceRecord result) {
                // A null result stops both indicators without touching the list or the
                // placeholder.
                if (result == null) {
                    getRefreshLayout().finishRefresh();
                    getRefreshLayout().finishLoadMore();
                    return;
                }
                showContent();
                getRefreshLayout().finishRefresh();
                List<RemittanceRecord.RecordsBean> records = result.getRecords();
                // An empty first page shows the placeholder and returns early, so load-more is not
                // finished and the adapter is not cleared.
                if (pageIndex == 1) {
                    if (records==null || records.size() == 0) {
                        showEmpty("没有数据");
                        return;
                    }else {
                        getRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    getRefreshLayout().setEnableLoadMore(true);
                }

                // pages arrives as a string, and no-more-data is set only once pageIndex passes
                // it. For example, with 3 pages, page 3 still finishes normally and page 4 marks
                // the end.
                if (pageIndex > Integer.parseInt(result.getPages())) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getRefreshLayout().finishLoadMore();
                }
                if (!append) {
                    // Clearing inside the callback, just before addData, keeps the old list on
                    // screen until the new page has arrived.
                    recordAdapter.getData().clear();

                    //获取已提金额
                    userRepository.getInviteInfo(new ApiCallback<InviteBean>(MPubActivityNew.this) {
                        @Override
                        public void onSuccess(InviteBean data) {
                            if (data != null) {
                                try {
                                    // Shown divided by 100 like the intent values, but posted
                                    // unscaled on KEY_WD_ALREADYMONEY. Exceptions from this update
                                    // are swallowed.
                                    alreadyMoneyText.setText("" + data.getAlreadyMoney() / 100);
                                    LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).post(data.getAlreadyMoney());
                                } catch (Exception e) {
                            }

                        }
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    });
                }
                if (records!=null){
                    recordAdapter.addData(records);
                    hasData = true;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure only stops both indicators and shows nothing to the user.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

            }
        });
    }
}
