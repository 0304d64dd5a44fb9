/*
 * Keeps a search history of MaterialSpecialSearch entries as one JSON array under a single
 * SpHelper key, and also fetches a history from the server. saveHistory and loadLocalHistory both
 * read the stored list through loadHistory inside an RxHelper background task, then wrap the list
 * in a Resource and post it to historyResult from the result callback. clearHistory empties the
 * key and posts at once. fetchRemoteHistory goes through ChatRepository and posts only to
 * remoteHistoryResult, so local and remote results reach observers on separate LiveData.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.baserx.RxHelper;
import com.valnetra.sports.common.baserx.SubThreadTask;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import resource.Resource;

import repository.ChatRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.ResultCallback;

import storage.SpHelper;

public class MaterialSpecialSearchHistoryVM extends BaseViewModel {

    private final static String KEY_SEARCH_MATERIAL_SPECIAL_HISTORY = "KEY_SEARCH_MATERIAL_SPECIAL_HISTORY";

    private ChatRepository historyRepo = new ChatRepository();

    /**
     * Local history results from saveHistory, clearHistory and loadLocalHistory; an error Resource
     * with code -1 means there is no history to show.
     */
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> historyResult=new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialSpecialSearch>>> remoteHistoryResult=new MutableLiveData<>();




    public MaterialSpecialSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Always returns a new, modifiable list, empty when the key is blank or the JSON cannot be
     * parsed, so callers can edit it and write it back.
     */
    private List<MaterialSpecialSearch> loadHistory() {
        List<MaterialSpecialSearch> historyList = new ArrayList<>();
        String historyJson = SpHelper.getString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                // A parse failure is only printed, so corrupt stored JSON reads as an empty
                // history and is replaced on the next save.
                List<MaterialSpecialSearch> historyList2 = new Gson().fromJson(historyJson, new TypeToken<List<MaterialSpecialSearch>>() {
                }.getType());
                if (historyList2 != null) {
                    historyList.addAll(historyList2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return historyList;

    }

    public void saveHistory(MaterialSpecialSearch history) {

        // Entries are keyed by nickname, so a search with no nickname is never stored.
        if (history == null || TextUtils.isEmpty(history.getNickname())) {
            return;
        }
        RxHelper.execute(new SubThreadTask<List<MaterialSpecialSearch>>() {
            @Override
            public List<MaterialSpecialSearch> onSubThread() {
                List<MaterialSpecialSearch> historyList = loadHistory();
                try {
                    // Drops every older entry with the same nickname, so a repeated search moves
                    // to the top instead of appearing twice.
                    Iterator<MaterialSpecialSearch> iterator = historyList.iterator();
                    while (iterator.hasNext()) {
                        MaterialSpecialSearch next = iterator.next();
                        if (next != null && history.getNickname().equals(next.getNickname())) {
                            iterator.remove();
                        }
                    }
                    // 保存最新的history到列表顶部
                    historyList.add(0, history);
                    // 最多保存10个记录
                    if (historyList.size() > 10) {
                        // Example: with 10 entries stored, adding an 11th keeps the newest 10 and
                        // drops the oldest, which was last in the list.
                        historyList = historyList.subList(0, 10);
                    }
                    // Writes the whole list back each time; the list is returned even if this
                    // write fails.
                    SpHelper.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, new Gson().toJson(historyList));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return historyList;
            }
        }, new CloneCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onResult(@NonNull List<MaterialSpecialSearch> searchHistories) {
                Resource<List<MaterialSpecialSearch>> resource = new Resource<>();
                // An empty list is posted as an error with code -1, the same signal clearHistory
                // sends.
                if (searchHistories != null && !searchHistories.isEmpty()) {
                    resource.setSuccess(searchHistories);
                } else {
                    resource.setError(-1, "");
                }
                historyResult.setValue(resource);
            }
        });
    }

    /**
     * Runs on the calling thread, and LiveData.setValue must be called on the main thread.
     */
    public void clearHistory() {
        // An empty string makes loadHistory return an empty list.
        SpHelper.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        Resource<List<MaterialSpecialSearch>> materialSearchHistoryList=new Resource<>();
        materialSearchHistoryList.setError(-1, "");
        historyResult.setValue(materialSearchHistoryList);
    }

    //历史搜索远程
    public void fetchRemoteHistory() {

        // Registered with addDisposable so the request is tied to this view model's lifetime.
        addDisposable(historyRepo.getSearchHistory(new ResultCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onSuccess(List<MaterialSpecialSearch> histories) {
                Resource<List<MaterialSpecialSearch>> list=new Resource<>();
                if (histories != null) {
                    list.setSuccess(histories);
                    remoteHistoryResult.setValue(list);
                } else {
                    // A null list is handled as a failure with code -1, so onFailed supplies the
                    // fallback message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<MaterialSpecialSearch>> list=new Resource<>();
                if (TextUtils.isEmpty(errorMsg)) {
                    // Replaces an empty server message with a fixed fallback text.
                    errorMsg = "网络出小差，连接失败～";
                }
                list.setError(errorCode, errorMsg);
                remoteHistoryResult.setValue(list);
            }
        }));
    }

    public void loadLocalHistory() {
        RxHelper.execute(new SubThreadTask<List<MaterialSpecialSearch>>() {
            @Override
            public List<MaterialSpecialSearch> onSubThread() {
                return loadHistory();
            }
        }, new CloneCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onResult(@NonNull List<MaterialSpecialSearch> searchHistories) {
                Resource<List<MaterialSpecialSearch>> resource=new Resource<>();
                if (searchHistories != null && !searchHistories.isEmpty()) {

                    resource.setSuccess(searchHistories);
                } else {
                    // An empty local history is posted as an error with code -1 and a fixed
                    // message.
                    resource.setError(-1, "网络异常,请稍后再试");
                }


                historyResult.setValue(resource);
            }
        });
    }
}
