/*
 * Behaves the same as DoneState: listenData2 logs, then returns loader.deliverNow(listener), and
 * the other events keep the base behaviour. Only name() differs.
 */
package app.loader.state;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;

/**
 * 加载完毕的状态
 **/
public class LoadCompletedState extends BaseLoadState {
    @Override
    public boolean listenData2(PreloadCallback listener) {
        super.listenData2(listener);
        return loader.deliverNow(listener);
    }

    public LoadCompletedState(PreloadWorker<?> l) {
        super(l);
    }

    @Override
    public String name() {
        return "StateLoadCompleted";
    }
}
