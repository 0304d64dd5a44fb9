/*
 * Loads the paged list of followed users and lets the screen follow or unfollow one of them.
 * fetchData builds a GET to ChatRepository.FOCUS_LIST_URL from the parameters LoadMoreVM supplies,
 * parses a FocusListBean, and passes success or failure to the callback from createCallback.
 * Paging state stays in LoadMoreVM; this class only makes the request.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.ChatRepository;

import callback.ResultCallback;

import rxhttp.RxHttp;

import app.news.api.NewsApi;

public class MySubscribeVM extends LoadMoreVM<FocusListBean.FocusBean> {
    private NewsApi focusRepo = new NewsApi();
    private ChatRepository materialRepo = new ChatRepository();
public MySubscribeVM(@NonNull Application application) {
        super(application);
        }

    @Override
    protected void fetchData() {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread; the cast to ErrorConsumer makes the error handler receive an ErrorInfo with a
        // code and a message.
        addDisposable(materialRepo.getApi(RxHttp.get(ChatRepository.FOCUS_LIST_URL))
                .addAll(createRequestParams())
                .asResponse(FocusListBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> onFocusListLoaded(rs), (ErrorConsumer) errorInfo -> onFocusListFailed(errorInfo)));
    }

    /**
     * true (followed now) unfollows resultId and false follows it. The request is registered with addDisposable.
     */
    public void loadFocusList(int resultId, boolean focus, ResultCallback callback) {
        if(focus) {
            addDisposable(focusRepo.cancelAttention(resultId, callback));
        }else{
            addDisposable(focusRepo.addAttention(resultId, callback));
        }
    }

    /**
     * A new callback is taken from createCallback for each result, so LoadMoreVM handles success
     * the same way as in other subclasses.
     */
    private void onFocusListLoaded(FocusListBean materialInfoBeans) throws Exception {
        createCallback().onSuccess(materialInfoBeans);
    }

    private void onFocusListFailed(ErrorInfo errorInfo) throws Exception {
        createCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
