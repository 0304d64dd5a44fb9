/*
 * While data is loading, a new listener goes to loader.listenWhileLoading and the end-of-load
 * event to loader.loadFinished, each after the base log line. startLoad2 still returns false.
 */
package app.loader.state;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;

/**
 * 正在加载数据的状态
 **/
public class LoadingState extends BaseLoadState {
    @Override
    public boolean listenData2(PreloadCallback listener) {
        super.listenData2(listener);
        return loader.listenWhileLoading(listener);
    }

    @Override
    public boolean dataLoadFinished2() {
        super.dataLoadFinished2();
         return loader.loadFinished();
    }

    public LoadingState(PreloadWorker<?> l) {
        super(l);
    }

    @Override
    public String name() {
        return "StateLoading";
    }
}
