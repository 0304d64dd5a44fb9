/*
 * The contract every loader state implements. name gives the label used in log lines, and each
 * event method returns a boolean, which is false in the BaseLoadState defaults.
 */
package app.loader.state;

import app.loader.listener.PreloadCallback;

/**
 * 加载状态的接口
 */
public interface LoadState {

    String name();
    /**
     * 加载之前，需要判断这个状态下，是否能够开始加载
     **/
    boolean startLoad2();

    /**
     * 数据加载结束时，通知当前状态
     **/
    boolean dataLoadFinished2();

    /**
     * 注册数据监听者
     **/
    boolean listenData2(PreloadCallback listener);

    boolean destroy();
}
