/*
 * Binds message rows showing the user's own reply, a title, a formatted time and a line naming who
 * acted. When the item's user id equals currentUserId the line is the plain nickname plus reply
 * text; otherwise buildReplyText colors the action words, with replyMode 0 giving a like line
 * without content and any other mode a reply line with content. Taps on qba and qbu are forwarded
 * to the adapter's item child click listener with the bound position.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.user.data.MessageInfo;

import formatting.TimeFormatter;

import java.util.List;

import skin.SkinManager;

public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {
    /**
     * 0 selects the like wording; any other value selects the reply wording.
     */
    private int replyMode;
    private String currentUserId;
    public MyMessageAdapter(@Nullable List<MessageInfo.MessageBean> data, int replyMode, String currentUserId) {
        super(LayoutRes.gts, data);
        this.replyMode=replyMode;
        this.currentUserId=currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item, int position) {
        helper.setText(IdRes.qbd, item.getMeReply());
        // The reply view is hidden when the reply is null or empty, after its text has been set.
        helper.setGone(IdRes.qbd, TextUtils.isEmpty(item.getMeReply()));
        helper.setText(IdRes.qb8, item.getTitle());
        // The create time string is parsed to a date and then formatted by TimeFormatter.
        helper.setText(IdRes.qbm, TimeFormatter.format(DateUtils.helper.parseDate(item.getCreateTime())));
        if (item.getUserId().equals(currentUserId)){
            helper.setText(IdRes.qb6, item.getNickName()+" "+item.getReplyMe());
        }else {
            helper.setText(IdRes.qb6, buildReplyText(item.getNickName(), replyMode == 0, replyMode == 0 ? "" : item.getReplyMe()));
        }

        helper.getView(IdRes.qba).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item child click listener must be set before a tap; position is the one
                // captured at bind time.
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
        helper.getView(IdRes.qbu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
    }

    /**
     * Colors the four characters right after the space that follows name; both connectors put a
     * space there, so the span covers 赞了我 plus a space, or 回复我 plus the colon. E.g. a
     * three-character name gives start 4 and end 8. The color is translucent white in dark mode
     * and #74829B otherwise.
     */
    public SpannableString buildReplyText(String name, boolean isHit, String replyContent) {
        String show = name + (isHit ? " 赞了我  " : " 回复我: ") + replyContent;
        SpannableString spannableString = new SpannableString(show);
        int color = Color.parseColor(SkinManager.getInstance().isDarkMode() ? "#66ffffff" : "#74829B");
        ForegroundColorSpan redStyle = new ForegroundColorSpan(color);
        int start = name.length() + 1;
        int end = start + 4;
        spannableString.setSpan(redStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
