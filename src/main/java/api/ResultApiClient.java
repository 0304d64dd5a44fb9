package api;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request services that answer through a {@link ResultCallback}: builds the request
 * values, runs a request on the IO thread and hands the answer or the error to the callback on
 * the main thread.
 */
public class ResultApiClient extends ApiClient {

    /** Request values from key, value pairs; a pair with a null value is left out. */
    protected static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        return map;
    }

    /** The caller's string values as request values (empty for null). */
    protected static Map<String, Object> copy(Map<String, String> params) {
        return params == null ? new HashMap<>() : new HashMap<String, Object>(params);
    }

    /** One object from the path. */
    protected <T> Disposable one(boolean get, String path, Map<String, Object> params, Class<T> type, ResultCallback<T> cb) {
        return run(queryEntity(get, params, path, type), cb);
    }

    /** A list from the path. */
    protected <T> Disposable list(boolean get, String path, Map<String, Object> params, Class<T> type, ResultCallback<List<T>> cb) {
        return run(queryEntityList(get, params, path, type), cb);
    }

    /** Runs the request on the IO thread; the answer or the error reaches the callback on the main thread. */
    protected <T> Disposable run(Observable<T> observable, ResultCallback<T> cb) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
