/*
 * Limits tracked activities and fragments to two: each attached owner is observed and appended to
 * a shared list, and when a third arrives the oldest is taken out and finished. One lazily created
 * instance holds the list, and an owner's onDestroy removes it from that list. Once the list is
 * empty, both the list and the instance are dropped, so the next attach starts afresh.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class LifecycleAutoManager implements DefaultLifecycleObserver {

    private static LifecycleAutoManager instance;
    private List<LifecycleOwner> owners;
    /**
     * Limit enforced by trimOwners, also used as the list's initial capacity.
     */
    private static int maxTrackedOwners = 2;

    private LifecycleAutoManager() {

    }

    private void clearState() {
        owners = null;
        // Dropping the instance makes the next attach build a new one.
        instance = null;
    }

    public static void attach(LifecycleOwner owner) {
        if (instance == null) {
            instance = new LifecycleAutoManager();
        }

        if (instance.getOwners() == null) {
            instance.setOwners(new ArrayList<>(maxTrackedOwners));
        }
        // Only ComponentActivity and Fragment owners are tracked; any other owner is left alone.
        boolean isAllow = owner instanceof ComponentActivity
                || owner instanceof Fragment;
        if (isAllow) {
            instance.register(owner);
        }
    }

    private List<LifecycleOwner> getOwners() {
        return owners;
    }

    private void setOwners(List<LifecycleOwner> owners) {
        this.owners = owners;
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unregister(owner);
    }

    private void finishOwner(LifecycleOwner owner) {
        boolean isAllow = owner != null;
        if(isAllow) {
            // The observer goes first, so the onDestroy that finishing triggers does not reach
            // unregister for an owner already off the list.
            owner.getLifecycle().removeObserver(this);
            if(owner instanceof ComponentActivity) {
                Activity activity = (ComponentActivity) owner;
                // An activity already finishing or destroyed is left as it is.
                if(!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            } else if(owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                if(!fragment.isRemoving() && !fragment.isDetached()) {
                    FragmentManager manager = fragment.getFragmentManager();
                    if(manager != null) {
                        // commitAllowingStateLoss lets the removal proceed even after the fragment
                        // manager has saved its state, where commit would throw.
                        manager.beginTransaction().detach(fragment).remove(fragment).commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    // Finishes the oldest owners until at most maxTrackedOwners remain
    private void trimOwners() {
        // Index 0 is the earliest registered owner: with A and B tracked, registering C leaves B
        // and C and finishes A.
        while (owners.size() > maxTrackedOwners) {
            LifecycleOwner owner = owners.remove(0);
            finishOwner(owner);
        }
        // Only after unregister can the list be empty here, since register always adds an owner
        // first.
        if(owners.isEmpty()) {
            clearState();
        }
    }
    private void register(LifecycleOwner owner) {
        // Observing before adding lets the owner's onDestroy reach unregister later.
        owner.getLifecycle().addObserver(this);
        owners.add(owner);
        trimOwners();
    }


    private void unregister(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // Removes every occurrence of an owner that was registered twice.
        while (owners.remove(owner)) {
        }
        // After a removal the list is within the limit, so this call only clears the shared state
        // once the last owner is gone.
        trimOwners();
    }
}
