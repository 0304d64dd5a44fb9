package ke;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback.ApiCallback2;

/**
 * ARouter service of the news module that other modules call for its HTTP requests
 * (follow / unfollow by id).
 */
public interface IInfoHttpApiProvider extends IProvider {

    void postRequest(int id, ApiCallback2 callback);

    void getRequest(int id, ApiCallback2 callback);
}
