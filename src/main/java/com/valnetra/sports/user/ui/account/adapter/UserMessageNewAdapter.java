/*
 * Renders the user's message list and routes taps by message type. Each bind refreshes the unread
 * badge and the title, time and content texts, and reattaches listeners on the row, the title and
 * the content block. It then sets the type icon and the clickable flags of those views. Taps open
 * SBaseBSetPsActivity or an ARouterHelper route using the context held from the constructor. Taps
 * handled by the row and content-block listeners post the message type on the
 * KEY_USER_MESSAGE_READ LiveEventBus channel, so subscribers can treat that type as read.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.data.UserMessageListBeen;
import com.valnetra.sports.user.ui.account.activity.SBaseBSetPsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Map;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import router.ARouterHelper;
import login.LoginUtils;

/**
 * 用户消息适配器
 * 根据消息类型处理不同的交互
 */
public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {

    /**
     * Held for the adapter's lifetime and used for every navigation and activity start made by the
     * click handlers.
     */
    private Context context;

    public UserMessageNewAdapter(Context context, @Nullable List<UserMessageListBeen> data) {
        super(LayoutRes.item_user_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserMessageListBeen item, int position) {
        // setIconByType runs after setupListeners because View.setOnClickListener marks a view
        // clickable, and setViewsClickable then overwrites that flag for each message type.
        updateUnreadCount(holder, item);
        setCommonViews(holder, item);
        setupListeners(holder, item);
        setIconByType(holder, item);
    }

    // ================= 公共初始化 =================
    private void setupListeners(BaseViewHolder holder, UserMessageListBeen item) {
        setItemClick(holder, item);
        setTitleClick(holder, item);
        setLikeClick(holder, item);
    }

    private void setItemClick(BaseViewHolder holder, UserMessageListBeen item) {
        // Listeners are replaced on every bind, so a recycled row acts on the item it now shows
        // and not on the one it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(item, holder, v));
    }

    public void setTitleClick(BaseViewHolder holder, UserMessageListBeen item) {
        holder.getView(IdRes.tv_title).setOnClickListener(v -> onTitleClick(item, v));
    }

    public void setLikeClick(BaseViewHolder holder, UserMessageListBeen item) {
        // Taps on the ll_content block are routed to onPraiseClick.
        holder.getView(IdRes.ll_content).setOnClickListener(v -> onPraiseClick(item, v));
    }


    private void onItemClick(UserMessageListBeen item, BaseViewHolder holder, View v) {
        // Types 1, 2, 3, 5, 12 and 9 to 11 open SBaseBSetPsActivity with the message title, type
        // and sender id. Types 7 and 8 open the BindRealInfoInputVerificationCodeActivity route.
        // Each of these then posts the type as read.
        switch (item.getType()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 12:
                SBaseBSetPsActivity.start(context, item.getTitle(), item.getType(),
                        item.senderUserId);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            case 7:
                ARouterHelper.getInstance()
                        .build("/INFORMATION/BindRealInfoInputVerificationCodeActivity")
                        .navigation(context);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            case 8:
                ARouterHelper.getInstance()
                        .build("/INFORMATION/BindRealInfoInputVerificationCodeActivity")
                        .navigation(context);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            case 9:
            case 10:
            case 11:
                SBaseBSetPsActivity.start(context, item.getTitle(), item.getType(),
                        item.senderUserId);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            default:
                // Types not listed, including 4 and 6, drop the row's listener, so later taps on
                // this view do nothing until the next bind sets a new one.
                holder.itemView.setOnClickListener(null);
                break;
        }
    }

    private void onTitleClick(UserMessageListBeen item, View v) {
        // Only types 6, 4 and 2 react to a title tap, by opening HalfLandPopupActivity for the
        // sender with type 0; no read event is posted from this handler.
        switch (item.getType()) {
            case 6:
            case 4:
            case 2:
                // A tap from a logged-out user is ignored without any prompt.
                if (!LoginUtils.isLogin()) {
                    return;
                }
                ARouterHelper.getInstance().build("/USER/HalfLandPopupActivity")
                        .withString("userId", item.senderUserId + "")
                        .withInt("type", 0)
                        .navigation(context);
            default:
                break;
        }
    }

    private void onPraiseClick(UserMessageListBeen item, View v) {
        // Type 6 opens the sender popup for logged-in users, type 4 follows the item's map, and
        // type 2 opens the like list titled 点赞列表. Each handled case posts the type as read.
        switch (item.getType()) {
            case 6:
                //弹框
                if (!LoginUtils.isLogin()) {
                    return;
                }
                ARouterHelper.getInstance().build("/USER/HalfLandPopupActivity")
                        .withString("userId", item.senderUserId + "")
                        .withInt("type", 0)
                        .navigation(context);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            case 4:
                //跳转至对应的地方
                try {
                    // The catch lets the read event below still fire when navigateByMap throws,
                    // for example a NullPointerException from switching on a missing "type" entry.
                    navigateByMap(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            case 2:
                //点赞列表
                SBaseBSetPsActivity.start(context, "点赞列表", item.getType(),
                        item.senderUserId);
                LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                break;
            default:
                break;
        }
    }

    /**
     * 更新未读数
     */
    private void updateUnreadCount(BaseViewHolder holder, UserMessageListBeen item) {
        // A zero or negative count hides the badge with GONE so it takes no space; otherwise the
        // badge shows getUnReadNumText rather than the raw count.
        if (item.getUnreadCount() <= 0) {
            holder.getView(IdRes.tv_unread_count).setVisibility(View.GONE);
        } else {
            TextView unreadCountView=holder.getView(IdRes.tv_unread_count);
            unreadCountView.setText(item.getUnReadNumText());
            unreadCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置通用视图
     */
    private void setCommonViews(BaseViewHolder holder, UserMessageListBeen item) {
        holder.setText(IdRes.tv_title, item.getTitle());
        holder.setText(IdRes.tv_time, item.getDifferText());
        holder.setText(IdRes.tv_message_content, item.getContent());
    }

    /**
     * 设置图标并根据类型设置可点击状态
     */
    private void setIconByType(BaseViewHolder holder, UserMessageListBeen item) {
        // Types 1, 3, 5, 7, 8, 9 to 11 and 12 pass true to setViewsClickable, while 2, 4, 6 and
        // unknown types pass false. Types 9 to 11 share the deposit icon.
        switch (item.getType()) {
            case 1:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_default);
                break;
            case 2:
                setViewsClickable(holder, item, false);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_like);
                break;
            case 3:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_follow);
                break;
            case 4:
                setViewsClickable(holder, item, false);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_system);
                break;
            case 5:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_promotion);
                break;
            case 6:
                setViewsClickable(holder, item, false);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_withdraw);
                break;
            case 7:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_default);
                break;
            case 8:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_default);
                break;
            case 9:
            case 10:
            case 11:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_deposit);
                break;
            case 12:
                setViewsClickable(holder, item, true);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_default);
                break;
            default:
                setViewsClickable(holder, item, false);
                holder.setImageResource(IdRes.iv_type_icon, DrawableIds.ic_msg_default);
                break;
        }
    }

    private void setViewsClickable(BaseViewHolder holder, UserMessageListBeen item,
                                   boolean clickable) {
        // Each view is set to the opposite of the argument: true leaves the title, the content
        // block and the title row unclickable, and false makes them clickable. For type 2, false
        // lets title and ll_content taps reach onTitleClick and onPraiseClick.
        holder.getView(IdRes.tv_title).setClickable(!clickable);
        holder.getView(IdRes.ll_content).setClickable(!clickable);
        holder.getView(IdRes.ll_title).setClickable(!clickable);
    }

    /**
     * 根据map参数跳转到不同页面
     */
    public void navigateByMap(UserMessageListBeen item) {
        Map<String, String> map = item.map;
        // Without a map nothing opens, but onPraiseClick still posts the read event.
        if (map == null) return;

        String type = map.get("type");

        // The map's "type" value picks the target: "1" a news page, "2" a topic in
        // GroupMiddleDialogActivity, "3" a comment page and "4" ImageBrowserActivity. Other values
        // do nothing. A null value makes the string switch throw NullPointerException.
        switch (type) {
            case "1":
                String newsType = map.get("newsType");
                String newsId = map.get("newsId");
                // newsType "1" opens InformationDetailActivity and "0" opens MyFavoriteActivity,
                // both with the same extras; any other newsType does nothing.
                if ("1".equals(newsType)) {
                    navigateWithNewsId("/INFORMATION/InformationDetailActivity", newsId);
                } else if ("0".equals(newsType)) {
                    navigateWithNewsId("/INFORMATION/MyFavoriteActivity", newsId);
                }
                break;
            case "2":
                String topicId = map.get("mainPostId");
                // The topic id comes from the map's mainPostId entry, and isToFirst is always
                // true.
                ARouterHelper.getInstance().build("/INFORMATION/GroupMiddleDialogActivity")
                        .withString("topicId", topicId)
                        .withBoolean("isToFirst", true)
                        .navigation(context);
                break;
            case "3":
                // Integer.valueOf throws NumberFormatException for a missing or non-numeric id,
                // and the catch then skips navigation. MAIN_COMMENT_ID takes the map's commentId
                // entry and COMMENT_ID takes its mainCommentId entry. COMMENT_TYPE is fixed at 1.
                try {
                    String commentId = map.get("mainCommentId");
                    String mainCommentId = map.get("commentId");
                    String newsIdValue = map.get("newsId");
                    String newsTypeValue = map.get("newsType");

                    ARouterHelper.getInstance().build("/INFORMATION/QAdH5LandPageActivity")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(mainCommentId))
                            .withInt("COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", newsIdValue)
                            .withString("COMMENT_NEWS_TYPE", newsTypeValue)
                            .navigation(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "4":
                String mainTopicId = map.get("mainPostId");
                String topicIdValue = map.get("postId");
                // This reads the same "type" key the outer switch matched, so topicType is always
                // "4" here and TOPIC_TYPE becomes 4. MAIN_TOPIC_ID takes postId and TOPIC_ID takes
                // mainPostId.
                String topicType = map.get("type");

                // A missing or non-numeric postId or mainPostId throws NumberFormatException,
                // which is caught, so nothing opens.
                try {
                    ARouterHelper.getInstance().build("/INFORMATION/ImageBrowserActivity")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(topicIdValue))
                            .withInt("TOPIC_ID", Integer.valueOf(mainTopicId))
                            .withInt("TOPIC_TYPE", Integer.valueOf(topicType))
                            .navigation(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Adds the extras shared by both news routes: NEWS_ID as given, NEWS_TYPE true and IS_REVIEW
     * "2". Because the method is protected, a subclass can change them.
     */
    protected void navigateWithNewsId(String path, String newsId) {
        ARouterHelper.getInstance().build(path)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(context);
    }


}
