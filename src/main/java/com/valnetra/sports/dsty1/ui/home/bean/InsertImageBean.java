package com.valnetra.sports.dsty1.ui.home.bean;

import io.reactivex.disposables.Disposable;

/**
 * One step of inserting picked images into the article editor: state (1 measure, 2 insert the path in data, 3 done, 4 data is the running subscription, other failure with the error in data).
 */
public class InsertImageBean {
    private Object data;
    private int state;

    public InsertImageBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getState() {
        return state;
    }
}
