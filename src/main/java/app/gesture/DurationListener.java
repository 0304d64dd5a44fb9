/*
 * Callbacks for a timed span's start and end, with duration limits.
 */
package app.gesture;

public interface DurationListener {

    void onDurationStart(long minDuration);

    void onDurationEnd(long maxDuration);

}
