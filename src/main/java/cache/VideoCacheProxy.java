/*
 * Prefetches the opening bytes of http or https videos into a video-cache folder under the app's
 * cache directory. get makes one proxy per caller while all proxies share one lazily built
 * OkHttpClient; preload skips URLs that already have a nonempty file, sends a ranged request and
 * tracks the call until its callback, which streams at most PRELOAD_BYTES into the file. release
 * cancels the tracked calls, so it stops only preloads started before it.
 */
package cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Warms the start of videos: {@link #preload(String)} fetches the first part of a video into the
 * app's cache folder so that playback can start sooner; {@link #release()} stops what is running.
 */
public final class VideoCacheProxy {

    private static final String TAG = "VideoCacheProxy";
    /**
     * 512 * 1024 = 524288 bytes; the Range header below asks for bytes 0-524287, exactly this
     * many.
     */
    private static final long PRELOAD_BYTES = 512 * 1024;
    private static OkHttpClient client;

    private final File dir;
    private final List<Call> calls = new ArrayList<>();

    private VideoCacheProxy(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    /** A proxy for this screen; call {@link #release()} when the screen ends. */
    public static VideoCacheProxy get(Context context) {
        synchronized (VideoCacheProxy.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        return new VideoCacheProxy(context);
    }

    /** The cache file for a URL. */
    private File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + ".part");
    }

    /** Fetches the first part of the video unless it is cached already; http(s) URLs only. */
    public void preload(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        final File target = fileFor(url);
        if (target.exists() && target.length() > 0) {
            return;
        }
        Request request = new Request.Builder().url(url).header("Range", "bytes=0-" + (PRELOAD_BYTES - 1)).build();
        Call call = client.newCall(request);
        synchronized (calls) {
            // Tracked before enqueue so release can cancel it even before any callback runs.
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                forget(c);
                Log.w(TAG, "preload failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Removed first on both paths so the list holds only calls still running; a call
                // cancelled by release still reaches onFailure.
                forget(c);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    // The folder is created lazily, on the first successful response.
                    if (!dir.exists() && !dir.mkdirs()) {
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        long left = PRELOAD_BYTES;
                        int n;
                        // Each read is capped at min(8192, left), so a server that ignores Range
                        // still writes only 524288 bytes: 64 full reads bring left to 0.
                        while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                            out.write(buf, 0, n);
                            left -= n;
                        }
                    }
                } catch (IOException e) {
                    Log.w(TAG, "preload write failed: " + e.getMessage());
                    // Deleting the partial file matters because preload treats any nonempty file
                    // as already cached.
                    target.delete();
                }
            }
        });
    }

    private void forget(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /** Cancels every preload still running. */
    public void release() {
        synchronized (calls) {
            for (Call c : calls) {
                c.cancel();
            }
            calls.clear();
        }
    }
}
