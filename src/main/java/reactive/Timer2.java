package reactive;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * One-shot delays as RxJava streams.
 */
public final class Timer2 {

    private Timer2() {
    }

    /** Emits 0 once after the delay (on RxJava's computation scheduler). */
    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }
}
