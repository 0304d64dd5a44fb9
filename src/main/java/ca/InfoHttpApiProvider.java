/*
 * Forwards attention changes for an id to a NewsApi instance, and is registered under a router
 * path so other modules can reach it. postRequest calls cancelAttention, getRequest calls
 * addAttention, and each reports through the caller's callback.
 */
package ca;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import ke.IInfoHttpApiProvider;

import callback.ApiCallback2;

import app.news.api.NewsApi;

// 对外暴露的方法
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpApiProvider implements IInfoHttpApiProvider {
    private Context context;
    private NewsApi httpApi = new NewsApi();
    @Override
    public void postRequest(int id, ApiCallback2 callback) {
        httpApi.cancelAttention(id,callback);
    }

    @Override
    public void getRequest(int id, ApiCallback2 callback) {
        httpApi.addAttention(id, callback);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
