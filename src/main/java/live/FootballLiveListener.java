package live;

import android.app.Activity;
import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.resources.IndexPageHelper;

/**
 * Follows the football live list for one screen: hears about each new list of matches and which
 * page is in front, and keeps the latest size.
 */
public class FootballLiveListener implements IndexPageHelper.PageListener {

    private final WeakReference<Activity> activity;
    private volatile int matchCount;
    private volatile String currentPage = "";

    public FootballLiveListener(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** A new football list was loaded. */
    public void onMatchListChanged(List<MultiItemEntity> matches) {
        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            return;
        }
        matchCount = matches == null ? 0 : matches.size();
        Log.d("FootballLiveListener", "matches: " + matchCount + " page: " + currentPage);
    }

    @Override
    public void onPageShown(String pageName) {
        currentPage = pageName == null ? "" : pageName;
    }

    public int getMatchCount() {
        return matchCount;
    }
}
