package anim;

import android.view.View;

/**
 * Short animations that draw the eye to a score change: a blink for the team that scored and a
 * pulse for a changed score.
 */
public final class ScoreAnimator {

    private ScoreAnimator() {
    }

    /** Blinks the team name three times. */
    public static void animateTeamName(View nameView, Object match) {
        if (nameView == null) {
            return;
        }
        nameView.animate().cancel();
        nameView.setAlpha(1f);
        blink(nameView, 3);
    }

    private static void blink(View view, int times) {
        if (times <= 0) {
            view.setAlpha(1f);
            return;
        }
        view.animate().alpha(0.2f).setDuration(250L)
                .withEndAction(() -> view.animate().alpha(1f).setDuration(250L)
                        .withEndAction(() -> blink(view, times - 1)).start())
                .start();
    }

    /** Pulses the battle score; {@code strong} makes it grow more. */
    public static void highlightBattleScore(View scoreView, boolean strong) {
        pulse(scoreView, strong ? 1.4f : 1.2f);
    }

    /** Pulses the score; {@code strong} makes it grow more. */
    public static void highlightScore(View scoreView, boolean strong) {
        pulse(scoreView, strong ? 1.4f : 1.2f);
    }

    private static void pulse(View view, float scale) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(300L)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start())
                .start();
    }
}
