/*
 * Reloads data on a repeating timer: after initViewData, each tick calls loadData and posts the
 * next tick through a LifecycleHandler bound to this fragment.
 */
package com.valnetra.sports.common.base;

public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {
    /**
     * 5 * 60 * 1000 = 300000 ms, one reload every five minutes.
     */
    int refreshIntervalMillis=5*60*1000;
    LifecycleHandler refreshHandler;

    private void scheduleRefresh(){
        if(refreshHandler==null){
            refreshHandler=new LifecycleHandler(this);
        }
        refreshHandler.postDelayed(this::refreshAndSchedule,refreshIntervalMillis);
    }

    private void refreshAndSchedule(){
        loadData();
        scheduleRefresh();
    }

    @Override
    public void initViewData(){
        super.initViewData();
        scheduleRefresh();
    }
}
