/*
 * VIP home view model. fetchVipList loads a VipConfig, sorts its tiers by descending sorted value,
 * and fills each tier's display fields (picture, mount, discount, noble, talk, seat, broadcast,
 * horn). It then publishes the list to vipListData. updateUserVipInfo merges the anchor and chat
 * ids from vipParam with the balance and nobility from the config into userVipInfo and publishes
 * it. setVipParam should therefore be called before either fetch, or those anchor fields come from
 * an empty VipHomeParam. refreshUserVipInfo repeats the config request but updates only the user
 * info.
 */
package com.valnetra.sports.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.live.UserVipInfo;
import com.valnetra.sports.baselib.data.live.data.entity.VipConfig;
import com.valnetra.sports.baselib.data.live.data.entity.VipData;
import com.valnetra.sports.baselib.data.live.data.entity.VipHomeParam;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseViewModel;

import app.dialog.ResourceIds;

import resource.Resource;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import service.ApiService;

import callback.ApiCallback2;

public class VipHomeVM extends BaseViewModel {

    private ApiService vipApi = new ApiService();
    private VipHomeParam vipParam = new VipHomeParam();
    private UserVipInfo userVipInfo = new UserVipInfo();
    public MutableLiveData<Resource<UserVipInfo>> userVipInfoData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<VipData>>> vipListData = new MutableLiveData<>();

    /**
     * Orders by the numeric sorted value, highest first. For sorted "5" and "2", diff is 3, so
     * compare returns -1 and tier 5 comes first. Only the sign of the difference is returned.
     */
    private Comparator<VipData> vipSortComparator = new Comparator<VipData>() {
        @Override
        public int compare(VipData o1, VipData o2) {
            int sorted1 = NumberUtils.toInt(o1.getSorted());
            int sorted2 = NumberUtils.toInt(o2.getSorted());
            int diff = sorted1 - sorted2;
            if (diff > 0) {
                return -1;
            } else if (diff < 0) {
                return 1;
            }
            return 0;
        }
    };

    public VipHomeVM (@NonNull Application application) {
        super(application);
    }

