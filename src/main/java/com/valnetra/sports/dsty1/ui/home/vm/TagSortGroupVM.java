/*
 * Drives the picker that shows all tag groups. loadTagGroup and searchTagGroup fetch groups from
 * the same endpoint but publish them on different LiveData. The names chosen earlier, read by
 * getSelectedTags, together with tickedTags keep tags ticked across searches that hide them. A
 * group can be opened in its letter-indexed picker, and handleActivityResult takes that picker's
 * ticks back into the group. confirmSelection combines the kept names with the ticks on screen and
 * returns them to the caller.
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
import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideLableGroupBean;
import com.valnetra.sports.dsty1.ui.home.view.SkinDetectHistoryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag picker by group: loading or searching the tag groups (chosen tags ticked), opening one group
 * in its letter-indexed picker, taking its result back, and handing the ticked tags to the caller.
 */
public class TagSortGroupVM extends BaseViewModel {
    static final String GROUPS_PATH = "/app/news/tags/groups";
    /**
     * Request code passed when the letter-indexed picker for one group is started.
     */
    static final int REQUEST_GROUP = 1002;

    private final ApiClient api = new ApiClient();
    /**
     * Search results arrive here, while loadTagGroup publishes on tagGroupResult, so a screen can
     * react to the two separately.
     */
    public LiveDataWrap<OutSideLableGroupBean> tagGroupData = new LiveDataWrap<>();
    private final LiveDataWrap<OutSideLableGroupBean> tagGroupResult = new LiveDataWrap<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** The names given to the picker, in which applySelectedTags keeps the ticks made before a search. */
    private ArrayList<String> selectedTags = new ArrayList<>();
    /** The tags applySelectedTags saw ticked, by name (with their pictures). */
    private final Map<String, IndexLableLetterBean> tickedTags = new HashMap<>();

