/*
 * Registers a receiver for the system volume-change broadcast on the application context as soon
 * as it is built, and hands each broadcast to whatever listener setListener last stored. If the
 * given context is a LifecycleOwner, its ON_DESTROY event calls release, which clears the listener
 * and unregisters the receiver.
 */
package helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports volume changes of the device: any stream's new volume, and the media stream's volume.
 * Listening stops when the screen (if it has a lifecycle) is destroyed.
 */
public class VolumeSlideHelper {

    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /** Told the changed volume. */
    public interface VolumeListener {
        void onVolumeChanged(int volume);

        void onMediaVolumeChanged(int mediaVolume);
    }

    private final Context context;
    private final AudioManager audioManager;
    private VolumeListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Read once into a local so the null check and both calls below use the same listener
            // even if release clears the field meanwhile.
            VolumeListener l = listener;
            if (l == null || audioManager == null) {
                return;
            }
            // -1 means the broadcast named no stream; below it is handled like the media stream.
            int stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
            // Without the extra, the media stream's current volume is reported in its place.
            int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE",
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            l.onVolumeChanged(volume);
            // For example, a ring-volume broadcast (stream STREAM_RING) reaches only
            // onVolumeChanged, while STREAM_MUSIC or -1 also reaches onMediaVolumeChanged with a
            // fresh reading.
            if (stream == AudioManager.STREAM_MUSIC || stream == -1) {
                l.onMediaVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
    };

    public VolumeSlideHelper(Context context) {
        // release must unregister from this same application context, because unregisterReceiver
        // only removes a receiver registered on that context.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            });
        }
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    private void release() {
        listener = null;
        // A second release finds the receiver already unregistered, and unregisterReceiver throws
        // IllegalArgumentException.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }
}
