/*
 * Bundles the header of the hot news page: banners, bullet blocks and special blocks, all given
 * once at construction and read back through getters.
 */
package com.valnetra.sports.dsty1.ui.home.bean.hot;

import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import java.util.List;

/**
 * InfoHotHeaderData: data bean (Gson) with the fields its callers read and write.
 */
public class InfoHotHeaderData {
    private List<CommonBannerInfo> bannerList;
    private List<BulletBlocks> bulletBlocks;
    private List<SpecialBlocks> specialBlocks;

    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        // Wraps the single SpecialBlocks in an immutable one-element list so it reads like the
        // other two lists. A null argument stays null rather than becoming an empty list, so
        // readers must check for null.
        this.specialBlocks = specialBlocks == null ? null : java.util.Collections.singletonList(specialBlocks);
    }

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public List<SpecialBlocks> getSpecialBlocks() {
        return specialBlocks;
    }
}
