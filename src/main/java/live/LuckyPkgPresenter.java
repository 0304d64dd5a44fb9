/*
 * A refresh loads the room's packets, caches them and reports the ready count and countdown to the
 * callback. showPanel opens a dialog listing the cached packets and then refreshes. Tapping a
 * ready packet calls receive; once the server accepts, the panel closes, the result is posted on
 * the bus and the list is refreshed again. Every request goes into one CompositeDisposable, and
 * release clears it along with the panel and the callback.
 */
package live;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkg;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkgResult;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.launcher.entity.LiveRoomParams;
import com.valnetra.sports.main.ui.adapter.LuckyPkgListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bundle.BundleUtils;
import io.reactivex.disposables.CompositeDisposable;
import toast.ToastUtils;

/**
 * Red packets ("lucky packages") of a live room: how many wait to be opened, the countdown to the
 * next one, and the panel that lists them. Opening one posts its result on the room's
 * "KEY_LIVE_RECEIVER_LUCKY_PKG__" + liveUUID bus key, where the hosting fragment shows it.
 */
public class LuckyPkgPresenter {

    /**
     * Both requests send roomId and anchorId; the receive request adds the packet's id.
     */
    static final String LIST_PATH = ApiConstants.SERVICE_PREFIX + "-live/app/lucky/package/list";
    static final String RECEIVE_PATH = ApiConstants.SERVICE_PREFIX + "-live/app/lucky/package/receive";

    /** Changes the room screen shows on its red-packet button. */
    public interface PresenterCallback {
        void onTimeChanged(long time);

        void onRpCountChanged(int count);

        void onExit();
    }

    private final Fragment host;
    private final LuckyPkgParams params;
    private final ApiClient api = new ApiClient();
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Holds the latest server list, replaced as a whole on each refresh, so a newly opened panel
     * can show packets before its own refresh answers.
     */
    private final List<LuckyPkg> packages = new ArrayList<>();
    private PresenterCallback callback;
    private Dialog panel;
    private LuckyPkgListAdapter panelAdapter;
    private boolean landscape;

    public LuckyPkgPresenter(Fragment host, LuckyPkgParams params) {
        this.host = host;
        this.params = params;
    }

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    /**
     * A new map on each call lets receive add "id" without affecting other requests.
     */
    private Map<String, Object> roomParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", params.getRoomId());
        map.put("anchorId", params.getAnchorId());
        return map;
    }

    /** Reloads the room's red packets: the count of those that open now and the countdown to the next. */
    public void refresh() {
        requests.add(api.queryEntityList(true, roomParams(), LIST_PATH, LuckyPkg.class)
                .subscribe(list -> {
                    packages.clear();
                    packages.addAll(list);
                    if (isPanelShowing()) {
                        // The adapter gets its own copy, so later changes to packages do not alter
                        // the list it shows.
                        panelAdapter.setNewData(new ArrayList<>(list));
                    }
                    // Example: durations "0", "30", "12", "abc" parse to 0, 30, 12, 0, giving
                    // ready = 2 and next = 12; with no packets both stay 0.
                    int ready = 0;
                    long next = 0;
                    for (LuckyPkg p : list) {
                        long wait = parseSeconds(p.getDuration());
                        if (wait <= 0) {
                            ready++;
                        } else if (next == 0 || wait < next) {
                            next = wait;
                        }
                    }
                    if (callback != null) {
                        // Any ready packet makes the countdown 0; otherwise the shortest positive
                        // wait is reported, or 0 if the list is empty.
                        callback.onTimeChanged(ready > 0 ? 0 : next);
                        callback.onRpCountChanged(ready);
                    }
                }, (ErrorConsumer) e -> ToastUtils.show(e.getErrorMsg())));
    }

    /**
     * Null, blank or non-numeric text gives 0, and so does "0"; a negative number such as "-5"
     * passes through. All of these count as ready.
     */
    private static long parseSeconds(String seconds) {
        try {
            return TextUtils.isEmpty(seconds) ? 0 : Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isPanelShowing() {
        return panel != null && panel.isShowing();
    }

    /** Shows the room's packets (reloaded while it shows); tapping one that is ready opens it. */
    public void showPanel() {
        // requireContext would throw on a fragment that is not attached.
        if (host == null || !host.isAdded()) {
            return;
        }
        RecyclerView list = new RecyclerView(host.requireContext());
        list.setLayoutManager(new LinearLayoutManager(host.requireContext()));
        panelAdapter = new LuckyPkgListAdapter(new ArrayList<>(packages));
        panelAdapter.setOnItemClickListener((a, v, position) -> receive(panelAdapter.getItem(position)));
        list.setAdapter(panelAdapter);
        panel = new Dialog(host.requireContext());
        panel.setContentView(list);
        panel.show();
        // Called after show(), so isPanelShowing is true when the answer arrives and the adapter
        // receives the fresh list.
        refresh();
    }

    private void receive(LuckyPkg pkg) {
        // A packet still counting down is not sent to the server.
        if (pkg == null || parseSeconds(pkg.getDuration()) > 0) {
            return;
        }
        Map<String, Object> map = roomParams();
        map.put("id", pkg.getId());
        requests.add(api.queryEntity(false, map, RECEIVE_PATH, LuckyPkgResult.class)
                .subscribe(result -> {
                    hidePanel();
                    LiveRoomParams room = BundleUtils.getArgument(host.getArguments(), LiveRoomParams.class);
                    // Without room arguments the bus key ends in an empty suffix, so only a
                    // listener on that bare key receives the result.
                    String uuid = room == null ? "" : room.getLiveUUID();
                    LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + uuid, LuckyPkgResult.class).post(result);
                    // Reloads so the count and countdown no longer include the packet just taken.
                    refresh();
                }, (ErrorConsumer) e -> ToastUtils.show(e.getErrorMsg())));
    }

    public void hidePanel() {
        if (panel != null) {
            panel.dismiss();
        }
        // Clearing the field makes isPanelShowing false and makes the next showPanel build a new
        // dialog.
        panel = null;
    }

    public void onOrientationChanged(boolean isLandscape) {
        landscape = isLandscape;
    }

    public void release() {
        hidePanel();
        // Disposes pending requests, so their handlers no longer run after release.
        requests.clear();
        callback = null;
    }
}
