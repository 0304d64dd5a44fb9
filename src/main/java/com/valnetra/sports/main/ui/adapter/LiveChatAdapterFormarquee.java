/*
 * Renders chat messages as styled, clickable rich text for a scrolling marquee list. convert takes
 * one of two paths: a single colored line for type -1, or the full path, which sets the row
 * background and builds one SpannableStringBuilder from prefix icons, type-specific body text and
 * an optional status icon. Remote images are fetched through ImageBatchLoader, and the returned
 * Disposable is kept in the TextView tag so a rebound row can cancel it. When loading finishes,
 * imageCallback rebuilds the text so the now-cached drawables appear. Span taps reach the
 * ChatClickListener with a flag for the part tapped (0 name, 1 noble icon, 2 status icon, 3 body,
 * 4 link).
 */
package com.valnetra.sports.main.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.manager.UserManager;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import listener.ChatClickListener;
import listener.ChatLongClickListener;

import text.LinkMovementHelper;

import io.reactivex.disposables.Disposable;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import live.ImageBatchLoader;
import helper.NobleUtils;

import skin.ResourceHelper;

/**
 * LiveChatAdapterFormarquee
 * 提供跑马灯弹幕的滚动消息适配。
 */
public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    private Context context;
    /**
     * Shared image cache and loader; a null result from getDrawable means the image is not cached
     * yet, which both skips the icon and triggers a load in loadImages.
     */
    private ImageBatchLoader imageLoader;
    /**
     * Empty when no user id was given, and then isSameUser never matches, so no row takes the
     * own-message path.
     */
    private String currentUserId;
    private String userBadgeUrl;
    /**
     * Either listener may be null; each span and the long-click handler check before calling.
     */
    private ChatClickListener clickListener;
    private ChatLongClickListener longClickListener;
    /**
     * Pixel sizes read once from dimension resources and used only as drawable bounds for the
     * image spans.
     */
    private int smallIconSize;
    private int iconHeight;
    private int squareIconSize;
    private int wideIconWidth;

    /**
     * One-character text that each image span covers, followed in most builders by spaceText as a
     * gap.
     */
    private static String iconPlaceholder = "　";
    private static String spaceText = " ";
    /**
     * Body color in day mode; night mode swaps in translucent white in the branches that check
     * SkinManager.
     */
    private static int defaultTextColor = 0xFF111111;

    /**
     * Null id and badge URL are turned into "" so later isEmpty checks simply skip the own-user
     * badge logic.
     */
    public LiveChatAdapterFormarquee(Context context, String userId, String userBadgeUrl) {
        super(LayoutIds.hf, new ArrayList<ChatMsgBody>());
        this.context = context;
        this.imageLoader = new ImageBatchLoader(context);
        this.userBadgeUrl = userBadgeUrl == null ? "" : userBadgeUrl;
        this.currentUserId = userId == null ? "" : userId;
        this.smallIconSize = (int) context.getResources().getDimension(DimenIds.dp_22);
        this.iconHeight = (int) context.getResources().getDimension(DimenIds.dp_24);
        this.squareIconSize = (int) context.getResources().getDimension(DimenIds.dp_16);
        this.wideIconWidth = (int) context.getResources().getDimension(DimenIds.dp_51);
    }

    /**
     * Called both from convert and from imageCallback after images load, so it must fully replace
     * the text and padding on a view already bound. Type 13 gets only the wealth level-up line;
     * the other types are built in the order prefix icons, body, then status icon.
     */
    private void bindText(final TextView textView, final ChatMsgBody body, final int position) {
        if (13 == body.getMsgType()) {//财富升级信息模块
            textView.setText(buildWealthLevelUpText(body, this.imageLoader.getDrawable(body.getWealthImgUrl())));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendPrefixIcons(builder, body, position);

            appendMessageBody(builder, body, position);
            appendStatusIcon(builder, body, position);
            textView.setText(builder);
            // The line count is known only after layout, so padding is set in a posted runnable.
            // For example, text that wraps to 2 lines gets dp_6 top and dp_8 bottom padding, while
            // a single line gets zero vertical padding.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = textView.getLineCount();
                    if (lineCount > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * loadImages runs first so that any request still pending from a previous binding of this
     * recycled view is cancelled before new content is set.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ChatMsgBody body, final int position) {
        final ViewGroup rootView = baseViewHolder.getView(ViewIds.r4);
        final TextView textView = baseViewHolder.getView(ViewIds.mn);
        this.loadImages(textView, body, position);
        // ClickableSpans receive taps only when the TextView has a link-aware movement method, so
        // it is set on every bind.
        textView.setMovementMethod(LinkMovementHelper.getInstance());
        // Type -1 shows the whole content in one color with no icons or spans, and always uses the
        // tinted background, dp_33 minimum height and dp_2 margins.
        if (body.getMsgType() == -1) {
            rootView.setBackgroundColor(ResourceHelper.getColor(this.mContext, ColorIds.color_fff8faff_0affffff));
            // Cleared because a recycled view may still hold the long-click listener from a normal
            // message row.
            textView.setOnLongClickListener(null);
            if (SkinManager.getInstance().isNightMode()) {
                textView.setText(SpanUtils.colorText(body.getContent(), ResourceHelper.getColor(this.mContext, ColorIds.color_f26161)));
            } else {
                textView.setText(SpanUtils.colorText(body.getContent(), ResourceHelper.getColor(this.mContext, ColorIds.color_f26161)));
            }
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            setVerticalMargin(rootView, (int) ResourceUtils.getDimension(DimenIds.dp_2));
            // Same post-layout padding rule as in bindText, applied here because this path does
            // not call bindText.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = textView.getLineCount();
                    if (lineCount > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            // The background is set before the text, and the long-click handler returns true only
            // when a listener exists, so the press is otherwise left unconsumed.
            this.applyRowBackground(rootView, body);
            this.bindText(textView, body, position);
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (LiveChatAdapterFormarquee.this.longClickListener != null) {
                        LiveChatAdapterFormarquee.this.longClickListener.onChatLongClick(body, 0, position);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Only RecyclerView.LayoutParams are changed; any other or missing params leave the margins as
     * they were. Setting the params back makes the change take effect.
     */
    private void setVerticalMargin(View v, int value) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = value;
            ((RecyclerView.LayoutParams) layoutParams).bottomMargin = value;
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * The noble level string is parsed to an int, and a level of 0 or below, or a missing icon,
     * yields an empty builder. The click span covers only the icon character because the trailing
     * space is appended after setSpan. Its paint is made transparent with no underline, and 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private SpannableStringBuilder buildNobleIcon(final ChatMsgBody body, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleType = NumberUtils.toInt(body.getNobleLevel());
        if (nobleType > 0) {
            Drawable icon = ResourceUtils.getDrawable(NobleUtils.getNobleIcon(nobleType));
            if (icon != null) {
                icon.setBounds(0, 0, smallIconSize, smallIconSize);
                builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (clickListener != null) {
                            clickListener.onChatClick(body, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), 33);
                builder.append(spaceText);
            }
        }
        return builder;
    }

    /**
     * Width is smallIconSize × 2 × 1.125, so a 66 px small size gives (int)148.5 = 148 px, with
     * height iconHeight. A null drawable (not loaded yet) gives an empty builder, so the text
     * still renders and is rebuilt once the image arrives.
     */
    private SpannableStringBuilder buildWealthIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, (int) ((smallIconSize * 2f) * 1.125f), iconHeight);
            builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
            builder.append(spaceText);
        }
        return builder;
    }

    /**
     * 财富升级
     */
    private SpannableStringBuilder buildWealthLevelUpText(ChatMsgBody body, Drawable icon) {
        // Level-up line: cached wealth icon, a congratulation phrase, the nickname in its own
        // color, then the level number with its unit in another color; no click span is attached
        // here.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //icon
        builder.append(buildWealthIcon(icon));

        builder.append("恭喜");
        builder.append(SpanUtils.colorText(body.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.colorText(body.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * An explicit content color wins unless it is one of the two listed values; an unparseable
     * string keeps the default. Otherwise noble or wealth-image senders get the orange. Night mode
     * then overrides everything, but an empty content color with noble level > 0 still returns
     * orange. Example: color "#32343a", noble "2", night mode → orange, then night white, returned
     * because the color string is not empty.
     */
    private int resolveContentColor(ChatMsgBody body) {
        int color = defaultTextColor;
        String textColor = body.getContentColor();
        if (!TextUtils.isEmpty(textColor) && !"#32343a".equalsIgnoreCase(textColor) && !"#ff32343a".equalsIgnoreCase(textColor)) {
            try {
                color = Color.parseColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.isNoble(body) || this.hasWealthImage(body)) {
            color = 0xFFF54E11;
        }

        if (SkinManager.getInstance().isNightMode()) {
            color = 0xE6FFFFFF;
        }

        if (!TextUtils.isEmpty(textColor) || NumberUtils.toInt(body.getNobleLevel()) <= 0) {
            return color;
        }
        return 0xFFF54E11;
    }

    /**
     * Noble only when the level is non-empty and NobleUtils maps its int value to a non-zero icon
     * resource.
     */
    private boolean isNoble(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getNobleLevel()) && NobleUtils.getNobleIcon(NumberUtils.toInt(body.getNobleLevel())) != 0;
    }

    /**
     * 加载图片
     */
    private void loadImages(TextView textView, final ChatMsgBody body, int position) {
        // Cancels the request started by this view's previous binding, then clears the tag so a
        // later bind does not cancel it again.
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            this.imageLoader.cancel((Disposable) tag);
        }
        textView.setTag(null);

        // Only images not already cached are queued. Own badge size: (int)(13 × 14.1f) = 183 by
        // (int)(8 × 13.5f) = 108.
        List<ImageBatchLoader.Task> tasks = new ArrayList<ImageBatchLoader.Task>();
        if (this.isSameUser(this.currentUserId, body.getUserId()) && !TextUtils.isEmpty(this.userBadgeUrl) && this.imageLoader.getDrawable(this.userBadgeUrl) == null) {
            tasks.add(new ImageBatchLoader.Task(this.userBadgeUrl, (int) (13 * 14.1f), (int) (8 * 13.5f)));
        }

        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && this.imageLoader.getDrawable(body.getWealthImgUrl()) == null) {
            tasks.add(new ImageBatchLoader.Task(body.getWealthImgUrl(), 282, 108));
        }

        // The colored-barrage logo is only requested for type 11, the only type whose body shows
        // it.
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl()) && this.imageLoader.getDrawable(body.getColorBarrageLogoUrl()) == null) {
            tasks.add(new ImageBatchLoader.Task(body.getColorBarrageLogoUrl(), 108, 108));
        }

        // With nothing to load, no request is started and the tag stays null.
        if (!tasks.isEmpty()) {
            ImageBatchLoader.Target target = new ImageBatchLoader.Target(textView, body, position);
            Disposable disposable = this.imageLoader.load(tasks, target, this.imageCallback);
            textView.setTag(disposable);
        }
    }

    /**
     * Runs when a batch finishes and rebuilds only the text through bindText, using the body and
     * position captured in the target when the request started; the background set in convert is
     * left unchanged.
     */
    private CloneCallback<ImageBatchLoader.Target> imageCallback = new CloneCallback<ImageBatchLoader.Target>() {
        @Override
        public void onLoaded(@NonNull ImageBatchLoader.Target target) {
            if (target != null) {
                TextView textView = target.view;
                if (textView != null) {
                    ChatMsgBody body = target.body;
                    if (body != null) {
                        bindText(textView, body, target.position);
                    }
                }
            }
        }
    };

    /**
     * 构建消息主体,包括送给主播的消息特殊处理
     */
    private void appendMessageBody(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        // Every body starts with the nickname plus ":" as a name span (click flag 0), followed by
        // two spaces.
        builder.append(this.buildNameText(body.getNickName() + ":", 0xFF4171E3, body, position));
        builder.append("  ");
        // Type 1 uses orange for noble or wealth senders, otherwise a muted color that depends on
        // night mode.
        if (1 == body.getMsgType()) {
            if (this.isNoble(body) || this.hasWealthImage(body)) {
                builder.append(this.buildBodyText(body.getContent(), 0xFFF54E11, body, position));
            } else {
                if (SkinManager.getInstance().isNightMode()) {
                    builder.append(this.buildBodyText(body.getContent(), 0x66FFFFFF, body, position));
                } else {
                    builder.append(this.buildBodyText(body.getContent(), 0xFFB6BFCE, body, position));
                }
            }
        } else {
            // Gift types append a fixed prefix, then content, " x" and count. For example, content
            // "Rose" with count 3 gives "Rose x3".
            if (4 == body.getMsgType() || 9 == body.getMsgType() || 8 == body.getMsgType()) {//送给主播的消息
                if (SkinManager.getInstance().isNightMode()) {
                    builder.append(this.buildBodyText("送给主播 ", 0xE6FFFFFF, body, position));
                } else {
                    builder.append(this.buildBodyText("送给主播 ", defaultTextColor, body, position));
                }
                builder.append(this.buildBodyText(body.getContent() + " x" + body.getCount(), 0xFFFE9100, body, position));
            } else if (10 == body.getMsgType()) {// 通知骑乘
                // Type 10 wraps the mount name in a fixed phrase before it and after it.
                String mountName = body.getMountName();
                mountName = "骑着 " + mountName + " 驾临";
                builder.append(this.buildBodyText(mountName, 0xFF3CBCCC, body, position));
            } else if (15 == body.getMsgType()) {
                builder.append(this.buildBodyText(body.getContent(), 0xFF3E2CBD, body, position));
            } else if (14 == body.getMsgType()) {
                if (SkinManager.getInstance().isNightMode()) {
                    // Type 14 shows the multiple inside the sentence, then the reward amount with
                    // its unit in a separate gold span.
                    builder.append(this.buildBodyText("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xE6FFFFFF, body, position));
                } else {
                    builder.append(this.buildBodyText("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", defaultTextColor, body, position));
                }
                builder.append(this.buildBodyText(body.getQzNum() + "球钻", 0xFFD8AD66, body, position));
            } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
                builder.append(this.buildBodyText(body.getContent(), 0xFFD8AD66, body, position));
            } else if (11 == body.getMsgType()) {//彩弹消息
                if (SkinManager.getInstance().isNightMode()) {
                    builder.append(this.buildBodyText(body.getContent(), 0xE6FFFFFF, body, position));
                } else {
                    builder.append(this.buildBodyText(body.getContent(), defaultTextColor, body, position));
                }

                // The logo appears only once it is cached; until then the builder is empty and
                // imageCallback adds it later.
                builder.append(this.buildTrailingIcon(this.imageLoader.getDrawable(body.getColorBarrageLogoUrl())));
            } else if (body.getMsgType() == 0) {
                // Type 0 has three cases: a link message, an @-mention when linkUserId is
                // non-empty, or plain content.
                if ("1".equals(body.getIsLink())) {//带链接的消息
                    int color = this.resolveContentColor(body);
                    builder.append(this.buildBodyText(body.getPreLink(), color, body, position));

                    if (TextUtils.isEmpty(body.getLink())) {
                        // Without an explicit link, the link text is content with two characters
                        // cut from each end. For example, "xxHELLOxx" gives "HELLO".
                        builder.append(this.buildLinkText(body.getContent().substring(2, body.getContent().length() - 2), 0xFF4171E3, body, position));
                    } else {
                        builder.append(this.buildLinkText(body.getLink(), 0xFF4171E3, body, position));
                    }
                    builder.append(this.buildBodyText(body.getSufLink(), color, body, position));
                } else if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) { //@人功能
                    int atTextColor = Color.parseColor("#08B803");
                    Color.parseColor("#3aa02c");
                    // When the current user's nickname equals the sender's, the @name is placed
                    // first and removed from the content. "&nbsp;" is turned into spaces only in
                    // this branch.
                    if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getNickName().equals(body.getNickName())) {
                        String atName = "@" + body.getLinkNickName();
                        String content = body.getContent().replaceAll("&nbsp;", " ");
                        builder.append(this.buildNameText(atName, atTextColor, body, position));
                        // String.replace removes every occurrence of the @name from the content,
                        // not just the first.
                        builder.append(this.buildBodyText(content.replace(atName, ""), this.resolveContentColor(body), body, position));
                    } else {
                        String content = body.getContent();
                        String linkNickName = body.getLinkNickName();
                        String linkUserId = body.getLinkUserId();
                        if (linkUserId != null && !linkUserId.isEmpty()) {
                            builder.append(this.buildNameText("@" + linkNickName, atTextColor, body, position));
                            builder.append(" ");
                            // Here the @name keeps its original content and is separated from the
                            // rest by a plain space.
                            builder.append(this.buildBodyText(content.replace("@" + linkNickName, ""), this.resolveContentColor(body), body, position));
                        } else {
                            builder.append(this.buildBodyText(body.getContent(), this.resolveContentColor(body), body, position));
                        }
                    }
                } else {
                    builder.append(this.buildBodyText(body.getContent(), this.resolveContentColor(body), body, position));
                }
            } else {
                int color = this.resolveContentColor(body);
                if ("1".equals(body.getIsLink())) {
                    builder.append(this.buildBodyText(body.getPreLink(), color, body, position));
                    if (TextUtils.isEmpty(body.getLink())) {
                        builder.append(this.buildLinkText(body.getContent().substring(2, body.getContent().length() - 2), 0xFF4171E3, body, position));
                    } else {
                        builder.append(this.buildLinkText(body.getLink(), 0xFF4171E3, body, position));
                    }

                    builder.append(this.buildBodyText(body.getSufLink(), color, body, position));
                } else {
                    builder.append(this.buildBodyText(body.getContent(), color, body, position));
                }
            }
        }
        // Trailing space keeps the optional status icon apart from the body text.
        builder.append(spaceText);
    }

    /**
     * Icons run type, role, tag, then per-sender extras. Own messages use fixed role 3 and the
     * user badge, with no noble or wealth icon. Other senders use role from identity, plus noble
     * and wealth icons. Each builder is empty when its icon does not apply.
     */
    private void appendPrefixIcons(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        if (this.isSameUser(this.currentUserId, body.getUserId())) {
            builder.append(this.buildTypeIcon(body.getMsgType())).

                    append(this.buildRoleIcon(3)).
                    append(this.buildTagIcon(body.getMsgType())).

                    append(this.buildIconSpan(this.imageLoader.getDrawable(this.userBadgeUrl)));
        } else {
            builder.append(this.buildTypeIcon(body.getMsgType())).

                    append(this.buildRoleIcon(NumberUtils.toInt(body.getIdentity()))).

                    append(this.buildTagIcon(body.getMsgType())).
                    append(this.buildNobleIcon(body, position)).

                    append(this.buildWealthIcon(this.imageLoader.getDrawable(body.getWealthImgUrl())));
        }
    }

    /**
     * 状态为2时追加可点击的状态图标
     */
    private void appendStatusIcon(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        // Only status 2 gets the icon. The start check avoids setting a zero-length span when the
        // drawable is missing. The span covers the leading space and the icon and reports click
        // flag 2.
        if (body.getStatus() == 2) {
            int start = builder.length();
            builder.append(this.buildDefaultIcon());
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onChatClick(body, 2, position);
                        }

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, builder.length(), 33);
            }
        }
    }

    /**
     * The tinted background applies to types 13 and 15, type 11 at night, mentions of the current
     * user (uid as a string equal to linkUserId), and noble or wealth senders. Type 11 in day mode
     * uses the barrage bottom color, and an empty or unparseable value stays 0.
     */
    private void applyRowBackground(ViewGroup rootView, ChatMsgBody body) {
        int backgroundColor = 0;
        if (13 == body.getMsgType()) {//财富
            backgroundColor = ResourceHelper.getColor(rootView.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (15 == body.getMsgType()) {
            backgroundColor = ResourceHelper.getColor(rootView.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (11 == body.getMsgType()) {//彩弹信息
            if (SkinManager.getInstance().isNightMode()) {
                backgroundColor = ResourceHelper.getColor(rootView.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
            } else {
                String color = body.getColorBarrageBotColor();
                backgroundColor = 0;
                if (!TextUtils.isEmpty(color)) {
                    try {
                        backgroundColor = Color.parseColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (UserManager.getUserInfo() != null && (UserManager.getUserInfo().getUid() + "").equals(body.getLinkUserId())) {//艾特消息
            backgroundColor = ResourceHelper.getColor(rootView.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (this.isNoble(body) || this.hasWealthImage(body)) {//贵族或有财富图标
            backgroundColor = ResourceHelper.getColor(rootView.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        }

        rootView.setBackgroundColor(backgroundColor);
        // Color.TRANSPARENT is 0, so an uncolored row gets the compact dp_28 height and no
        // margins. Any other color gives dp_33 with dp_2 margins.
        if (backgroundColor != Color.TRANSPARENT) {
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            setVerticalMargin(rootView, (int) ResourceUtils.getDimension(DimenIds.dp_2));
        } else {
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_28));
            setVerticalMargin(rootView, 0);
        }
    }

    /**
     * Empty text gets no span. The color is applied in updateDrawState, so it replaces the
     * TextView's own text color for this range. The flag is passed through unchanged to
     * onChatClick.
     */
    private SpannableString createClickableSpan(String content, final int color, final ChatMsgBody body, final int position, final int flag) {
        SpannableString span = new SpannableString(ListUtils.safeText(content));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatClick(body, flag, position);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                }
            }, 0, span.length(), 33);
        }

        return span;
    }

    /**
     * Same as createClickableSpan except the text is underlined; it is used only for link text.
     */
    private SpannableString createUnderlinedSpan(String content, final int color, final ChatMsgBody body, final int position, final int flag) {
        SpannableString span = new SpannableString(ListUtils.safeText(content));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatClick(body, flag, position);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }

                }
            }, 0, span.length(), 33);
        }

        return span;
    }

    /**
     * Own-badge bounds are 1.5 × iconHeight wide, so an iconHeight of 72 gives 108 × 72 px.
     */
    private SpannableStringBuilder buildIconSpan(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, (int) (iconHeight * 1.5f), iconHeight);
            builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
            builder.append(spaceText);
        }
        return builder;
    }

    /**
     * Only type 15 gets this icon, sized wideIconWidth by smallIconSize.
     */
    private SpannableStringBuilder buildTagIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable icon = this.mContext.getResources().getDrawable(ResourceIds.gu4);
            if (icon != null) {
                icon.setBounds(0, 0, wideIconWidth, this.smallIconSize);
                builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
                builder.append(spaceText);
            }
        }
        return builder;
    }

    /**
     * The space comes before the icon because this icon follows body text rather than preceding
     * it.
     */
    private SpannableStringBuilder buildTrailingIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, squareIconSize, squareIconSize);
            builder.append(spaceText);
            builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
        }
        return builder;
    }

    /**
     * An empty current id never matches, so "" compared with "" returns false.
     */
    private boolean isSameUser(String userId, String otherUserId) {
        return !TextUtils.isEmpty(userId) && userId.equals(otherUserId);
    }

    /**
     * Identities 1 to 3 each map to an icon and any other value gives an empty builder; bounds are
     * twice as wide as high.
     */
    private SpannableStringBuilder buildRoleIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int iconResId = -1;
        if (2 == identity) {
            iconResId = ResourceIds.g8c;
        } else if (3 == identity) {
            iconResId = ResourceIds.g8w;
        } else if (1 == identity) {
            iconResId = ResourceIds.g8z;
        }

        if (iconResId != -1) {
            Drawable icon = this.context.getResources().getDrawable(iconResId);
            if (icon != null) {
                icon.setBounds(0, 0, (int) (squareIconSize * 2f), squareIconSize);
                builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
                builder.append(spaceText);
            }
        }

        return builder;
    }

    /**
     * Only types 17 and 18 get this icon, a dp_20 square.
     */
    private SpannableStringBuilder buildTypeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (17 == msgType || 18 == msgType) {
            Drawable icon = this.mContext.getResources().getDrawable(ResourceIds.dx);
            if (icon != null) {
                icon.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenIds.dp_20), (int) ResourceUtils.getDimension(DimenIds.dp_20));
                builder.append(SpanUtils.imageSpan(iconPlaceholder, icon));
                builder.append(spaceText);
            }
        }

        return builder;
    }

    private SpannableStringBuilder buildDefaultIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable defaultIcon = ResourceUtils.getDrawable(ResourceIds.gul);
        if (defaultIcon != null) {
            defaultIcon.setBounds(0, 0, this.squareIconSize, this.squareIconSize);
            builder.append(spaceText);
            builder.append(SpanUtils.imageSpan(iconPlaceholder, defaultIcon));
        }

        return builder;
    }

    /**
     * Checks only that a URL is present, not that the image is loaded, so row color can change
     * before the icon appears.
     */
    private boolean hasWealthImage(ChatMsgBody body) {
        if (body == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(body.getWealthImgUrl());
        }
    }

    /**
     * Body text reports click flag 3.
     */
    private SpannableString buildBodyText(String content, int color, ChatMsgBody body, int position) {
        return this.createClickableSpan(content, color, body, position, 3);
    }

    /**
     * Link text reports click flag 4.
     */
    private SpannableString buildLinkText(String content, int color, ChatMsgBody body, int position) {
        return this.createUnderlinedSpan(content, color, body, position, 4);
    }

    private SpannableString buildNameText(String content, int color, ChatMsgBody body, int position) {
        return this.createClickableSpan(content, color, body, position, 0);
    }
}
