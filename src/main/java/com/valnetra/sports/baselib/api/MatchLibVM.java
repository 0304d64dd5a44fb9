/*
 * Loads the followed leagues and the league groups through RxHttp on an io thread, then publishes
 * results and errors to LiveDataWrap fields on the main thread. savedFollowed is the baseline of
 * the followed list. It is filled by loadFollowedLibs and replaced after a successful save or by
 * updateLocalFollowed. isDataChanged compares against it, and cancelEdit publishes it again. Group
 * loads by sport code set each league's follow flag from a followed list before publishing.
 * Several public fields and methods are aliases that refer to the same LiveDataWrap or call the
 * same method.
 */
package com.valnetra.sports.baselib.api;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.entity.MatchLibGroup;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import resource.Resource;
import rxhttp.RxHttp;

/**
 * The match library: the leagues the user follows (an ordered, editable list) and the league
 * groups of a sport/region tab, with saving of the followed list. The fixed leagues (the first
 * ones of the default list) cannot be removed.
 */
public class MatchLibVM extends BaseViewModel {

    /**
     * These paths are joined to ApiClient.getBaseUrl() when each request is made.
     */
    static final String FOLLOWED_URL = ApiConstants.SERVICE_PREFIX + "-score/matchLib/followed";
    static final String GROUPS_URL = ApiConstants.SERVICE_PREFIX + "-score/matchLib/groups";
    static final String SAVE_URL = ApiConstants.SERVICE_PREFIX + "-score/matchLib/followed/save";

    public final LiveDataWrap<List<MatchLib>> followedLibsResult = new LiveDataWrap<>();
    /**
     * The same object as followedLibsResult rather than a copy, so observers of either see the
     * same updates.
     */
    public final LiveDataWrap<List<MatchLib>> allLibs = followedLibsResult;
    public final LiveDataWrap<List<MatchLibGroup>> libGroupsResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<MatchLibGroup>> groupsResult = libGroupsResult;
    public final LiveDataWrap<String> saveResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> updateResult = saveResult;
    /**
     * Only saveFollowedLibs sets this: true on success, or the error code and message on failure.
     */
    public final LiveDataWrap<Boolean> operationResult = new LiveDataWrap<>();
    public final MutableLiveData<List<MatchLib>> nearMatches = new MutableLiveData<>();

    /** Leagues that stay in the followed list. */
    private static final String[] FIXED = {};

