/*
 * Runs a countdown on a Handler bound to the Looper of the thread that creates the timer. start
 * fixes an absolute finish time on the elapsedRealtime clock and posts message 1. Each handled
 * message works out the time left, calls onTick and posts itself again one period later, until the
 * time runs out and onFinish is called. Subclasses override onTick and onFinish. cancel removes
 * the queued message and sets state 1. The handler reaches the timer only through a WeakReference,
 * so a queued message does not keep the timer reachable.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * 定时器
 * state 0：未开始 1：已停止 2：运行中 4：已完成
 */
public class CountDownTimer2 {
    /**
     * Total run length in ms, written by setDuration; start adds it to elapsedRealtime to get
     * finishTime.
     */
    private long tickInterval;
    /**
     * Tick period in ms, written by setTickInterval; the handler waits about this long between
     * onTick calls.
     */
    private long duration;
    private long finishTime;
    private final TickHandler handler = new TickHandler(new WeakReference<CountDownTimer2>(this));
    private int state = 0;

    private static class TickHandler extends Handler {
        WeakReference<CountDownTimer2> owner;
        private TickHandler(WeakReference<CountDownTimer2> owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            synchronized (this) {

                if (owner.get() == null) {
                    return;
                }

                try {
                    // Time left is rounded half up to whole seconds and scaled back to ms, so
                    // 2,499 ms left becomes 2000 and 2,500 becomes 3000; onTick therefore always
                    // receives whole-second values.
                    long millisLeft = Long.parseLong(multiply3(divide2(owner.get().finishTime - SystemClock.elapsedRealtime(),1000,0),"1000"));

                    if (millisLeft <= 0) {
                        owner.get().onFinish();

                        owner.get().state = 4;
                    } else if (millisLeft < owner.get().duration) {

                        // With less than one period left, onTick is skipped and one last message
                        // is queued for the moment time runs out; handling it reaches the finish
                        // branch.
                        sendMessageDelayed(obtainMessage(1), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        owner.get().onTick(millisLeft);

                        // The time onTick took is subtracted from the period: with a 1000 ms
                        // period and a 150 ms onTick, the next message comes 850 ms later. If
                        // onTick ran longer than the period, whole periods are added until the
                        // delay is not negative, so missed ticks are skipped; the duration > 0
                        // check keeps that loop from spinning when the period is 0.
                        long delay = lastTickStart + owner.get().duration - SystemClock.elapsedRealtime();

                        while (delay < 0 && owner.get().duration > 0) delay += owner.get().duration;

                        // If onTick called cancel, state is now 1 and no further message is
                        // queued.
                        if (owner.get().state != 1) {
                            sendMessageDelayed(obtainMessage(1), delay);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }

    /**
     * Only the queued message is removed; onFinish is not called.
     */
    public final void cancel(){
        handler.removeMessages(1);

        state = 1;
    }

    /**
     * Ignored while running (state 2). The value is stored in duration, the field the handler uses
     * as its tick period.
     */
    public CountDownTimer2 setTickInterval(long tickInterval) {
        if(state == 2){

            return this;
        }

        this.duration = tickInterval;

        return this;
    }

    /**
     * Ignored while running (state 2). The value is stored in tickInterval, the total length that
     * start counts down.
     */
    public CountDownTimer2 setDuration(long duration) {
        if(state == 2){

            return this;
        }

        this.tickInterval = duration;

        return this;
    }

    /**
     * A total length of zero or less calls onFinish at once and leaves state as it was. Otherwise
     * any queued message is removed first, so calling start again restarts from the full length;
     * the first tick runs as soon as the Looper handles the new message.
     */
    public final synchronized CountDownTimer2 start() {
        if (tickInterval <= 0) {
            onFinish();
            return this;
        }
         finishTime = tickInterval + SystemClock.elapsedRealtime();
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
        state = 2;
        return this;
    }

    public int getState() {
        return state;
    }

    /**
     * Divides to the given scale with half-up rounding and returns the decimal string; on any
     * failure, such as division by zero, it prints the exception and returns "0".
     */
    private static String divide2(Object divisor, Object divided, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        String d = "0";
        try {
            BigDecimal divisor_bd = new BigDecimal(String.valueOf(divisor));

            BigDecimal divided_bd = new BigDecimal(String.valueOf(divided));

            d = divisor_bd.divide(divided_bd, scale, BigDecimal.ROUND_HALF_UP)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Multiplies two values whose String.valueOf forms are decimals; on any parse failure it
     * prints the exception and returns "0".
     */
    private static String multiply3(Object divisor, Object divided) {

        String d = "0";
        try {
            d = new BigDecimal(String.valueOf(divisor)).multiply(new BigDecimal(String.valueOf(divided)))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;

    }
}
