package com.valnetra.sports.dsty.ui.f.ui;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;

import collect.MatchCollectEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the follow marks of a score list in step with match-collect events: each event seen by
 * {@link #getObserver()} updates the focus of the matching rows (the list's rows and the matches
 * subscribed with {@link #subscribe}) and redraws the list.
 */
public class ApiCallback {
    private final BaseScoreListFragment fragment;
    private List<MatchScheduleListItemBean> items = new ArrayList<>();
    private Request request;
    private MatchCollectEvent requestEvent;

    public ApiCallback(BaseScoreListFragment fragment) {
        this.fragment = fragment;
    }

    /** Subscribes the given matches; later events update their focus. */
    public void subscribe(BaseScoreListFragment fragment, List<MatchScheduleListItemBean> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public Observer<MatchCollectEvent> getObserver() {
        return this::onCollectChanged;
    }

    /** The update in flight, or null. */
    public Request getRequest() {
        return request;
    }

    private void onCollectChanged(MatchCollectEvent event) {
        if (event == null) {
            return;
        }
        if (request != null && requestEvent != null && requestEvent.getMatchId() == event.getMatchId()) {
            request.cancel();
        }
        final List<MatchScheduleListItemBean> snapshot = new ArrayList<>(items);
        if (fragment.getAdapter() != null) {
            for (MultiItemEntity row : fragment.getAdapter().getData()) {
                if (row instanceof MatchScheduleScoreBean && !snapshot.contains(((MatchScheduleScoreBean) row).match)) {
                    snapshot.add(((MatchScheduleScoreBean) row).match);
                }
            }
        }
        requestEvent = event;
        request = new Request(Observable.fromIterable(snapshot)
                .filter(item -> item != null && item.matchId == event.getMatchId())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matched -> {
                    for (MatchScheduleListItemBean item : matched) {
                        item.focus = event.getFocus();
                    }
                    if (!matched.isEmpty()) {
                        fragment.refreshAdapter();
                    }
                }, Throwable::printStackTrace));
    }

    /** A pending list update that can be cancelled. */
    public static class Request {
        private final Disposable disposable;

        Request(Disposable disposable) {
            this.disposable = disposable;
        }

        public void cancel() {
            disposable.dispose();
        }
    }
}
