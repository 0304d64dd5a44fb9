/*
 * Keeps one shared, process-wide list of topic chat conversations fetched from ChatRepository and
 * pushes it to registered LiveDataWrap observers. getInstance creates the single instance and
 * starts one fetch right away. observe registers a wrapper, starts a polling loop on the io
 * scheduler, replays any cached list, and hooks the owner's lifecycle so ON_DESTROY removes that
 * wrapper. Each fetch refills the cached list and posts it to every wrapper on success, or sets an
 * error on failure. Polling is disposed once the last wrapper is removed.
 */
package app.chat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversationWrap;

import io.reactivex.schedulers.Schedulers;

import resource.Resource;

import io.reactivex.disposables.Disposable;

import repository.ChatRepository;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import callback.ResultCallback;

public class TopicChatConversationManager {
    private Disposable pollDisposable;
    private static TopicChatConversationManager instance;
    /**
     * Copy-on-write, so notifyObservers can iterate on an io thread while observe and
     * removeObserver add or remove wrappers from other threads.
     */
    private CopyOnWriteArrayList<LiveDataWrap<List<TopicChatConversationWrap>>> liveDataWraps = new CopyOnWriteArrayList<>();
    /**
     * Cached result of the last successful non-empty fetch. A null or empty response leaves the
     * previous contents in place.
     */
    private ArrayList<TopicChatConversationWrap> conversations = new ArrayList<>();
    private ChatRepository repository = new ChatRepository();
    private String tag = "TopicChatConversationManager";

    private TopicChatConversationManager() {
    }


    /**
     * Double-checked creation under the class lock; the creating call also issues the first fetch
     * before the instance is returned.
     */
    public static TopicChatConversationManager getInstance() {
        if (instance == null) {
            synchronized (TopicChatConversationManager.class) {
                if (instance == null) {
                    instance = new TopicChatConversationManager();
                    instance.refreshConversations();
                }
            }
        }
        return instance;
    }


    /**
     * 观察会话数据的变化
     *
     * @param lifecycleOwner  当前LifecycleOwner
     * @param liveDataWrap    观察者，包装一层对外屏蔽liveData的操作
     */
    public void observe(LifecycleOwner lifecycleOwner, LiveDataWrap<List<TopicChatConversationWrap>> liveDataWrap) {
        // A null wrapper is neither registered nor allowed to start polling.
        if (liveDataWrap != null) {
            liveDataWraps.add(liveDataWrap);
            startPolling();
        }
        // Replays the cached list at once, so a new observer does not wait for the next poll tick.
        if (conversations != null && conversations.size() > 0) {
            Resource<List<TopicChatConversationWrap>> mData = new Resource<>();
            mData.setData(conversations);
            liveDataWrap.setValue(mData);
        }

        // Each observe call adds its own lifecycle observer, bound to this specific wrapper.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> onLifecycleEvent(liveDataWrap, owner, event));
    }

    /**
     * 移除观察者
     *
     * @param liveDataWrap 需要移除的观察者
     */
    public void removeObserver(LiveDataWrap<List<TopicChatConversationWrap>> liveDataWrap) {
        if (liveDataWrap != null) {
            liveDataWraps.remove(liveDataWrap);
            // Polling stops only when no wrappers remain; a later observe restarts it because
            // startPolling accepts a disposed handle.
            if (liveDataWraps.size() == 0) {
                stopPolling();
            }
        }
    }

    /**
     * 生命周期监听
     *
     * @param liveDataWrap   注册时传入的观察者
     * @param lifecycleOwner 当前的LifecycleOwner
     * @param event          当前生命周期，当为onDestroy表示界面销毁时，需要取消数据的观察
     */
    private void onLifecycleEvent(LiveDataWrap liveDataWrap, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so a stopped but not destroyed screen keeps
        // receiving updates.
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeObserver(liveDataWrap);
        }
    }


    private void startPolling() {
        // Only one interval runs at a time; a disposed handle left by stopPolling is replaced with
        // a new subscription.
        if (pollDisposable == null || pollDisposable.isDisposed()) {
            // The first tick fires after 5 seconds, then every 5 seconds, and each tick calls
            // refreshConversations on an io thread.
            pollDisposable = Observable
                    .interval(5L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            refreshConversations();
                        }
                    }, new Consumer<Throwable>() {
                        // Errors from the interval are ignored; the stream ends, and polling
                        // resumes only when startPolling creates a new subscription.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }
            );
        }
    }

    /**
     * Flattens the grouped list for an adapter: each group adds a header item (name, id, view type
     * 1), followed by all its chat rooms. For example, groups with 2 and 3 rooms give 7 items:
     * header, 2 rooms, header, 3 rooms.
     */
    public List<TopicChatConversation> toConversationItems(List<TopicChatConversationWrap> conversations) {
        List<TopicChatConversation> result = new ArrayList<>();
        for (TopicChatConversationWrap conversationWrap : conversations) {

            TopicChatConversation conversation = new TopicChatConversation();
            conversation.name = conversationWrap.name;
            conversation.id = conversationWrap.id;
            conversation.setItemViewType(1);
            result.add(conversation);

            result.addAll(conversationWrap.chatRooms);
        }
        return result;
    }

    /**
     * The handle is kept after disposal so that startPolling's isDisposed check can tell that a
     * new interval is needed.
     */
    public void stopPolling() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
    }

    private void refreshConversations() {
        repository.fetchConversations(new ResultCallback<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> home) {
                // A successful response with no items sends nothing, so observers keep whatever
                // they last received.
                if (home != null && home.size() > 0) {
                    conversations.clear();
                    conversations.addAll(home);
                    notifyObservers(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any failure reaches every wrapper as an error, even when an earlier list is
                // still cached.
                notifyObservers(false);
            }
        });
    }


    private void notifyObservers(boolean hasData) {
        if (liveDataWraps != null && liveDataWraps.size() > 0) {
            for (LiveDataWrap<List<TopicChatConversationWrap>> liveDataWrap : liveDataWraps) {
                if (hasData) {
                    // postData is used because this runs in the repository callback, which polling
                    // invokes from an io thread.
                    liveDataWrap.postData(conversations);
                } else {
                    // Failures use Integer.MIN_VALUE as the error code, with a fixed no-data
                    // message.
                    liveDataWrap.setError(Integer.MIN_VALUE, "暂无数据");
                }
            }
        }
    }

    /**
     * Passes straight to the repository; no caching or observer notification takes place.
     */
    public Observable<String> loadConversationDetail(TopicChatConversation chatConversation) {
        return repository.fetchConversationDetail(chatConversation);
    }
}
