/*
 * Default behaviour shared by the loader states. Each event method writes a Logger.e line made of
 * name() and the event, then returns false. Subclasses override only the events they act on. They
 * call super first so the log line is still written, then return the result of a method on the
 * PreloadWorker given to the constructor.
 */
package app.loader.state;

import app.loader.PreloadWorker;
import app.loader.listener.PreloadCallback;
import logging.Logger;

/**
 * 加载状态的基类
 **/
public abstract class BaseLoadState implements LoadState {

    protected PreloadWorker<?> loader ;

    BaseLoadState(PreloadWorker<?> l)
    {
        loader = l;
    }

    @Override
    public boolean startLoad2() {
        logTransition("startLoad()");
        return false;
    }


    @Override
    public boolean dataLoadFinished2() {
        logTransition("dataLoadFinished()");
        return false;
    }

    @Override
    public boolean listenData2(PreloadCallback listener) {
        logTransition("listenData(listener)");
        return false;
    }


    /**
     * Logs the event, then returns false for a DestroyedState and loader.doDestroy() for any other
     * state. DestroyedState also overrides this method to return false without logging.
     */
    @Override
    public boolean destroy() {
        logTransition("destroy");
        if(this instanceof DestroyedState){
            return false;
        }
        return loader.doDestroy();
    }

    private void logTransition(String method) {
        Logger.e(name() +"--->>> " +method);
    }


}
