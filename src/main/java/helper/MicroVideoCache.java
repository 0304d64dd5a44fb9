package helper;

import com.valnetra.sports.micro_video.bean.MicroVideo;

import java.util.Map;

import track.TrackUtils;

/**
 * What the short-video player screen was opened with: the list handed over by the list screen
 * (see {@link TrackUtils}) and the author / start position in the screen's parameters.
 */
public final class MicroVideoCache {

    private MicroVideoCache() {
    }

    public static java.util.List<MicroVideo> getVideoList() {
        return TrackUtils.getVideoList();
    }

    /** The author whose videos are shown, or "" when the screen is not an author's list. */
    public static String getUserId(Map<String, String> params) {
        String userId = params == null ? null : params.get(TrackUtils.KEY_USER_ID);
        return userId == null ? "" : userId;
    }

    /** Index of the video to start at; -1 when not given. */
    public static int getPosition(Map<String, String> params) {
        String value = params == null ? null : params.get(TrackUtils.KEY_POSITION);
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
