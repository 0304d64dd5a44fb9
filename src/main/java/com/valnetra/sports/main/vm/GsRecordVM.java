/*
 * Pages a user's bet records over a date window that ends today, marks each record's match as
 * before or after its start time, and cancels orders. refresh loads page one and stores the server
 * total, and loadMore compares against that total to decide whether another page exists, so
 * loadMore fetches nothing until a refresh has succeeded. Page one goes to records and later pages
 * go to moreRecords, while cancelResult carries cancel outcomes. pageNum, totalRecords and the
 * shared calendar are mutable state that both load paths use.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.AccSetNActivity;
import com.valnetra.sports.baselib.data.live.data.entity.BtingInfo;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lq.PageResult;

import o5.ApiService;

import callback.ApiCallback;

public class GsRecordVM extends BaseViewModel {

    private final ApiService api = new ApiService();
    public LiveDataWrap<PageResult<BtingInfo>> records = new LiveDataWrap<>();
    public LiveDataWrap<PageResult<BtingInfo>> moreRecords = new LiveDataWrap<>();
    public LiveDataWrap<String> cancelResult = new LiveDataWrap<>();

    /**
     * The date-only format builds the request window, and the date-time format below parses each
     * match's time.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat dateTimeFormat;
    private final Calendar calendar;
    private int pageNum;
    private final String pageSize;
    private int totalRecords;

    public GsRecordVM(@NonNull Application application) {
        super(application);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        calendar = Calendar.getInstance();
        pageNum = 1;
        // The page size is kept as a string because it is sent as a request parameter, and
        // loadMore parses it to work out how many records the loaded pages cover.
        pageSize = "5";
        totalRecords = 0;
    }

    /**
     * Returns false and sends nothing once totalRecords is at most pageNum pages of pageSize
     * records. Otherwise it advances pageNum before building the request.
     */
    public boolean loadMore(int daysAgo, String betStatus) {
        // For example, with totalRecords 12 and pageSize 5, pageNum 2 covers 10 records, so page 3
        // is requested. At pageNum 3 the 15 covered records reach past 12, so nothing is sent.
        // Before any successful refresh, totalRecords is 0, so this returns false.
        if (totalRecords <= pageNum * Integer.parseInt(pageSize)) {
            return false;
        }

        pageNum++;
        // This records the page this request moved to, so on failure pageNum is rolled back only
        // if no later call has changed it in the meantime.
        final int requestedPage = pageNum;
        String[] dateRange = getDateRange(daysAgo);
        Map<String, String> params = new HashMap();
        // getDateRange returns the end date first, so index 0 is endTime and index 1 is startTime.
        params.put("endTime", dateRange[0]);
        params.put("startTime", dateRange[1]);
        params.put(ApiConstants.RECORD_STATUS_PREFIX +"Status", betStatus);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", pageSize);

        api.getBetRecords(params, new ApiCallback<PageResult<BtingInfo>>(getLoadingState()) {
            @Override
            public void onSuccess(PageResult<BtingInfo> data) {
                Date now = new Date();
                // Status "1" is set when now is before the match time and "2" otherwise. Records
                // without a match are left alone, and a parse failure is logged and skips only
                // that record.
                for (BtingInfo info : data.getList()) {
                    try {
                        if (info.getMatch() != null) {
                            AccSetNActivity match = info.getMatch();
                            Date matchTime = dateTimeFormat.parse(match.getMatchTime());
                            if (now.before(matchTime)) {
                                info.setMatchStatus("1"); // 开赛前
                            } else {
                                info.setMatchStatus("2"); // 开赛后
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ",e);
                    }
                }
                moreRecords.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (pageNum == requestedPage) {
                    pageNum--;
                }
                records.setError(errorCode, errorMsg);
            }
        });
        return true;
    }


    public void refresh(int daysAgo, String betStatus) {
        // Paging restarts at page one. totalRecords changes only when this request succeeds, so a
        // failed refresh keeps the previous total.
        pageNum = 1;
        String[] dateRange = getDateRange(daysAgo);
        Map<String, String> params = new HashMap();
        params.put("endTime", dateRange[0]);
        params.put("startTime", dateRange[1]);
        params.put(ApiConstants.RECORD_STATUS_PREFIX +"Status", betStatus);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", pageSize);

        api.getBetRecords(params, new ApiCallback<PageResult<BtingInfo>>(getLoadingState()) {
            @Override
            public void onSuccess(PageResult<BtingInfo> data) {
                totalRecords = data.getTotal();

                Date now = new Date();
                for (BtingInfo btingInfo : data.getList()) {
                    try {
                        if (btingInfo.getMatch() != null) {
                            AccSetNActivity match = btingInfo.getMatch();
                            Date matchTime = dateTimeFormat.parse(match.getMatchTime());
                            if (now.before(matchTime)) {
                                btingInfo.setMatchStatus("1"); // 开赛前
                            } else {
                                btingInfo.setMatchStatus("2"); // 开赛后
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ",e);
                    }
                }

                records.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                records.setError(errorCode, errorMsg);
            }
        });
    }

    public void cancelOrder(String orderId) {
        api.cancelOrder(orderId, new ApiCallback<Object>(getLoadingState()) {
            @Override
            public void onSuccess(Object data) {
                // Success is published as an empty string, with no data taken from the response.
                cancelResult.setData("");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                cancelResult.setError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Returns today and today minus days, both as yyyy-MM-dd strings. For days 7 the start is
     * seven calendar days back, and 0 makes both strings equal. The calendar is reset to now each
     * time, so repeated calls don't build on each other.
     */
    private String[] getDateRange(int days) {
        Date now = new Date();
        String endTime = dateFormat.format(now);
        // 每次从当前时间开始计算，避免多次调用时起始日期不断前移
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        String startTime = dateFormat.format(calendar.getTime());
        return new String[]{endTime, startTime};
    }
}
