/*
 * Opens the template detail prepare screen through ARouter, passing the params as a Serializable
 * extra named "params".
 */
package app.navigation;

import android.app.Activity;

import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;

import router.ARouterHelper;

/**
 * 模版页面导航类
 */
public class TemplateNavigator {
    public static void openTemplateDetail(Activity fromPage, MatchLibDetailParams params) {
        // A null page or params skips navigation silently.
        if (fromPage == null || params == null) {
            return;
        }

        ARouterHelper.getInstance()
                .build("/SCORE/TemplateDetailPrepareActivity")
                .withSerializable("params", params)
                .navigation(fromPage);
    }
}
