package task;

/**
 * A piece of work with one input: a background step that turns the input into a result, and a
 * main-thread step that receives the result. Run it with {@code async.AsyncRunner}.
 * <p>
 * Callers name the steps differently; each name hands on to the next, so overriding any one of
 * them works: background doInBackground → run → runInBackground → load, main thread
 * onPostExecute → onResult → save.
 */
public abstract class BackgroundTask<P, R> {

    private final P param;

    protected BackgroundTask(P param) {
        this.param = param;
    }

    /** The input given when the task was made. */
    public P getParam() {
        return param;
    }

    public R doInBackground(P param) {
        return run(param);
    }

    public R run(P param) {
        return runInBackground(param);
    }

    public R runInBackground(P param) {
        return load(param);
    }

    public R load(P param) {
        return null;
    }

    public void onPostExecute(R result) {
        onResult(result);
    }

    public void onResult(R result) {
        save(result);
    }

    public void save(R result) {
    }
}
