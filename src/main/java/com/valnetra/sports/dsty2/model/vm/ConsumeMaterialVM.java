/*
 * Pages through consumed materials on top of LoadMoreVM. fetchData takes the base request
 * parameters, adds isAll set to 1 and passes the result to the repository with the LoadMoreVM
 * callback. materialKey is only stored here.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.MaterialData;

import repository.ChatRepository;

import java.util.Map;

public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {

    protected ChatRepository api = new ChatRepository();

    private String materialKey;

    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> map = createRequestParams();
        // Added after createRequestParams, so it overrides any isAll the base parameters carry.
        map.put("isAll", "1");
        addDisposable(api.getConsumeMaterials(map, createCallback()));
    }


    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }
}
