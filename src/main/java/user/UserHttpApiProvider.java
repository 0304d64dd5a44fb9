package user;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * User-module service reached through ARouter at {@code /USER/info_http_api_provider}: it signs
 * the user out. {@link #init} gives it the calling context; the lifecycle owner bounds the request.
 */
public interface UserHttpApiProvider extends IProvider {

    void setLifecycleOwner(LifecycleOwner owner);

    /** Signs the user out on the server and locally. */
    void logout();
}
