/*
 * Handles voting on rows of a BaseQuickAdapter whose vote-bearing items are VoteContainer. A
 * logged-in user's click votes at once through doVote. Otherwise login opens with request code
 * 10086, and the pending vote waits in weak references until onActivityResult resumes it. A result
 * is written into the row and its VoteLayout, then broadcast. Two bus observers tied to the
 * owner's lifecycle keep the list in step with logout and with votes made elsewhere.
 */
package ca;

import request.VerifyStatusRequest;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteContainer;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.data.bean.VoteResult;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import ke.IUserProvider;

import app.resources3.StringRes;

import callback.ApiCallback;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 辅助投票
 */
public class VoteHelper<T extends VoteContainer> {
    /**
     * The adapter's rows that hold a vote are T; rows of other types are skipped.
     */
    protected BaseQuickAdapter adapter;
    private LifecycleOwner lifecycleOwner;
    /**
     * Its submitVote call sends the vote.
     */
    protected VerifyStatusRequest voteApi = new VerifyStatusRequest();
    /**
     * Set just before this helper broadcasts its own result, so its own observer skips that one
     * event instead of applying it a second time.
     */
    private boolean ignoreNextVote;
    /**
     * lifecycleOwner is assigned before observeEvents runs, because both observers are registered
     * against it and live for that owner's lifecycle.
     */
    public VoteHelper(LifecycleOwner owner, BaseQuickAdapter adapter){
        this.adapter = adapter;
        this.lifecycleOwner = owner;
        observeEvents();
    }

    /**
     * A vote started while logged out is held weakly, so a closed screen is not kept alive during
     * login. onActivityResult resumes only if all three objects are still reachable.
     */
    private WeakReference<VoteLayout> voteLayoutRef;
    private WeakReference<T> voteContainerRef;
    private WeakReference<VoteItem> voteItemRef;
    protected void observeEvents(){
        // 登出，重置投票状态
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(lifecycleOwner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null){
                    return;
                }
                try{
                    if (adapter == null){
                        return;
                    }
                    // rows of other types (a feed's hot-circle strip, a comment header) carry no vote
                    for (Object item:adapter.getData()){
                        // Every vote row has its voted flag cleared, not only rows this user voted
                        // on, and a single full refresh follows.
                        if (!(item instanceof VoteContainer)||((VoteContainer) item).getVote()==null){
                            continue;
                        }
                        ((VoteContainer) item).getVote().setVote(false);
                    }
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });

        // 监听其他投票页发起的投票事件
        LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).observe(lifecycleOwner, new Observer<Vote>() {
            @Override
            public void onChanged(Vote vote) {
                // The flag is consumed before the null check, so it covers exactly the next event.
                if (ignoreNextVote){
                    ignoreNextVote = false;
                    return;
                }

                if (vote == null){
                    return;
                }
                try{
                    if (adapter == null){
                        return;
                    }
                    List<Object> data = adapter.getData();
                    if (data == null || data.isEmpty()){
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (!(data.get(i) instanceof VoteContainer)){
                            continue;
                        }
                        VoteContainer mVoteContainer = (VoteContainer) data.get(i);
                        String postId = mVoteContainer.getParentId();
                        if (TextUtils.isEmpty(postId)){
                            continue;
                        }
                        // A row matches when its parent id equals the vote's post id. Only the
                        // first matching row is updated.
                        if (vote.getPostId().equals(postId)){
                            mVoteContainer.setVote(vote);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // 10086 is the request code that onVoteClick passes to the login screen; any other result
        // is ignored.
        if (requestCode != 10086){
            return;
        }
        // If login did not complete, no vote is sent.
        if (UserManager.isLogin()){
            if ((voteLayoutRef!=null&&voteLayoutRef.get()!=null)
                &&(voteContainerRef!=null&&voteContainerRef.get()!=null)
                &&(voteItemRef!=null&&voteItemRef.get()!=null)
                ){
                doVote(voteLayoutRef.get(),voteContainerRef.get(),voteItemRef.get());
            }

        }
    }


    public void onVoteClick(VoteLayout voteLayout, T voteContainer, VoteItem checkVoteItem){
        try{
            if (!UserManager.isLogin()){
                // The user module's provider is looked up through ARouter by path. If none is
                // found, the click does nothing.
                IUserProvider infoHttpApiProvider = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
                if (infoHttpApiProvider != null){
                    if (lifecycleOwner instanceof Fragment){
                        Fragment fragment = (Fragment) lifecycleOwner;
                        infoHttpApiProvider.startLoginFromFragment(fragment,new Intent(),10086);
                    }else if (lifecycleOwner instanceof Activity){
                        Activity activity = (Activity) lifecycleOwner;
                        infoHttpApiProvider.startLoginFromActivity(activity,new Intent(),10086);
                    }else {
                        // An owner that is neither a Fragment nor an Activity cannot start login,
                        // so no pending vote is stored.
                        return;
                    }
                    voteLayoutRef = new WeakReference<VoteLayout>(voteLayout);
                    voteContainerRef = new WeakReference<T>(voteContainer);
                    voteItemRef = new WeakReference<VoteItem>(checkVoteItem);

                }
                return;
            }

            doVote(voteLayout,voteContainer,checkVoteItem);
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    protected void doVote(VoteLayout voteLayout, T voteContainer, VoteItem checkVoteItem){
        try{
            // Votes that are already cast or expired are left alone, so a repeat tap, or a vote
            // resumed after login on an item already voted, sends nothing.
            if (voteContainer.getVote().isVote()||voteContainer.getVote().isExpire()){
                return;
            }
            String checkUid = "";
            if (UserManager.getUserInfo()!=null){
                // With no user info the uid stays empty; otherwise the uid is appended to the
                // empty string, which turns it into a string.
                checkUid += UserManager.getUserInfo().getUid();
            }


            // 发起投票请求
            voteApi.submitVote(checkUid, voteContainer.getVote().getId(), checkVoteItem.getId(), new ApiCallback<VoteResult>(lifecycleOwner) {
                @Override
                public void onSuccess(VoteResult data) {
                    if(data==null){
                        // A null result shows the default failure text, because the message passed
                        // along is empty.
                        onFailed(-1,"");
                        return;
                    }
                    if (data.getDate() != null){
                        try{
                            Vote vote = data.getDate();
                            voteContainer.setVote(vote);
                            voteLayout.updateVote(voteContainer.getVote());
                            // Set right before posting, so this helper's own observer skips the
                            // broadcast while other screens apply it.
                            ignoreNextVote = true;
                            LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).post(voteContainer.getVote());
                        }catch (Exception e){
                            e.printStackTrace();
                            onFailed(-1,"");
                        }

                    }
                    // The code check runs after the update. A response that carries new vote data
                    // and a code other than 0 or 200 therefore both updates the row and shows its
                    // message.
                    if (data.getCode() !=200&&data.getCode()!=0){
                        onFailed(data.getCode(),data.getMsg());
                        return;
                    }
                }
                @Override
                public void onFailed(int code, String msg) {
                    // An empty message falls back to the generic request-failed text.
                    ToastUtils.show(TextUtils.isEmpty(msg)?ResourceUtils.getString(StringRes.requestFailed):msg);

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
