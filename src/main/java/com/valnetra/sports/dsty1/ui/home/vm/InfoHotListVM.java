/*
 * Builds the hot-news feed by combining a hot-list request with a banner request. refresh resets
 * paging, sets pendingRequests to 2 and starts both; loadMore sets it to 1 and starts only the hot
 * list. Every callback, success or failure, stores its result and calls publishHotData, which
 * counts down and assembles output once the counter reaches zero. A refresh posts header data and
 * the first items to headerLiveData and newsLiveData, while a load-more posts only news items to
 * loadMoreLiveData. Activity rules load on their own path.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import repository.NewsRepository;

import com.valnetra.sports.base.user.bean.ActRule;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.home.bean.InfoListParam;
import com.valnetra.sports.dsty1.ui.home.bean.hot.BulletBlocks;
import com.valnetra.sports.dsty1.ui.home.bean.hot.InfoHotHeaderData;
import com.valnetra.sports.dsty1.ui.home.bean.hot.InfoHotList;
import com.valnetra.sports.dsty1.ui.home.bean.hot.NewsTopBlocks;
import com.valnetra.sports.dsty1.ui.home.bean.hot.SpecialBlocks;

import resource.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback2;

import banner.BannerRepository;

public class InfoHotListVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();

    private BannerRepository bannerRepository = new BannerRepository();

    public MutableLiveData<Resource<List<InfoNews>>> newsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> loadMoreLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<InfoHotHeaderData>> headerLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<ActRule>> actRuleLiveData = new MutableLiveData<>();

    private boolean headerVisible = false;


    /**
     * page is the 1-based next page; refreshing is set by resetPaging and cleared once a result is
     * published.
     */
    protected int page = 1;
    protected int pageSize = 15;
    protected boolean hasMore;
    protected int totalCount;
    protected boolean refreshing;
    private boolean isVideo = false;

    private InfoHotList hotList;
    private List<CommonBannerInfo> banners;
    private List<BulletBlocks> bulletBlocks;
    private SpecialBlocks specialBlocks;

    private InfoListParam listParam = new InfoListParam();

    /**
     * Number of callbacks still expected before publishHotData may assemble and post a result.
     */
    private int pendingRequests = 0;

    public InfoHotListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Example: page 2 sends pageNum "2" and pageSize "15".
     */
    private Map<String,String> buildParams() {
        Map<String,String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        return map;

    }

    /**
     * Puts page back to 1 before the request is built, so a refresh always asks for the first
     * page.
     */
    private void resetPaging() {
        page = 1;
        hasMore = false;
        refreshing = true;
    }

    // Publishes the combined result once every pending request has answered
    private void publishHotData() {
        // Example: refresh sets 2; whichever callback answers first drops it to 1 and returns, and
        // the second drops it to 0 and publishes, in either order.
        pendingRequests--;

        if (pendingRequests == 0) {
            Resource<List<InfoNews>> resource = new Resource<>();
            Resource<InfoHotHeaderData> headerResource = new Resource<>();

            List dataList = new ArrayList<>();

            // Cleared on every publish so that a load-more never reuses the previous refresh's
            // bullet and special blocks.
            bulletBlocks = null;
            specialBlocks = null;
            if(hotList != null) {
                if(refreshing) {
                    bulletBlocks = hotList.getBulletBlocks();
                    specialBlocks = hotList.getSpecialBlocks();
                    // Top blocks are put first in the list, ahead of the news items, and only on
                    // refresh.
                    List<NewsTopBlocks> newsTopBlocks = hotList.getNewsTopBlocks();
                    if(newsTopBlocks != null && newsTopBlocks.size() > 0) {
                        dataList.addAll(newsTopBlocks);
                    }
                }


                // When the news list is empty, page stays put and hasMore keeps its earlier value,
                // which after a refresh is the false set by resetPaging.
                ResponseListBean news = hotList.getNews();
                if(news != null && news.list != null && news.list.size() > 0) {
                    // Example: page 1 with totalPage 4 gives hasMore true and page becomes 2.
                    hasMore = page < news.totalPage;
                    page++;
                    this.totalCount = news.totalCount;
                    dataList.addAll(news.list);
                }

            }

            // banners is not cleared between loads, so it counts towards headerVisible only on
            // refresh.
            boolean hasBanners = refreshing && banners != null && !banners.isEmpty();
            boolean hasBullets = bulletBlocks != null && !bulletBlocks.isEmpty();
            boolean hasSpecial = specialBlocks != null;
            headerVisible = hasBanners || hasBullets || hasSpecial;

            // Header data is built on every publish, even when it is not posted.
            InfoHotHeaderData hotHeaderData = new InfoHotHeaderData(banners, bulletBlocks, specialBlocks);
            headerResource.setData(hotHeaderData);

            // On load-more, bullets and specials are null and hasBanners is false, so an empty
            // news page becomes the Integer.MIN_VALUE "no data" error.
            if(headerVisible || dataList.size() > 0) {
                resource.setData(dataList);
                resource.setHasBanners(hasBanners);
            } else {
                resource.setError(Integer.MIN_VALUE,"暂无数据");
            }

            if(refreshing) {
                // When nothing would show in the header, headerLiveData is not set and keeps its
                // earlier value.
                if(headerVisible) {
                    headerLiveData.setValue(headerResource);
                }
                newsLiveData.setValue(resource);
            } else {
                loadMoreLiveData.setValue(resource);
            }
            // Cleared after posting so that the next publish without a refresh goes to
            // loadMoreLiveData.
            refreshing = false;
        }


    }

    public void loadHotList(){

        // Leaves pendingRequests alone; callers set it first, as refresh and loadMore do, or
        // nothing is ever published.
        repository.getHotList(isVideo,listParam.getCategoryId(),listParam.getMediaType(), listParam.getSportType(), listParam.getTargetId(),buildParams(), createHotCallback());
    }

    public void loadMore(){
        if(hasMore){
            pendingRequests = 1;
            loadHotList();
        } else {
            Resource<List<InfoNews>> resource = new Resource<>();
            // Integer.MAX_VALUE marks "everything loaded" with no request sent.
            resource.setError(Integer.MAX_VALUE,"已加载全部");
            loadMoreLiveData.setValue(resource);
        }
    }

    public void refresh(){
        // The counter is set before either request starts so neither callback can publish early.
        pendingRequests = 2;
        resetPaging();
        loadHotList();
        loadBanners();
    }

    private ApiCallback2<InfoHotList> createHotCallback(){
        // A failure clears hotList but still counts down, so one failed request does not stop the
        // other's result from being posted.
        return new ApiCallback2<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList infoHotList) {
                //处理数据成功
                hotList = infoHotList;
                publishHotData();
            }

            @Override
            public void onFailed(int code, String msg) {
                hotList = null;
                publishHotData();

            }
        };
    }



    public void loadActRule(){
        // Outside the pendingRequests counter; the error code and message are passed on unchanged.
        repository.getActRule(new ApiCallback2<ActRule>(this) {
            @Override
            public void onSuccess(ActRule actRule) {
                Resource<ActRule> resource = new Resource<>();
                resource.setData(actRule);
                actRuleLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<ActRule> resource = new Resource<>();
                resource.setError(i,s);
                actRuleLiveData.setValue(resource);
            }
        });
    }

    public void loadBanners(){

        bannerRepository.getBanners(2, new ApiCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> commonBannerInfoList) {
                //处理数据成功
                banners = commonBannerInfoList;
                publishHotData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // After a banner failure the header on refresh depends only on bullets and
                // specials.
                banners = null;
                publishHotData();
            }
        });
    }

    /**
     * Read by the next loadHotList call; it does not trigger a request itself.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * The filters are read when each hot-list request is built, so a change applies from the next
     * refresh or load-more.
     */
    public void setListParam(InfoListParam listParam) {
        this.listParam = listParam;
    }

}
