/*
 * Fetches one page of the user's withdrawal records. The caller's parameters become the request
 * data, the answer text is parsed into a typed page, and the result or the error code and message
 * reach the callback on the main thread.
 */
package datasource;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.user.data.WdrawalListBean;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import repository.NewsRepository;

/**
 * Paged list requests of the task center: the user's withdrawal records.
 */
public class ListDataSource extends ApiClient {

    /**
     * Full generic type of the page, so parsing keeps WdItemBean as the item type.
     */
    private static final java.lang.reflect.Type PAGE =
            new com.google.gson.reflect.TypeToken<ResponseListBean<WdrawalListBean.WdItemBean>>() {
            }.getType();
    private static final String WITHDRAW_LIST = ApiConstants.SERVICE_PREFIX + "-usercenter/app/withdraw/list";

    public Disposable requestWithdrawList(Map<String, String> params,
                                          ApiCallback2<ResponseListBean<WdrawalListBean.WdItemBean>> callback) {
        // Copied into an Object-valued map because queryEntity takes one; null params give an
        // empty map.
        Map<String, Object> data = new HashMap<>();
        if (params != null) {
            data.putAll(params);
        }
        // The body arrives as a String and is parsed afterwards; disposing the returned Disposable
        // ends the subscription, so no callback follows.
        return queryEntity(true, data, WITHDRAW_LIST, String.class)
                .map(body -> NewsRepository.<ResponseListBean<WdrawalListBean.WdItemBean>>parse(body, PAGE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
