/*
 * Keeps the base handling of start, finish and listen events, and overrides destroy to return
 * false without logging or calling the loader.
 */
package app.loader.state;

import app.loader.PreloadWorker;

/**
 * 加载器处于 Destroy 的状态
 **/
public class DestroyedState extends BaseLoadState {
    public DestroyedState(PreloadWorker<?> l) {
        super(l);
    }


    @Override
    public boolean destroy() {
        return false;
    }

    @Override
    public String name() {
        return "StateDestroyed";
    }

}
