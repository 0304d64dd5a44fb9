package sound;

import android.media.MediaPlayer;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import app.resources.SoundIds;

/**
 * Goal sounds: maps a voice setting key to its sound and plays a sound once.
 */
public final class SoundPlayer {

    private SoundPlayer() {
    }

    /**
     * The sound of a voice setting: Voice_Default the standard goal sound, Whistle, Tum,
     * Broadcast, Horn and Win the five alternatives; Voice_Silence and unknown keys give 0 (none).
     */
    public static int resolve(String key) {
        if (key == null) {
            return 0;
        }
        switch (key) {
            case "Voice_Default":
                return SoundIds.f_goal_host;
            case "Voice_Whistle":
                return SoundIds.f_goal_opt1;
            case "Voice_Tum":
                return SoundIds.f_goal_opt2;
            case "Voice_Broadcast":
                return SoundIds.f_goal_opt3;
            case "Voice_Horn":
                return SoundIds.f_goal_opt4;
            case "Voice_Win":
                return SoundIds.f_goal_opt5;
            default:
                return 0;
        }
    }

    /** Plays the raw sound once; 0 plays nothing. */
    public static void play(int soundRes) {
        if (soundRes == 0) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(ResourceUtils.getContext(), soundRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
