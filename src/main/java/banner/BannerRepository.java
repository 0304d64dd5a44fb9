package banner;

import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.disposables.Disposable;

/**
 * Loads the banners of one place in the app (the position number: 2 news hot list, 8 chat room,
 * ...), answered on the main thread.
 */
public class BannerRepository extends ApiClient {

    static final String BANNERS = ApiConstants.SERVICE_PREFIX + "-support/app/banner/list";

    public Disposable getBanners(int position, ResultCallback<List<CommonBannerInfo>> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        return queryEntityList(true, params, BANNERS, CommonBannerInfo.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
