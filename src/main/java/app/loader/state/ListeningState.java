/*
 * While in this state, a new listener is passed to loader.listenWhileDispatching and the
 * end-of-load event to loader.dispatchFinished, each after the base log line. startLoad2 keeps the
 * base false.
 */
package app.loader.state;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;

/**
 * 监听中的状态
 **/
public class ListeningState extends BaseLoadState {
    @Override
    public boolean listenData2(PreloadCallback listener) {
        super.listenData2(listener);
        return loader.listenWhileDispatching(listener);
    }

    @Override
    public boolean dataLoadFinished2() {
        super.dataLoadFinished2();
        return loader.dispatchFinished();
    }

    public ListeningState(PreloadWorker<?> l) {
        super(l);
    }

    @Override
    public String name() {
        return "StateListening";
    }
}
