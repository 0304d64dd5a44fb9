/*
 * Loads the paged list of favorited news through getFavoriteNews, passing the collectMode flag,
 * and registers each request with addDisposable. fillShowDates labels each loaded item by its
 * creation date, using string resources for the today suffix and weekday names. search sends a
 * request removing one news id from favorites and reports only to the caller's callback.
 * setCollectMode must be called before the fetch it should affect.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.InfoNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import res.StringRes;

import callback.DataCallback;

import app.news.api.NewsPersonalApi;

public class InfoZoneCollectPresenter extends LoadMoreVM<InfoNews> {

    private NewsPersonalApi api = new NewsPersonalApi();

    /**
     * Sent with each favorites request; false until setCollectMode changes it.
     */
    private boolean collectMode = false;

    public InfoZoneCollectPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes the first ten characters as the yyyy-MM-dd day; empty or null input gives "" and input
     * of ten characters or fewer is returned as is. Today's label appends today_suffix directly
     * with no " / " added here, unlike the weekday form.
     */
    private String formatDateLabel(String date) {
        if (TextUtils.isEmpty(date)) return "";
        if (date.length() <= 10) return date;
        String day = date.substring(0, 10).trim();
        if (isToday(day)) {
            return day + ResourceUtils.getString(StringRes.today_suffix);
        }
        String week = "";
        try {
            // getWeekDay returns only 1 to 7, so one case always matches; a parse failure jumps to
            // the catch and leaves week empty, giving a label that ends in " / ".
            switch (getWeekDay(date)) {
                case 1:
                    week = ResourceUtils.getString(StringRes.monday);
                    break;
                case 2:
                    week = ResourceUtils.getString(StringRes.tuesday);
                    break;
                case 3:
                    week = ResourceUtils.getString(StringRes.wednesday);
                    break;
                case 4:
                    week = ResourceUtils.getString(StringRes.thursday);
                    break;
                case 5:
                    week = ResourceUtils.getString(StringRes.friday);
                    break;
                case 6:
                    week = ResourceUtils.getString(StringRes.saturday);
                    break;
                case 7:
                    week = ResourceUtils.getString(StringRes.sunday);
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
    private int getWeekDay(String date) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(date));
        // Only the leading date is parsed; Calendar's Sunday-first 1 to 7 is shifted so Saturday's
        // 7 becomes 6 and Sunday's 1 becomes 7.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return week != 1 ? week - 1 : 7;
    }

    /**
     * Writes the label into each item and returns a new list of the same objects in order; dates
     * holds the distinct non-empty labels met along the way.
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
        addDisposable(
                api.getFavoriteNews(collectMode, createRequestParams(), createCallback())
        );
    }

    /**
     * Sends a request removing newsId from favorites; the outcome goes to callback rather than to
     * the paged list, and the request is tied to this VM's disposables.
     */
    public void search(String newsId, DataCallback callback) {
        addDisposable(api.removeNewsFavorite(newsId, callback));
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }
}
