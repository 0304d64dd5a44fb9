// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib with short names), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SVGAParser: loads animations; {@code o_2.d.b()} is the shared parser, which {@link #v} gives
 * a context.
 */
public class o_2 {

    /** The parser's companion: hands out the shared parser. */
    public static final Companion d = new Companion();

    /** Told when an animation is loaded, or failed to load. */
    public interface c_2 {
        void a(s_2 videoItem);

        void onError();
    }

    /** Companion of the parser. */
    public static final class Companion {
        private final o_2 shared = new o_2();

        Companion() {
        }

        /** shareParser. */
        public o_2 b() {
            return shared;
        }
    }

    private Context context;

    /** init: the context whose assets are read. */
    public void v(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** decodeFromAssets: loads the named asset and reports it to the callback. */
    public void n(String assetName, c_2 callback) {
        if (context == null) {
            callback.onError();
            return;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            callback.a(new s_2(out.toByteArray()));
        } catch (IOException e) {
            callback.onError();
        }
    }
}