    public TagSortGroupVM(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveDataWrap<OutSideLableGroupBean> getTagGroupResult() {
        return tagGroupResult;
    }

    /** The names of the tags chosen before, as given to the picker. */
    public ArrayList<String> getSelectedTags(Intent intent) {
        ArrayList<String> names = intent == null ? null : intent.getStringArrayListExtra(TagSortByIndexVM.EXTRA_SELECTED_NAMES);
        // Kept in the field because confirmSelection later returns those names the groups on
        // screen do not show; each call replaces the list.
        selectedTags = names == null ? new ArrayList<>() : names;
        return selectedTags;
    }

    public void loadTagGroup(String sortKey, String keyword) {
        request(sortKey, keyword, tagGroupResult);
    }

    public void searchTagGroup(String sortKey, String keyword) {
        request(sortKey, keyword, tagGroupData);
    }

    private void request(String sortKey, String keyword, LiveDataWrap<OutSideLableGroupBean> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("sortKey", sortKey);
        params.put("keyword", keyword);
        // Loading is switched off in both branches before the target is updated.
        loadingState.setValue(true);
        addDisposable(api.queryEntity(true, params, GROUPS_PATH, OutSideLableGroupBean.class)
                .subscribe(data -> {
                            loadingState.setValue(false);
                            target.setData(data);
                        },
                        (ErrorConsumer) error -> {
                            loadingState.setValue(false);
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /**
     * Ticks the tags of fresh as they were ticked in current (those not in current as chosen before),
     * then empties current, which the caller refills with fresh.
     */
    public void applySelectedTags(List<OutSideIndexListLableLetterBean> current, List<OutSideIndexListLableLetterBean> fresh,
                                  ArrayList<String> selectedTags) {
        // With no fresh groups, nothing changes: current is not cleared and selectedTags is not
        // touched.
        if (fresh == null) {
            return;
        }
        // A non-null selectedTags is changed in place by the removeAll and addAll below, so if it
        // is the same list as the field, confirmSelection sees the change.
        List<String> chosen = selectedTags == null ? new ArrayList<>() : selectedTags;
        List<String> shown = new ArrayList<>();
        List<String> ticked = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : current) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    shown.add(tag.getLable());
                    if (tag.isCheck()) {
                        ticked.add(tag.getLable());
                        tickedTags.put(tag.getLable(), tag);
                    }
                }
            }
        }
        // Example: current shows A ticked and B unticked, and chosen is [B, C]. That gives shown
        // [A, B] and ticked [A]; removing the shown names leaves [C], and adding the ticked names
        // gives [C, A]. In fresh, only tags labelled C or A end up ticked.
        chosen.removeAll(shown);
        chosen.addAll(ticked);
        // Only emptied here; refilling current with fresh is left to the caller.
        current.clear();
        for (OutSideIndexListLableLetterBean group : fresh) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    tag.setCheck(chosen.contains(tag.getLable()));
                }
            }
        }
    }

    /** Opens the group at position in its letter-indexed picker. */
    public void handleItemChildClick(Activity activity, int position, List<OutSideIndexListLableLetterBean> groups) {
        // Positions outside the list are ignored and no screen is opened.
        if (position < 0 || position >= groups.size()) {
            return;
        }
        // Names are gathered from every group, not only the clicked one, so the opened picker also
        // ticks chosen tags of other groups if they appear there.
        ArrayList<String> names = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    if (tag.isCheck()) {
                        names.add(tag.getLable());
                    }
                }
            }
        }
        Intent intent = new Intent(activity, SkinDetectHistoryActivity.class);
        intent.putStringArrayListExtra(TagSortByIndexVM.EXTRA_SELECTED_NAMES, names);
        // The group title becomes the search key, which TagSortByIndexVM sends as sortKey when it
        // loads the group's tags.
        intent.putExtra(TagSortByIndexVM.EXTRA_SEARCH_KEY, groups.get(position).getTitle());
        // The position comes back in the picker's result, where handleActivityResult uses it to
        // find the group.
        intent.putExtra(TagSortByIndexVM.EXTRA_SORT_INDEX, position);
        activity.startActivityForResult(intent, REQUEST_GROUP);
    }

    /** Takes the ticks chosen in a group's picker over into the groups. */
    @SuppressWarnings("unchecked")
    public void handleActivityResult(Intent data, List<OutSideIndexListLableLetterBean> groups) {
        Serializable extra = data.getSerializableExtra(PublishBaseViewModel.EXTRA_SELECTED_TAGS);
        int index = data.getIntExtra(TagSortByIndexVM.EXTRA_SORT_INDEX, -1);
        // A result with no list, with no index (default -1), with an index out of range, or for a
        // group without tags is ignored.
        if (!(extra instanceof ArrayList) || index < 0 || index >= groups.size() || groups.get(index).getList() == null) {
            return;
        }
        List<String> chosen = new ArrayList<>();
        for (IndexLableLetterBean tag : (ArrayList<IndexLableLetterBean>) extra) {
            chosen.add(tag.getLable());
        }
        // Only the group at index is updated; its tags missing from the result are unticked, and
        // other groups keep their ticks.
        for (IndexLableLetterBean tag : groups.get(index).getList()) {
            tag.setCheck(chosen.contains(tag.getLable()));
        }
    }

    /**
     * Returns the chosen tags to the caller and closes the picker: those kept from before a search
     * that the groups on screen do not show, then the ticked tags of all groups.
     */
    public void confirmSelection(Activity activity, List<OutSideIndexListLableLetterBean> groups) {
        ArrayList<IndexLableLetterBean> selected = new ArrayList<>();
        List<IndexLableLetterBean> ticked = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            if (group.getList() != null) {
                for (IndexLableLetterBean tag : group.getList()) {
                    shown.add(tag.getLable());
                    if (tag.isCheck()) {
                        ticked.add(tag);
                    }
                }
            }
        }
        // Example: selectedTags is [X, A] and the screen shows A ticked. X is not shown, so it is
        // added first, using the bean seen in applySelectedTags if there was one, or otherwise a
        // new ticked bean holding only the name. Then A comes from ticked, giving [X, A].
        for (String name : selectedTags) {
            if (!shown.contains(name)) {
                IndexLableLetterBean kept = tickedTags.get(name);
                if (kept == null) {
                    kept = new IndexLableLetterBean();
                    kept.setLable(name);
                    kept.setCheck(true);
                }
                selected.add(kept);
            }
        }
        // Kept names go first and ticked tags follow; a name listed twice in selectedTags is
        // returned twice.
        selected.addAll(ticked);
        Intent result = new Intent();
        result.putExtra(PublishBaseViewModel.EXTRA_SELECTED_TAGS, selected);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
