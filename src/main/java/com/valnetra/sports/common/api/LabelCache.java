/*
 * Keeps one process-wide list of label beans in memory, backed by a JSON string in SpHelper
 * preferences. getLabels loads the stored JSON only while the in-memory list is null, and
 * saveLabels replaces the list and rewrites the stored copy.
 */
package com.valnetra.sports.common.api;

import android.text.TextUtils;

import com.valnetra.sports.common.api.bean.NewLableBean;

import java.util.List;

import storage.SpHelper;
import util.JsonUtils2;

public class LabelCache {

    private static LabelCache instance = new LabelCache();
    private List<NewLableBean> labels;

    private LabelCache() {
    }

    public static LabelCache getInstance() {
        return instance;
    }

    public List<NewLableBean> getLabels() {
        // Labels stay null when nothing is stored or parsing fails, so the read is retried on the
        // next call and callers must handle null.
        if (labels == null) {
            String json = SpHelper.getString("NewLableBeans");
            try {
                if (!TextUtils.isEmpty(json)) {
                    labels = JsonUtils2.parseList(json, NewLableBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return labels;
    }

    public void saveLabels(List<NewLableBean> labels) {
        this.labels = labels;
        try {
            SpHelper.putString("NewLableBeans", JsonUtils2.toJson(labels));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
