/*
 * Tells registered listeners whether the active network is available whenever this receiver gets a
 * broadcast. ConnectivityManager is queried through the application context. Listeners are held in
 * a set of weak references, so registering does not keep them alive, and references whose listener
 * was collected are skipped. Each listener call has its own try block, so one throwing listener
 * does not stop the rest. Before notifying, onReceive also reads NetworkInfo for every known
 * network, one try block per network.
 */
package com.valnetra.sports.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * WeakReference compares by identity, so adding the same listener twice stores two separate
     * entries.
     */
    private Set<WeakReference<NetworkStateListener>> listeners = new HashSet<>();

    public void removeListener(NetworkStateListener listener) {
        try {
            if (listeners != null) {
                WeakReference<NetworkStateListener> targetWeakReference = null;
                for (WeakReference<NetworkStateListener> weakReference : listeners) {
                    if (weakReference == null) continue;
                    // Compares referents by identity; if several entries hold the listener, only
                    // the last one found in iteration order is removed.
                    if (weakReference.get() == listener) {
                        targetWeakReference = weakReference;
                    }
                }

                // 移除掉指定的保持弱引用的对象
                if (targetWeakReference != null) {
                    listeners.remove(targetWeakReference);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] allNetworks = connectivityManager.getAllNetworks();

        // Every lookup sits in its own try, so one failing network does not skip the rest.
        if (allNetworks != null) {
            for (int i = 0; i < allNetworks.length; i++) {
                try {
                    NetworkInfo info = connectivityManager.getNetworkInfo(allNetworks[i]);
                    if (info != null) {
                        new StringBuilder().append(info.getTypeName()).append(" connect is ").append(info.isConnected()); // 网络名称 以及 联网状态
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // False when there is no active network, and also when one exists but reports itself
            // unavailable.
            boolean isAva = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
            if (listeners != null) {
                for (WeakReference<NetworkStateListener> listener : listeners) {
                    if (listener == null) continue;
                    try {
                        NetworkStateListener l = listener.get();
                        // Collected listeners are skipped here but their empty references stay in
                        // the set.
                        if (l == null) continue;
                        l.onNetworkStateChanged(isAva);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No duplicate check is made; see the note on the set.
     */
    public void addListener(NetworkStateListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public interface NetworkStateListener {
        /**
         * 网络状态发生变化
         *
         * @param isAva 网络是否可用
         */
        void onNetworkStateChanged(boolean isAva);
    }
}
