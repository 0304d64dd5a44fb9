package progress;

/**
 * Progress of a transfer: bytes done of the total (total -1 when unknown).
 */
public class ProgressInfo {

    private final long current;
    private final long total;

    public ProgressInfo(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    /** 0 to 100; 0 while the total is unknown. */
    public int getPercent() {
        if (total <= 0) {
            return 0;
        }
        return (int) Math.min(100, current * 100 / total);
    }
}
