package api;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;

import java.io.File;

import callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * Uploads a community file (picture or video) to the file service; compress tells the service
 * whether to compress it (1) or not (0). The answer comes on the main thread.
 */
public class FileApi extends ApiClient {

    public Disposable upload(File file, String fileType, int compress, ResultCallback<FileDataBean> cb) {
        return getUpApi(RxHttp.postForm(getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("fileType", fileType)
                .add("compress", compress)
                .asResponse(FileDataBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