    /**
     * Maps each of the five known tier names to its badge resource; any other name leaves picResId
     * unchanged.
     */
    private void setPicResId(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setPicResId(ResourceIds.vipEmperor);
        } else if ("公爵".equals(name)) {
            data.setPicResId(ResourceIds.vipDuke);
        } else if ("侯爵".equals(name)) {
            data.setPicResId(ResourceIds.vipMarquis);
        } else if ("子爵".equals(name)) {
            data.setPicResId(ResourceIds.vipViscount);
        } else if ("骑士".equals(name)) {
            data.setPicResId(ResourceIds.vipKnight);
        }
    }

    private void setMountText(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setMount("豪气元龙，君临天下\n高级入场特效");
        } else if ("公爵".equals(name)) {
            data.setMount("麒麟异兽，踏云而来\n高级入场特效");
        } else if ("侯爵".equals(name)) {
            data.setMount("烈焰白虎，神威如狱\n公屏入场通知");
        } else if ("子爵".equals(name)) {
            data.setMount("獠牙飞豹，震\u568e八方\n公屏入场通知");
        } else if ("骑士".equals(name)) {
            data.setMount("炙热火马，赫赫威名\n公屏入场通知");
        }
    }

    /**
     * Overwrites the raw discount value with display text. A rate of 0.85 becomes 8.5 after
     * multiplying by 10 and rounding half-up to one decimal, giving the text "续费8.5折". A rate of
     * zero or less yields an empty string.
     */
    private void setDiscountText(VipData data) {
        String discount = data.getDiscount();
        float rate = NumberUtils.toFloat(discount);
        StringBuilder builder = new StringBuilder();
        if (rate > 0f) {
            float value = new BigDecimal(rate * 10f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            builder.append("惊喜礼遇\n");
            builder.append("续费").append(value).append("折");
        }
        data.setDiscount(builder.toString());
    }

    private void setNobleText(VipData data) {
        data.setNoble("专属身份\n" + data.getName() + "勋章");
    }

    /**
     * For sorted 3 and validCount "2", this builds "尊享3级气泡2个\n解锁1～3级粉丝弹幕". Any sorted value of 1
     * or below unlocks only "1级".
     */
    private void setTalkText(VipData data) {
        int sorted = NumberUtils.toInt(data.getSorted());
        String count = data.getValidCount();

        StringBuilder builder = new StringBuilder();
        builder.append("尊享").append(sorted).append("级气泡").append(count).append("个\n");
        builder.append("解锁");
        if (sorted > 1) {
            builder.append("1～").append(sorted).append("级");
        } else {
            builder.append("1级");
        }
        builder.append("粉丝弹幕");
        data.setTalk(builder.toString());
    }

    private void setSeatText(VipData data) {
        data.setSeat("上座直播间贵宾席\n彰显高贵");
    }

    private void setBroadCastText(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setBroadCast("开通续费时\n全平台广播");
        } else {
            data.setBroadCast("开通续费时\n房间广播");
        }
    }

    /**
     * Only the top tier name, the same one that gets the platform-wide broadcast text, has the
     * horn flag set.
     */
    private void setHornFlag(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setHorn(true);
        } else {
            data.setHorn(false);
        }
    }

    public VipHomeParam getVipParam() {
        return vipParam;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    /**
     * Anchor fields are always copied from vipParam. Balance and nobility are applied only when
     * config is non-null. Without a nobility entry, the earlier vip, badge, expiry, name and
     * sorted values are left as they were, not cleared.
     */
    public void updateUserVipInfo(VipConfig config) {
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }
        userVipInfo.setAnchorName(vipParam.getAnchorName());
        userVipInfo.setAnchorId(vipParam.getAnchorId());
        userVipInfo.setChatId(vipParam.getChatId());

        if (config != null) {
            userVipInfo.setBalance(config.getBalance());
            userVipInfo.setUnTopUpBalance(config.getUnTopUpBalance());
            userVipInfo.setTopUpBalance(config.getTopUpBalance());

            UserVipInfo noble = config.getNobility();
            if (noble != null) {
                userVipInfo.setVip(true);
                userVipInfo.setBadgeUrl(noble.getBadgeUrl());
                userVipInfo.setExpireDate(noble.getExpireDate());
                userVipInfo.setName(noble.getName());
                userVipInfo.setSorted(noble.getSorted());
            }
        }

        Resource<UserVipInfo> res = new Resource<>();
        res.setData(userVipInfo);
        userVipInfoData.setValue(res);
    }

    public void fetchVipList() {
        vipApi.getVipConfig(new ApiCallback2<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                // A null config is reported as error -1 and returns before updateUserVipInfo, so
                // the user info is not republished.
                if (data == null) {
                    onFailed(-1, "暂无数据");
                    return;
                }
                List<VipData> list = data.getList();
                // An empty or missing list is reported as an error, but execution still falls
                // through to updateUserVipInfo, so the balances are published anyway.
                if (list == null || list.isEmpty()) {
                    onFailed(-1, "暂无数据");
                } else {
                    // The list is sorted in place before decoration, so both the display order and
                    // the published list follow the comparator.
                    Collections.sort(list, vipSortComparator);
                    for (VipData item : list) {
                        setPicResId(item);
                        setMountText(item);
                        setDiscountText(item);
                        setNobleText(item);
                        setTalkText(item);
                        setSeatText(item);
                        setBroadCastText(item);
                        setHornFlag(item);
                    }
                    Resource<List<VipData>> listResource = new Resource<>();
                    listResource.setData(list);
                    vipListData.setValue(listResource);
                }
                updateUserVipInfo(data);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<VipData>> listResource = new Resource<>();
                listResource.setError(code, message);
                vipListData.setValue(listResource);
            }
        });
    }

    /**
     * Failures are ignored here, so userVipInfoData keeps its last value when the request fails.
     */
    public void refreshUserVipInfo() {
        vipApi.getVipConfig(new ApiCallback2<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    updateUserVipInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {}
        });
    }

    public void setVipParam(VipHomeParam vipParam) {
        this.vipParam = vipParam;
    }
}
