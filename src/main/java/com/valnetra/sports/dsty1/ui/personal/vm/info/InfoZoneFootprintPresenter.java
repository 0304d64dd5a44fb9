/*
 * Loads the paged footprint list of news through getFootprints and labels each item by its
 * footprint date rather than its creation date. fetchData and loadFootprintDetail both register
 * their requests with addDisposable. loadFootprintDetail sends a delete for one footprint by news
 * id and reports to the caller's callback without touching the loaded list.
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

public class InfoZoneFootprintPresenter extends LoadMoreVM<InfoNews> {

    private NewsPersonalApi api = new NewsPersonalApi();

    public InfoZoneFootprintPresenter(@NonNull Application application) {
        super(application);
    }

    // Monday = 1 ... Sunday = 7
    private int getWeekDay(String date) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(date));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return week != 1 ? week - 1 : 7;
    }

    /**
     * Null or empty gives "", ten characters or fewer are returned unchanged, otherwise the first
     * ten characters form the day. Today's day is followed directly by today_suffix; other days
     * get " / " plus the weekday, or nothing after " / " if parsing throws.
     */
    private String formatDateLabel(String date) {
        if (TextUtils.isEmpty(date)) return "";
        if (date.length() <= 10) return date;
        String day = date.substring(0, 10).trim();
        // Compared against the device's current date in its default time zone.
        if (isToday(day)) {
            return day + ResourceUtils.getString(StringRes.today_suffix);
        }
        String week = "";
        try {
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

    /**
     * Labels come from getFootprintDate; each item is updated in place and the returned list is a
     * new list of the same objects. dates collects distinct non-empty labels in order of first
     * appearance.
     */
    public List<InfoNews> fillShowDates(List<InfoNews> newsList){
        List<InfoNews> data = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (InfoNews infoNews : newsList) {
            String showDate = formatDateLabel(infoNews.getFootprintDate());
            if (!dates.contains(showDate) && !TextUtils.isEmpty(showDate)) dates.add(showDate);
            infoNews.setShowDate(showDate);
            data.add(infoNews);
        }
        return data;
    }

    @Override
    protected void fetchData() {
        addDisposable(
                api.getFootprints(createRequestParams(), createCallback())
        );
    }

    /**
     * Requests deletion of the footprint for newsId; the result reaches callback, and the request
     * is disposed with this VM.
     */
    public void loadFootprintDetail(String newsId, DataCallback callback) {
        addDisposable(api.deleteFootprint(newsId, callback));
    }
}
