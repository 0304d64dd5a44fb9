package loading;

import android.view.View;

/**
 * Builds a {@link LoadingHelper} for a view; build() shows it at once.
 */
public final class LoadingHelperBuilder {

    private final View target;
    private int layoutRes;
    private long timeoutMs;
    private boolean retryEnabled;
    private int backgroundColorRes;
    private int topMargin;

    private LoadingHelperBuilder(View target) {
        this.target = target;
    }

    public static LoadingHelperBuilder with(View target) {
        return new LoadingHelperBuilder(target);
    }

    /** The layout shown while loading. */
    public LoadingHelperBuilder setEmptyLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Shortest time (ms) the layout stays once shown. */
    public LoadingHelperBuilder setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public LoadingHelperBuilder setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    /** Colour resource of the layout's background. */
    public LoadingHelperBuilder setBackgroundColor(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public LoadingHelperBuilder setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public LoadingHelper build() {
        LoadingHelper helper = new LoadingHelper(target, layoutRes, timeoutMs, retryEnabled, backgroundColorRes, topMargin);
        helper.show();
        return helper;
    }
}
