// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads animations; {@code SVGAParser.Companion.shareParser()} is the shared parser, which {@link #init} gives
 * a context.
 */
public class SVGAParser {

    /** The parser's companion: hands out the shared parser. */
    public static final Companion Companion = new Companion();

    /** Told when an animation is loaded, or failed to load. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Companion of the parser. */
    public static final class Companion {
        private final SVGAParser shared = new SVGAParser();

        Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }

    private Context context;

    /** The context whose assets are read. */
    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Loads the named asset and reports it to the callback. */
    public void decodeFromAssets(String assetName, ParseCompletion callback) {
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
            callback.onComplete(new SVGAVideoEntity(out.toByteArray()));
        } catch (IOException e) {
            callback.onError();
        }
    }
}
