/*
 * Acts on startLoad2: after the base log line it returns loader.doStartLoad(). Listen and finish
 * events are only logged and answered with false.
 */
package app.loader.state;

import app.loader.PreloadWorker;

/**
 * 默认的状态
 **/
public class InitialedState extends BaseLoadState {
    @Override
    public boolean startLoad2() {
        super.startLoad2();
        return loader.doStartLoad();
    }

    public InitialedState(PreloadWorker<?> l) {
        super(l);
    }

    @Override
    public String name() {
        return "StatusInitialed";
    }
}
