package service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Match-setting service reached through ARouter: loads a sport's settings from the server.
 */
public interface SettingService extends IProvider {

    void syncSettings(int sportId);
}
