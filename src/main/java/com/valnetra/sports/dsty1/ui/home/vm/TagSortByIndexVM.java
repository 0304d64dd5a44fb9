/*
 * Drives the picker for one tag group, with the tags listed under index letters. The Intent
 * getters read what the group picker sent: the names already chosen, the group's search key and
 * its position. requestTags loads the group's tags into tagData, and mergeTags ticks those whose
 * label is among the chosen names. getIndexItems builds the letters for the side bar.
 * setSelectResult returns the ticked tags, together with the position, to the caller and closes
 * the screen.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag picker of one tag group, listed by index letter: the tags of the group (already chosen ones
 * ticked), the letters for the side bar, and handing the ticked tags back to the caller.
 */
public class TagSortByIndexVM extends BaseViewModel {
    static final String TAGS_PATH = "/app/news/tags/byIndex";
    /**
     * These three extra keys are also what TagSortGroupVM uses when it opens this picker and reads
     * its result.
     */
    public static final String EXTRA_SELECTED_NAMES = "selected_names";
    public static final String EXTRA_SEARCH_KEY = "search_key";
    public static final String EXTRA_SORT_INDEX = "sort_index";

    private final ApiClient api = new ApiClient();
    private final LiveDataWrap<OutSideIndexLableLetterBean> tagData = new LiveDataWrap<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public TagSortByIndexVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<OutSideIndexLableLetterBean> getTagData() {
        return tagData;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public ArrayList<String> getSelectedNames(Intent intent) {
        ArrayList<String> names = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_NAMES);
        // A missing intent or extra gives an empty list, so callers can use contains on it without
        // a null check.
        return names == null ? new ArrayList<>() : names;
    }

    public String getSearchKey(Intent intent) {
        String key = intent == null ? null : intent.getStringExtra(EXTRA_SEARCH_KEY);
        return key == null ? "" : key;
    }

    public int getSortIndex(Intent intent) {
        // Falls back to position 0 when there is no intent or no extra.
        return intent == null ? 0 : intent.getIntExtra(EXTRA_SORT_INDEX, 0);
    }

    /** Title of the tag group with the given index. */
    public String getTitle(int sortIndex) {
        // Positions count from zero while the title counts from one, so index 0 shows the group
        // label followed by "1".
        return getApplication().getString(com.valnetra.sports.R.string.pp_tag_group) + (sortIndex + 1);
    }

    public void requestTags(String searchKey, String keyword) {
        Map<String, Object> params = new HashMap<>();
        // The group's search key, which TagSortGroupVM takes from the group title, is sent as the
        // sortKey parameter.
        params.put("sortKey", searchKey);
        params.put("keyword", keyword);
        // Loading is switched off in both branches before the data or the error is published, so
        // observers see it end first.
        loadingState.setValue(true);
        addDisposable(api.queryEntity(true, params, TAGS_PATH, OutSideIndexLableLetterBean.class)
                .subscribe(data -> {
                            loadingState.setValue(false);
                            tagData.setData(data);
                        },
                        (ErrorConsumer) error -> {
                            loadingState.setValue(false);
                            tagData.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /** Replaces target with the fresh groups, ticking the tags already chosen. */
    public void mergeTags(List<OutSideIndexListLableLetterBean> target, List<OutSideIndexListLableLetterBean> fresh,
                          ArrayList<String> selectedNames) {
        // target ends up holding the same group objects as fresh, and their tags are changed in
        // place, not copied.
        target.clear();
        for (OutSideIndexListLableLetterBean group : fresh) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    // The tick is reset on every tag: with selectedNames ["A"], tag A is ticked
                    // and every other tag is unticked even if it was ticked before. A null
                    // selectedNames unticks all of them.
                    tag.setCheck(selectedNames != null && selectedNames.contains(tag.getLable()));
                }
            }
            target.add(group);
        }
    }

    /** The groups' letters for the side index bar. */
    public List<String> getIndexItems(List<OutSideIndexListLableLetterBean> groups) {
        List<String> letters = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            // One entry per group, in group order, with no removal of duplicate titles.
            letters.add(group.getTitle());
        }
        return letters;
    }

    /** Returns the ticked tags to the caller and closes the picker. */
    public void setSelectResult(Activity activity, List<OutSideIndexListLableLetterBean> groups, int sortIndex) {
        // Collects the ticked tags from all groups in list order; groups whose list is null add
        // nothing.
        ArrayList<IndexLableLetterBean> selected = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    if (tag.isCheck()) {
                        selected.add(tag);
                    }
                }
            }
        }
        Intent result = new Intent();
        // Uses the key from PublishBaseViewModel, so both parseTags and
        // TagSortGroupVM.handleActivityResult can read this list.
        result.putExtra(PublishBaseViewModel.EXTRA_SELECTED_TAGS, selected);
        // The position is sent back so the group picker knows which of its groups to update.
        result.putExtra(EXTRA_SORT_INDEX, sortIndex);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
