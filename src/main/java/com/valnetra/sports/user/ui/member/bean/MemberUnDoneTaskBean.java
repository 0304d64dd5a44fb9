/*
 * Pending member tasks in five lists that all share one entry type, published by
 * MemberVM.loadUnDoTasks on undoTasksData. Each entry carries a name, description, reward value
 * and finished flag, which UnDoTaskAdapter turns into a row.
 */
package com.valnetra.sports.user.ui.member.bean;

import java.util.List;

/**
 * MemberUnDoneTaskBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberUnDoneTaskBean {
    /**
     * Each list is null when the data lacks it, since none has an initializer; check before
     * handing one to an adapter.
     */
    private List<MemberUnDoneTaskBean.DailyTaskDetailListBean> dailyTaskDetailList;
    private List<MemberUnDoneTaskBean.DailyTaskDetailListBean> firstTaskDetailList;
    /**
     * The field and its getter keep the onthly spelling, so code reading this list must call
     * getOnthlyTaskDetailList.
     */
    private List<MemberUnDoneTaskBean.DailyTaskDetailListBean> onthlyTaskDetailList;
    private List<MemberUnDoneTaskBean.DailyTaskDetailListBean> timesTaskDetailList;
    private List<MemberUnDoneTaskBean.DailyTaskDetailListBean> weeklyTaskDetailList;

    public List<MemberUnDoneTaskBean.DailyTaskDetailListBean> getDailyTaskDetailList() {
        return dailyTaskDetailList;
    }

    public List<MemberUnDoneTaskBean.DailyTaskDetailListBean> getFirstTaskDetailList() {
        return firstTaskDetailList;
    }

    public List<MemberUnDoneTaskBean.DailyTaskDetailListBean> getOnthlyTaskDetailList() {
        return onthlyTaskDetailList;
    }

    public List<MemberUnDoneTaskBean.DailyTaskDetailListBean> getTimesTaskDetailList() {
        return timesTaskDetailList;
    }

    public List<MemberUnDoneTaskBean.DailyTaskDetailListBean> getWeeklyTaskDetailList() {
        return weeklyTaskDetailList;
    }

    /**
     * DailyTaskDetailListBean entry of MemberUnDoneTaskBean.
     */
    public static class DailyTaskDetailListBean {
        private String taskName;
        private String taskDesc;
        private String rewardValue;
        /**
         * False unless the data sets it; UnDoTaskAdapter shows the description while it is false.
         */
        private boolean finished;

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
