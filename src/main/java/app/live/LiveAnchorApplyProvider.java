/*
 * ARouter-registered AnchorProvider that drives the anchor application flow through
 * LiveStateManager. init must run first, because it stores the Context used for every navigation.
 * startAnchorApply waits for the anchor state: an anchor is sent to the live download page, while
 * for a non-anchor the anchor status is fetched and routes to either the auth info web page or the
 * virtual image filter. checkAnchorState passes the state to a listener and treats errors as not
 * an anchor. createLivePresenter builds an AnchorPresenter.
 */
package app.live;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.launcher.entity.LiveRoomParams;

import app.live2.AnchorPresenter;

import presenter.LiveCallback;
import presenter.LivePresenter;

import toast.ToastUtils;

import provider.AnchorProvider;

import service.ApiService;

import config.AppConfig;

import callback.ApiCallback;

import livestate.LiveStateManager;

import h5.PathUtils;

import router.ARouterHelper;

@Route(path = "/LIVE/AnchorApplyProvider")
public class LiveAnchorApplyProvider implements AnchorProvider {

    private Context context;
    private ApiService apiService = new ApiService();

    /**
     * Every branch returns the H5 base URL followed by livedownload.html, whatever the
     * environment.
     */
    private String getLiveDownloadUrl() {
        if (EnvironmentChecker.isDebug()) {
            return AppConfig.getInstance().getH5BaseUrl() + "livedownload.html";
        }
        if (EnvironmentChecker.isTestEnv()) {
            return AppConfig.getInstance().getH5BaseUrl() + "livedownload.html";
        }
        if (EnvironmentChecker.isPreProduction()) {
            return AppConfig.getInstance().getH5BaseUrl() + "livedownload.html";
        }
        return AppConfig.getInstance().getH5BaseUrl() + "livedownload.html";
    }

    /**
     * The only caller in this class passes false, which opens the filter screen in its non-anchor
     * mode.
     */
    private void openVirtualImageFilter(boolean isAnchor) {
        ARouterHelper.getInstance()
                .build("/LIVE/VirtualImageFilterActivity")
                .withBoolean("isAnchor", isAnchor)
                .navigation(context);
    }

    /**
     * Opens a web page titled 认证信息 whose URL is the H5 host plus the auth info path.
     */
    private void openAuthInfoPage() {
        ARouterHelper.getInstance()
                .build("/LIVE/CapaLightPostNoteActivity")
                .withString("KEY_WEB_URL", ApiClient.getH5url() + PathUtils.getAuthInfoPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
        // Lifecycle registration goes to LiveStateManager; the listeners added below rely on it
        // and this class does not track them.
        LiveStateManager.getInstance().register(lifecycleOwner);
    }

    @Override
    public void startAnchorApply(final LifecycleOwner lifecycleOwner) {
        // Adds a new state listener on each call; the branch depends on whether LiveStateManager
        // reports the user as an anchor.
        LiveStateManager.getInstance().addStateListener(new LiveStateManager.StateListener() {
            @Override
            public void onStateChanged(boolean isAnchor) {
                if (isAnchor) {
                    ResourceUtils.openUrl(getLiveDownloadUrl());
                } else {
                    // The callback is tied to the caller's lifecycle owner.
                    apiService.getAnchorStatus(new ApiCallback<String>(lifecycleOwner) {
                        @Override
                        public void onSuccess(String s) {
                            // An empty status string routes to the auth info page; any non-empty
                            // status opens the virtual image filter.
                            if (TextUtils.isEmpty(s)) {
                                openAuthInfoPage();
                            } else {
                                openVirtualImageFilter(false);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // Falls back to a default network-failure message when the server
                            // supplies none.
                            msg = TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg;
                            ToastUtils.showToast(msg);
                        }
                    });

                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
            }

        });
    }

    @Override
    public void checkAnchorState(final AnchorListener listener) {

        LiveStateManager.getInstance().addStateListener(new LiveStateManager.StateListener() {
            @Override
            public void onStateChanged(boolean isAnchor) {
                listener.onAnchorState(isAnchor);
            }

            @Override
            public void onError(String error) {
                // After showing the error, the listener is still answered, with false, so callers
                // always get a result.
                ToastUtils.showToast(error);
                listener.onAnchorState(false);
            }
        });
    }

    @Override
    public LivePresenter createLivePresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams liveRoomParams, LiveCallback listener) {
        return new AnchorPresenter(activity, lifecycleOwner, liveRoomParams, listener);
    }

}
