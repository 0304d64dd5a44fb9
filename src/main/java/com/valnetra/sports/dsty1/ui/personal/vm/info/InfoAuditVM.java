/*
 * Loads a paged list of news through NewsPersonalApi.getReviewNews and turns each item's creation
 * time into a day label for display. The base LoadMoreVM calls fetchData, which sends the keyword
 * field along with the base class's request params and callback, so setKeyword or setUserId must
 * run before a fetch. fillShowDates takes a loaded page and writes a label of the form "day /
 * weekday" or "day / 今天" into each item.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.InfoNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.news.api.NewsPersonalApi;

public class InfoAuditVM extends LoadMoreVM<InfoNews> {

    private NewsPersonalApi api = new NewsPersonalApi();
    private int page2 = 1;
    private String keyword;

    public InfoAuditVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the label from a timestamp whose first ten characters are the yyyy-MM-dd day. Empty
     * or null input gives "", and a string of ten characters or fewer comes back unchanged with no
     * weekday. If the weekday parse throws, the trace is printed and the label ends in " / " with
     * nothing after it.
     */
    private String formatDateLabel(String date) {
        if (TextUtils.isEmpty(date)) return "";
        if (date.length() <= 10) return date;
        String day = date.substring(0, 10).trim();
        // Today is judged by the device's current date in its default time zone, and this branch
        // skips the weekday lookup.
        if (isToday(day)) {
            return day + " / " + "今天";
        }
        String week = "";
        try {
            switch (getWeekDay(date)) {
                case 1:
                    week = "星期一";
                    break;
                case 2:
                    week = "星期二";
                    break;
                case 3:
                    week = "星期三";
                    break;
                case 4:
                    week = "星期四";
                    break;
                case 5:
                    week = "星期五";
                    break;
                case 6:
                    week = "星期六";
                    break;
                case 7:
                    week = "星期日";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day + " / " + week;
    }

    private boolean isToday(String date) {
        Date today = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        return date.equals(fmt.format(today));
    }

    // Monday = 1 ... Sunday = 7
    public int getWeekDay(String date) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // parse reads only the leading yyyy-MM-dd part, so a trailing time is ignored; text that
        // does not start with that pattern throws ParseException to the caller.
        calendar.setTime(sdf.parse(date));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 through Saturday as 7, so shifting down by one makes Monday
        // 1, and Sunday's 1 becomes 7; Wednesday, DAY_OF_WEEK 4, returns 3.
        return week != 1 ? week - 1 : 7;
    }

    /**
     * Sets showDate on every item in place and returns a new list holding the same objects in the
     * same order; a null item date yields an empty label. The local dates list gathers distinct
     * non-empty labels in first-seen order and is not returned.
     */
    public List<InfoNews> fillShowDates(List<InfoNews> newsList) {
        List<InfoNews> data = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (InfoNews infoNews : newsList) {
            String showDate = formatDateLabel(infoNews.getCreatedDate());
            if (!dates.contains(showDate) && !TextUtils.isEmpty(showDate))
                dates.add(showDate);
            infoNews.setShowDate(showDate);
            data.add(infoNews);
        }
        return data;
    }

    @Override
    protected void fetchData() {
        api.getReviewNews(keyword, createRequestParams(), createCallback());
    }

    /**
     * setUserId writes this same field, so whichever setter runs last decides the value fetchData
     * sends.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** The user whose news are listed; getReviewNews takes it as the current owner id. */
    public void setUserId(String userId) {
        this.keyword = userId;
    }
}
