/*
 * Supplies the addresses of the app's agreement and policy pages. The recharge, privacy and user
 * agreements point to HTML bundled in the Android assets folder. The live-stream rules, share
 * activity, personal-data collection list, third-party sharing list and live article are built by
 * appending a fixed path to ApiConfig's H5 static domain, which is read afresh on each call.
 */
package com.valnetra.sports.common.api;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * 协议URL管理类
 */
public class AgreementUrls {
    
    /**
     * 获取充值服务协议URL
     */
    public static String getRechargeAgreementUrl() {
        // On the DSTY01 channel the recharge agreement returns the four-letter text "null" instead
        // of an asset URL, and that value is a non-null string.
        if(ResourceUtils.getAppChannel().equals("DSTY01")){
            return "null";
        }
        return "file:///android_asset/html/recharge-service-agreement.html";
    }

    /**
     * 获取直播内容管理规范
     */
    public static String getLiveContentManagementUrl() {
        return ApiConfig.getH5StaticDomain()+"/html/qtx-live-content-management.html";
    }

    /**
     * 获取直播行为准则
     */
    public static String getLiveBroadcastProtocolUrl() {
        return ApiConfig.getH5StaticDomain()+"/html/qtx-live-broadcast-protocol.html";
    }

    /**
     * 获取分享活动详情
     */
    public static String getShareActivityDetailUrl() {
        return ApiConfig.getH5StaticDomain() +"/html/shareActivityDetail.html";
    }


    /**
     * 获取隐私政策
     */
    public static String getPrivacyPolicyUrl() {
        return "file:///android_asset/html/privacy-policy.html";
    }
    /**
     * 获取用户协议
     */
    public static String getUserAgreementUrl() {
        return "file:///android_asset/html/user-agreement.html";
    }

    /**
     * 获取个人收集清单
     */
    public static String getPersonalCollectUrl() {
        return ApiConfig.getH5StaticDomain() + "/collection/personal-collect.html";
    }

    /**
     * 获取第三方共享个人数据
     */
    public static String getThirdPartyUrl() {
        return ApiConfig.getH5StaticDomain() + "/collection/third-party.html";
    }

    /**
     * 获取直播文案
     */
    public static String getLiveArticleUrl() {
        return ApiConfig.getH5StaticDomain() + "/html/zhibowenan.html";
    }
}
