/*
 * A listener that registers in this state gets its answer from loader.deliverNow(listener), after
 * the base log line. The start and finish events keep the base log-and-false behaviour.
 */
package app.loader.state;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;

/**
 * 数据加载完毕的状态
 **/
public class DoneState extends BaseLoadState {
    @Override
    public boolean listenData2(PreloadCallback listener) {
        super.listenData2(listener);
        return loader.deliverNow(listener);
    }

    public DoneState(PreloadWorker<?> l) {
        super(l);
    }

    @Override
    public String name() {
        return "StateDone";
    }



}
