/*
 * Base for paged news-feed view models. It gives subclasses a NewsRepository, the InfoListParam
 * filters they read in fetchData, and a flag they pass to the repository through isHasMore; paging
 * itself comes from LoadMoreVM.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import repository.NewsRepository;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.home.bean.InfoListParam;

public abstract class BaseInfoListVM extends LoadMoreVM<InfoNews> {
    protected NewsRepository repository = new NewsRepository();
    private boolean hasMore3 = false;
    /**
     * Starts as a fresh instance, so getListParam returns null only after setListParam(null).
     */
    private InfoListParam listParam = new InfoListParam();

    public BaseInfoListVM(@NonNull Application application) {
        super(application);
    }

    public InfoListParam getListParam() {
        return listParam;
    }

    /**
     * Returns hasMore3, which starts false and changes only through setHasMore3.
     */
    public boolean isHasMore() {
        return hasMore3;
    }

    public void setHasMore3(boolean hasMore3) {
        this.hasMore3 = hasMore3;
    }

    public void setListParam(InfoListParam listParam) {
        this.listParam = listParam;
    }
}