    /**
     * Sent as the sportType parameter of the followed and save requests, and "1" until
     * setSportType is called.
     */
    private String sportType = "1";
    /**
     * The baseline for change detection, holding the same MatchLib objects the requests returned.
     */
    private final List<MatchLib> savedFollowed = new ArrayList<>();

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void loadFollowedLibs() {
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + FOLLOWED_URL)).add("sportType", sportType)
                .asResponseList(MatchLib.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The baseline is replaced before the data is published, so an observer that
                    // calls isDataChanged at once compares against the new list.
                    savedFollowed.clear();
                    savedFollowed.addAll(list);
                    followedLibsResult.setData(list);
                }, (ErrorConsumer) e -> followedLibsResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    public void reload() {
        loadFollowedLibs();
    }

    /** Groups of the sport tab (0 football, 1 basketball) and region tab. */
    public void loadLibGroups(int sportTab, int regionTab) {
        // regionTab is sent as "region" and sportTab as "sport".
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + GROUPS_URL)).add("region", regionTab).add("sport", sportTab)
                .asResponseList(MatchLibGroup.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(libGroupsResult::setData, (ErrorConsumer) e -> libGroupsResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    public void loadTab(int topTab, int subTab) {
        loadLibGroups(topTab, subTab);
    }

    /** Groups of an e-sports game, followed state taken from the followed list. */
    public void loadSportTab(int sportCode, List<MatchLib> followed) {
        // Only the sport parameter is sent, with no region.
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + GROUPS_URL)).add("sport", sportCode)
                .asResponseList(MatchLibGroup.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    // Flags are synced before publishing, so observers see the follow state taken
                    // from the given list rather than the server's.
                    syncFollowState(groups, followed);
                    libGroupsResult.setData(groups);
                }, (ErrorConsumer) e -> libGroupsResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    public boolean isFixedLeague(String cnAlias) {
        // A null or empty alias is never fixed.
        if (TextUtils.isEmpty(cnAlias)) {
            return false;
        }
        for (String f : FIXED) {
            if (f.equals(cnAlias)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLocked(String cnAlias) {
        return isFixedLeague(cnAlias);
    }

    /**
     * A linear scan by tournament id that returns the first match, or -1 for a null list or no
     * match.
     */
    public int indexOfTournament(List<MatchLib> list, int tournamentId) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTournamentId() == tournamentId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Marks each league of the groups followed when it is in the followed list; true when any mark changed. */
    public boolean syncFollowState(List<MatchLibGroup> groups, List<MatchLib> followed) {
        boolean changed = false;
        if (groups == null) {
            return false;
        }
        for (MatchLibGroup g : groups) {
            if (g.getList() == null) {
                continue;
            }
            for (MatchLib lib : g.getList()) {
                // A null followed list marks every league unfollowed, because indexOfTournament
                // then returns -1.
                boolean isFollowed = indexOfTournament(followed, lib.getTournamentId()) >= 0;
                // Only differing flags are written, so changed stays false when the groups already
                // agree, for example a league already marked followed that is in the list.
                if (lib.isFollow() != isFollowed) {
                    lib.setFollow(isFollowed);
                    changed = true;
                }
            }
        }
        return changed;
    }

    public boolean syncFollowed(List<MatchLibGroup> groups, List<MatchLib> followed) {
        return syncFollowState(groups, followed);
    }

    /** True when the edited list differs from the saved one (order included). */
    public boolean isDataChanged(List<MatchLib> edited) {
        // On a null list or a size mismatch: null against an empty baseline counts as unchanged,
        // null against a non-empty one counts as changed, and any non-null list of another size
        // counts as changed.
        if (edited == null || edited.size() != savedFollowed.size()) {
            return edited != null || !savedFollowed.isEmpty();
        }
        // Lists of the same size are compared position by position, so saved [3, 5] against edited
        // [5, 3] is a change even though the ids match.
        for (int i = 0; i < edited.size(); i++) {
            if (edited.get(i).getTournamentId() != savedFollowed.get(i).getTournamentId()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasChanges(List<MatchLib> edited) {
        return isDataChanged(edited);
    }

    /** Saves the followed list on the server. */
    public void saveFollowedLibs(List<MatchLib> libs) {
        // Ids are joined by commas in list order, so ids 12, 7, 30 give "12,7,30", and a null or
        // empty list sends an empty string.
        StringBuilder ids = new StringBuilder();
        if (libs != null) {
            for (MatchLib lib : libs) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(lib.getTournamentId());
            }
        }
        addDisposable(request(RxHttp.postJson(ApiClient.getBaseUrl() + SAVE_URL)).add("sportType", sportType).add("ids", ids.toString())
                .asResponse(String.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The baseline moves only on success, so after a failed save isDataChanged
                    // still reports the edits.
                    updateLocalFollowed(libs);
                    saveResult.setData(s);
                    // operationResult receives a Resource marked successful with data true.
                    Resource<Boolean> ok = new Resource<>();
                    ok.setData(true);
                    ok.setSuccess(true);
                    operationResult.setValue(ok);
                }, (ErrorConsumer) e -> {
                    saveResult.setError(e.getErrorCode(), e.getErrorMsg());
                    operationResult.setError(e.getErrorCode(), e.getErrorMsg());
                }));
    }

    public void saveMatchLibs(List<MatchLib> libs) {
        saveFollowedLibs(libs);
    }

    public void saveEdit(List<MatchLib> libs) {
        saveFollowedLibs(libs);
    }

    public void saveFollowed(List<MatchLib> libs) {
        // Unlike saveEdit and saveMatchLibs, this sends no request and only moves the baseline.
        updateLocalFollowed(libs);
    }

    /** The given list becomes the saved state (no request). */
    public void updateLocalFollowed(List<MatchLib> libs) {
        // Copies the element references into its own list, so later adds, removals or reorders on
        // the caller's list do not move the baseline.
        savedFollowed.clear();
        if (libs != null) {
            savedFollowed.addAll(libs);
        }
    }

    /** Drops the edits: the saved list is shown again. */
    public void cancelEdit() {
        // A fresh copy is published, so an observer that edits it leaves the order and contents of
        // savedFollowed unchanged.
        followedLibsResult.setData(new ArrayList<>(savedFollowed));
    }

    public void discardEdit() {
        cancelEdit();
    }
}
