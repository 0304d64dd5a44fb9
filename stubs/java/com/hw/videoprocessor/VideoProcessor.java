// Stand-in for VideoProcessor (com.hw.videoprocessor); not served. Transcoding is a
// codec's job: this copies the input when asked for the whole clip at normal speed and refuses anything else.
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video processor entry: {@code VideoProcessor.processor(context)} starts a processing request.
 */
public final class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    /** One processing request: input, output, time range (ms), speed, audio speed change. */
    public static final class Processor {
        private final Context context;
        private String input;
        private String output;
        private int startTimeMs;
        private Integer endTimeMs;
        private float speed = 1f;
        private boolean changeAudioSpeed;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor startTimeMs(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        public Processor endTimeMs(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        public Processor speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Processor changeAudioSpeed(boolean changeAudioSpeed) {
            this.changeAudioSpeed = changeAudioSpeed;
            return this;
        }

        /** Writes the result to the output path. */
        public void process() throws IOException {
            if (input == null || output == null) {
                throw new IllegalStateException("input and output must be set");
            }
            if (startTimeMs != 0 || speed != 1f) {
                throw new UnsupportedOperationException("Re-encoding is not available");
            }
            File out = new File(output);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }
}
