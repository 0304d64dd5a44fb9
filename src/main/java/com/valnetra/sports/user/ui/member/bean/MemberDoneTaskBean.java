package com.valnetra.sports.user.ui.member.bean;

/**
 * MemberDoneTaskBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberDoneTaskBean {
    private String finishedDate;
    private int taskId;
    private String taskName;
    private String taskType;
    private String value;

    public String getFinishedDate() {
        return finishedDate;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getValue() {
        return value;
    }
}
