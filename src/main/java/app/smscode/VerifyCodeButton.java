/*
 * Runs a countdown on a code-request button. bind stores the button, the phone field and
 * Resources, then posts a task to a main-thread Handler. Once a second, the task shows the seconds
 * left and keeps the button disabled and greyed. At zero the task tags the button "2" and calls
 * refreshButtonState, which enables the button only if the phone field has text. It also restores
 * the label and resets the counter for the next run.
 */
package app.smscode;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import app.resources3.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

/**
 * 验证码按钮
 */

public class VerifyCodeButton
{
    private Resources     resources;
    /**
     * Starts at 60. The task shows 60, 59 and so on down to 0, which is 61 runs spaced 1000 ms
     * apart, or about 60 seconds in total.
     */
    private long          secondsLeft   = 60;
    /**
     * Bound to the main looper, so the task updates the views on the UI thread whichever thread
     * calls bind.
     */
    private Handler       uiHandler     = new Handler(Looper.getMainLooper());
    private Runnable      countdownTask = new Runnable()
        {
            @Override
            public void run()
            {
                codeButton.setText(secondsLeft + ResourceUtils.getString(StringRes.countdown_suffix));
                codeButton.setEnabled(false);
                codeButton.setBackgroundResource(ResourceIds.bg_disabled);
                codeButton.setTextColor(resources.getColor(ColorRes.color_FF999999));

                if (secondsLeft > 0)
                {
                    // The next run is posted before the decrement below. Both run on the same
                    // looper thread, so the next run cannot start until this one returns, and it
                    // sees the decremented value.
                    uiHandler.postDelayed(this, 1000);
                } else
                {
                    // At zero the task neither reposts itself nor decrements, which ends the
                    // chain.
                    codeButton.setTag("2");
                    refreshButtonState();
                    return;
                }

                secondsLeft--;
            }
        };
    private Toast         toast         = new Toast(ResourceUtils.getContext());
    private EditText      phoneInput;
    private TextView      codeButton;

    private void refreshButtonState(String... args)
    {

        // An empty phone field keeps the button disabled even after the countdown ends.
        if (!TextUtils.isEmpty(phoneInput.getText().toString()))
        {
            codeButton.setEnabled(true);
            codeButton.setTextColor(resources.getColor(ColorRes.color_ff6b00));

            codeButton.setBackgroundResource(ResourceIds.bg_enabled);
        } else
        {
            codeButton.setEnabled(false);
            codeButton.setBackgroundResource(ResourceIds.bg_disabled);
            codeButton.setTextColor(resources.getColor(ColorRes.color_FF999999));

        }

        if (args.length > 0 && TextUtils.isEmpty(args[0]))
        {
            codeButton.setText((args[0]));
        } else
        {
            codeButton.setText(ResourceUtils.getString(StringRes.get_code));

        }

        // The reset means the next bind starts counting from 60 again.
        this.secondsLeft = 60;
    }


    /**
     * removeCallbacks drops every pending post of the task. secondsLeft and the button text are
     * left as they are, so a later bind continues from the current count.
     */
    public void cancelCountdown()
    {
        codeButton.setTag(null);
        uiHandler.removeCallbacks(countdownTask);
    }

    public void bind(TextView verifyButton, EditText phoneInput, Resources resources)
    {

        this.codeButton = verifyButton;
        this.phoneInput = phoneInput;
        this.resources = resources;

        this.codeButton.setTag("1");

        // The task reads codeButton and resources, so they are assigned first. A 0 ms post still
        // runs later on the looper, not inside bind. Calling bind again while a run is pending
        // posts a second chain of the same task.
        uiHandler.postDelayed(countdownTask, 0);

    }

    public static class Factory
    {

        public static VerifyCodeButton create()
        {
            return new VerifyCodeButton();
        }
    }

}
