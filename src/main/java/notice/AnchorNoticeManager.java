package notice;

/**
 * State of the anchor notice (the prompt about anchors going live): whether a fresh notice is
 * due and whether it was shown. A bus message or a sign-in refreshes it; sign-in and sign-out
 * reset it.
 */
public final class AnchorNoticeManager {

    public static final AnchorNoticeManager INSTANCE = new AnchorNoticeManager();

    private boolean pending;
    private boolean shown;
    private long refreshedAt;

    private AnchorNoticeManager() {
    }

    /** Marks a fresh notice as due. */
    public synchronized void refresh() {
        pending = true;
        refreshedAt = System.currentTimeMillis();
    }

    public synchronized void setShown(boolean shown) {
        this.shown = shown;
        if (shown) {
            pending = false;
        }
    }

    public synchronized boolean isShown() {
        return shown;
    }

    public synchronized boolean isPending() {
        return pending;
    }

    public synchronized long getRefreshedAt() {
        return refreshedAt;
    }

    /** Forgets the notice state. */
    public synchronized void reset() {
        pending = false;
        shown = false;
        refreshedAt = 0L;
    }
}
