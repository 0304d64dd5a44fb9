package com.valnetra.sports.dsty1.ui.home.vm;

import androidx.lifecycle.DefaultLifecycleObserver;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared part of the publish screens (article, video): the publish categories and the chosen tags,
 * which come back from the tag picker in the "selected_tags" extra.
 */
public class PublishBaseViewModel extends BaseViewModel {
    static final String CATEGORIES_PATH = "/app/news/publish/categories";
    public static final String EXTRA_SELECTED_TAGS = "selected_tags";

    protected final ApiClient api = new ApiClient();
    private final androidx.lifecycle.MutableLiveData<List<InfoPublishCategoryBean>> categoryData = new androidx.lifecycle.MutableLiveData<>();

    public PublishBaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<InfoPublishCategoryBean>> getCategoryData() {
        return categoryData;
    }

    /** Loads the publish categories for the screen. */
    public void loadCategories(LifecycleOwner owner) {
        addDisposable(api.queryEntityList(true, new HashMap<>(), CATEGORIES_PATH, InfoPublishCategoryBean.class)
                .subscribe(categoryData::setValue, (ErrorConsumer) error -> categoryData.setValue(new ArrayList<>())));
    }

    public List<String> getNameList(List<InfoPublishCategoryBean> categories) {
        List<String> names = new ArrayList<>();
        if (categories != null) {
            for (InfoPublishCategoryBean category : categories) {
                names.add(category.getName());
            }
        }
        return names;
    }

    public List<String> getIdList(List<InfoPublishCategoryBean> categories) {
        List<String> ids = new ArrayList<>();
        if (categories != null) {
            for (InfoPublishCategoryBean category : categories) {
                ids.add(category.getId());
            }
        }
        return ids;
    }

    /** The tags chosen in the tag picker, or null when the result holds none. */
    @SuppressWarnings("unchecked")
    public ArrayList<IndexLableLetterBean> parseTags(Intent data) {
        Serializable tags = data == null ? null : data.getSerializableExtra(EXTRA_SELECTED_TAGS);
        return tags instanceof ArrayList ? (ArrayList<IndexLableLetterBean>) tags : null;
    }

    /** Replaces the content of target with the given tags. */
    public void copyTags(List<IndexLableLetterBean> tags, ArrayList<IndexLableLetterBean> target) {
        target.clear();
        if (tags != null) {
            target.addAll(tags);
        }
    }

    /** Replaces names with the tags' labels. */
    public void collectTagNames(List<IndexLableLetterBean> tags, ArrayList<String> names) {
        names.clear();
        if (tags != null) {
            for (IndexLableLetterBean tag : tags) {
                names.add(tag.getLable());
            }
        }
    }

    public void clearTags(ArrayList<IndexLableLetterBean> tags, ArrayList<String> names) {
        tags.clear();
        names.clear();
    }

    /** Releases this view model's requests when the given screen is destroyed. */
    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                release();
            }
        });
    }
}
