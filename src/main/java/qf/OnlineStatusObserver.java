package qf;

import android.util.Log;

import com.valnetra.sports.common.im.BaseImClient;
import com.valnetra.sports1.app.service.LiveRoomService;

import imcore.UserStatusObserver;

/**
 * Watches the IM connection of the chat service and logs each change of the user's online status
 * (with the client that reported it).
 */
public class OnlineStatusObserver implements UserStatusObserver {

    private final BaseImClient client;
    private final LiveRoomService service;

    public OnlineStatusObserver(BaseImClient client, LiveRoomService service) {
        this.client = client;
        this.service = service;
    }

    /** The IM user's status changed (connected, connecting, offline, kicked ...). */
    public void onStatusChanged(int status) {
        Log.i("OnlineStatusObserver", (client == null ? "IM" : client.getIMName()) + " status " + status
                + (client != null && client.isConnected() ? " (connected)" : ""));
    }
}
