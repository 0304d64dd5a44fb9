/*
 * Pages through a user's favorite posts and provides static helpers that turn a post timestamp
 * into a date label. fetchData follows the same pattern as the sibling presenters: the int user id
 * from params plus paging from LoadMoreVM. The date helpers use no instance state. formatPostDate
 * cuts the date part from the timestamp, tags it as today or with a localized weekday name, and
 * returns "" on any failure.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.community;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.resources3.StringRes;

import app.news.api.NewsPersonalApi;

public class PostPersonalCollectionPresenter extends LoadMoreVM<CommunityPost> {
    private NewsPersonalApi communityRepository;
    private ZoneParams params;

    public PostPersonalCollectionPresenter(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPersonalApi();

    }

    /**
     * Day of week with Monday as 1 and Sunday as 7.
     */
    public static int getDayOfWeek(String inputStr) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // DateFormat.parse(String) needs only a leading yyyy-MM-dd and ignores trailing text, so a
        // full timestamp parses. Unparsable input throws, and the caller must handle that.
        calendar.setTime(sdf.parse(inputStr));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar gives Sunday=1 through Saturday=7. Subtracting 1 maps Monday (2) to 1 and
        // Saturday (7) to 6, and Sunday is special-cased to 7.
        if (day != Calendar.SUNDAY) {
            return calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } else {
            return 7;
        }
    }

    public static String formatPostDate(String publishTime) {
        try {
            // Null or empty input gives "". Strings of 10 characters or fewer are returned
            // unchanged because there is no time part to cut off.
            if (TextUtils.isEmpty(publishTime)) {
                return "";
            }
            if (publishTime.length() <= 10) {
                return publishTime;
            }
            // The first 10 characters are taken as the yyyy-MM-dd date. They are used for the
            // today check and as the prefix of the label.
            String substring = publishTime.substring(0, 10).trim();
            boolean isToday = isToday(substring);
            if (isToday) {
                // For today the localized "today" word is appended directly, with no separator and
                // no weekday.
                return substring + ResourceUtils.getString(StringRes.today);
            }
            String week = "";
            try {
                // The full publishTime is passed here, which relies on parse ignoring the trailing
                // time.
                int day = getDayOfWeek(publishTime);
                switch (day) {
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
            // If the weekday lookup threw, week is still "", so the result ends in " / " with
            // nothing after it.
            substring = substring + " / " + week;
            return substring;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private int getUserIdInt() {
        if (params == null) {
            return 0;
        }
        return NumberUtils.toInt(params.getUserId());
    }

    /**
     * Compares against the current date formatted as yyyy-MM-dd in the default time zone. The
     * comparison is exact string equality, so the input must use the same zero-padded format.
     */
    private static boolean isToday(String sdate) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdf.format(date);
        if (sdate.equals(nowDate)) {
            return true;
        }
        return false;
    }

    @Override
    protected void fetchData() {
        // The int user id is 0 when params is unset.
        addSubscription(communityRepository.getFavoritePosts(getUserIdInt(),
                createRequestParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.params = params;
    }
}
