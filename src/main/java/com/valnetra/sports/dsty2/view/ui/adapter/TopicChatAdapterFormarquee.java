/*
 * Renders live-room chat messages as rows in a RecyclerView, each drawn as one line of spanned
 * text. convert takes the row's root layout and text view and starts loading any remote images not
 * yet cached. Type -1 then gets a fixed background and a single coloured line; any other type gets
 * applyBackground and bindText. bindText joins prefix icons, the nickname, the type-specific
 * content and a status icon into one SpannableStringBuilder. Its clickable spans report a part
 * code to the shared clickListener, and when the loader finishes barrageLoadCallback calls
 * bindText again so newly cached images show.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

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

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import skin.ResourceHelper;

import listener.ClickListener;
import listener.LongClickListener;

import movement.MovementHelper;

import io.reactivex.disposables.Disposable;

import span.SpanUtils;

import skin.SkinManager;

import chat.ApiCallback;
import chat.NobleResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室
 */
public class TopicChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Pixel sizes read once in the constructor from dimension resources, so every icon span in the
     * adapter uses the same bounds.
     */
    private int iconWidth;
    private int iconHeight;
    private int badgeSize;
    private int wealthBadgeWidth;
    /**
     * Default content colour in day mode; night mode swaps in 0xE6FFFFFF at each place that checks
     * it.
     */
    private static int defaultTextColor = 0xFF111111;
    /**
     * Placeholder character that each image span is laid over, so every icon takes exactly one
     * character of the text.
     */
    private static String ideographicSpace = "\u3000";
    private static String space = " ";
    /**
     * Shared image loader: bind steps read its cache synchronously, and loadBarrageImages asks it
     * to fetch whatever is missing.
     */
    private ApiCallback imageLoader;
    private Context context;
    private ClickListener clickListener;
    private LongClickListener longClickListener;
    /**
     * Runs once the requested images for a row have loaded and rebinds that row's text view, which
     * now finds the images in the cache. It returns early on an incomplete target, so a partial
     * result never reaches bindText.
     */
    private CloneCallback<ApiCallback.LoadTarget> barrageLoadCallback = new CloneCallback<ApiCallback.LoadTarget>() {
        @Override
        public void onResult(@NonNull ApiCallback.LoadTarget loadTarget) {
            if (loadTarget == null || loadTarget.view == null || loadTarget.body == null) {
                return;
            }
            bindText(loadTarget.view, loadTarget.body, loadTarget.position);
        }
    };

    /**
     * Dimensions are converted to whole pixels here by truncation, because Drawable.setBounds
     * takes ints.
     */
    public TopicChatAdapterFormarquee(Context context) {
        super(LayoutRes.item_topic_chat_marquee, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ApiCallback(context);
        this.iconWidth = (int) context.getResources().getDimension(DimenRes.dp_22);
        this.iconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        this.badgeSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        this.wealthBadgeWidth = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Click code 3 marks ordinary message text; the span keeps the given colour and draws no
     * underline.
     */
    private SpannableString buildClickableText(final String text, final int color, final ChatMsgBody body, final int position) {
        return buildLinkSpan(text, color, body, position, 3);
    }

    /**
     * Click code 4 marks link text, which is drawn underlined.
     */
    private SpannableString buildUnderlinedText(final String text, final int color, final ChatMsgBody body, final int position) {
        return buildUnderlinedSpan(text, color, body, position, 4);
    }

    /**
     * Returns an empty builder when the drawable is null, for example while the wealth image is
     * still loading, so callers can append the result unconditionally.
     */
    private SpannableStringBuilder buildWealthBadge(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            // Width is 2.25 times iconWidth and height is iconHeight: if dp_22 resolves to 44 px,
            // the badge is 99 px wide.
            drawable.setBounds(0, 0, (int) ((float) this.iconWidth * 2.25f), this.iconHeight);
            builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
            builder.append(space);
        }
        return builder;
    }

    /**
     * Unlike the prefix badges, the space comes before the image, because this icon follows the
     * content text.
     */
    private SpannableStringBuilder buildIconSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, this.badgeSize, this.badgeSize);
            builder.append(space);
            builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
        }
        return builder;
    }

    /**
     * Same layout as buildIconSpan, but with a fixed local drawable and no remote load.
     */
    private SpannableStringBuilder buildStatusIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(ResourceIds.ic_chat_status_badge);
        if (drawable != null) {
            drawable.setBounds(0, 0, badgeSize, badgeSize);
            builder.append(space);
            builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
        }
        return builder;
    }

    /**
     * Only types 17 and 18 get this badge; for every other type the builder stays empty. The size
     * is read from ResourceUtils on each call rather than from the cached fields.
     */
    private SpannableStringBuilder buildMsgTypeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(ResourceIds.ic_chat_special_badge);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20), (int) ResourceUtils.getDimension(DimenRes.dp_20));
                builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }

        return builder;
    }

    /**
     * Identity values 1, 2 and 3 each map to their own drawable; any other value, including one
     * that parsed to a default, leaves resourceId at -1 and yields an empty builder.
     */
    private SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resourceId = -1;
        if (identity == 2) {
            resourceId = ResourceIds.ic_identity_2;
        } else if (identity == 3) {
            resourceId = ResourceIds.ic_identity_3;
        } else if (identity == 1) {
            resourceId = ResourceIds.ic_identity_1;
        }
        if (resourceId != -1) {
            Drawable drawable = context.getResources().getDrawable(resourceId);
            if (drawable != null) {
                // The identity icon is twice as wide as it is tall, using badgeSize for both
                // measures.
                drawable.setBounds(0, 0, badgeSize * 2, badgeSize);
                builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Only type 15 gets this badge. Its bounds use wealthBadgeWidth for the width and iconWidth
     * for the height.
     */
    private SpannableStringBuilder buildTypeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(ResourceIds.ic_chat_type_badge);
            if (drawable != null) {
                drawable.setBounds(0, 0, wealthBadgeWidth, iconWidth);
                builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }

        return builder;
    }

    /**
     * Used only for type 13: the line is just the wealth badge, fixed text, the nickname in blue
     * and the new wealth level in orange. It has no clickable spans and no prefix or status icons.
     */
    private SpannableStringBuilder buildWealthUpgradeText(ChatMsgBody body, Drawable wealthDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildWealthBadge(wealthDrawable));
        builder.append("恭喜");
        builder.append(SpanUtils.buildColorSpan(body.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.buildColorSpan(body.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * The noble level arrives as a string and is parsed with NumberUtils.toInt; a result of zero
     * or less, or a missing drawable, gives an empty builder. Clicks on the badge report code 1 to
     * the listener.
     */
    private SpannableStringBuilder buildNobleBadge(final ChatMsgBody body, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleLevel = NumberUtils.toInt(body.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable drawable = ResourceUtils.getDrawable(NobleResources.getNobleIconRes(nobleLevel));
            if (drawable != null) {
                drawable.setBounds(0, 0, this.iconWidth, this.iconWidth);
                builder.append(SpanUtils.buildImageSpan(ideographicSpace, drawable));
                // The click span covers only the image character, since the trailing space is
                // appended after setSpan. It paints transparent with no underline so the icon
                // shows unchanged; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (clickListener != null) {
                            clickListener.onClick(body, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        if (textPaint != null) {
                            textPaint.setColor(Color.TRANSPARENT);
                            textPaint.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), 33);
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Click code 0 marks the sender's name or an @-mention.
     */
    private SpannableString buildNameSpan(final String text, final int color, final ChatMsgBody body, final int position) {
        return buildLinkSpan(text, color, body, position, 0);
    }

    /**
     * Shared builder for every plain clickable span: messageType is the code passed to
     * clickListener along with the body and adapter position.
     */
    private SpannableString buildLinkSpan(final String rawText, final int color, final ChatMsgBody body, final int position, final int messageType) {
        // A null string becomes empty text, and an empty span gets no ClickableSpan, so missing
        // fields add nothing to the line.
        String text = ListUtils.nullToEmpty(rawText);
        SpannableString span = new SpannableString(text);
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(body, messageType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    if (textPaint != null) {
                        textPaint.setColor(color);
                        textPaint.setUnderlineText(false);
                    }
                }
            }, 0, span.length(), 33);
        }
        return span;
    }

    /**
     * Same as buildLinkSpan except that updateDrawState turns the underline on.
     */
    private SpannableString buildUnderlinedSpan(final String rawText, final int color, final ChatMsgBody body, final int position, final int messageType) {
        String text = ListUtils.nullToEmpty(rawText);
        SpannableString span = new SpannableString(text);
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(body, messageType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    if (textPaint != null) {
                        textPaint.setColor(color);
                        textPaint.setUnderlineText(true);
                    }
                }
            }, 0, span.length(), 33);
        }
        return span;
    }

    /**
     * Colour order: a server colour parses unless it is empty or one of two excluded values.
     * Otherwise orange applies when the sender has a noble icon or wealth image, and night mode
     * overrides both results. An empty server colour with a noble level above zero returns orange
     * even at night. For example, "#FF0000" gives red by day and 0xE6FFFFFF at night.
     */
    private int resolveContentColor(ChatMsgBody body) {
        int textColor = defaultTextColor;
        String rawColor = body.getContentColor();
        // Both the 6-digit and 8-digit spellings of the same colour are treated like an empty
        // value; the comparison ignores case.
        if (!TextUtils.isEmpty(rawColor) && !"#32343a".equalsIgnoreCase(rawColor) && !"#ff32343a".equalsIgnoreCase(rawColor)) {
            try {
                textColor = Color.parseColor(rawColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (hasNobleLevel(body) || hasWealthImage(body)) {
            textColor = 0xFFF54E11;
        }

        if (SkinManager.getInstance().isNightMode()) {
            textColor = 0xE6FFFFFF;
        }
        // This check runs after the night-mode override, so it wins over it.
        if (TextUtils.isEmpty(rawColor) && NumberUtils.toInt(body.getNobleLevel()) > 0) {
            return 0xFFF54E11;
        }
        return textColor;
    }

    /**
     * True only when a wealth image URL is present; the image itself may not be loaded yet.
     */
    private boolean hasWealthImage(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getWealthImgUrl());
    }

    /**
     * Requires a non-empty level string that NobleResources maps to a non-zero resource, so an
     * unknown level counts as no noble level.
     */
    private boolean hasNobleLevel(ChatMsgBody body) {
        return body != null
                && !TextUtils.isEmpty(body.getNobleLevel())
                && NobleResources.getNobleIconRes(NumberUtils.toInt(body.getNobleLevel())) != 0;
    }

    /**
     * Row views are recycled, so any earlier load still tied to this view through its tag is
     * cancelled first; otherwise it could rebind old data onto a row that now shows another
     * message. The tag is cleared even when nothing new is requested.
     */
    private void loadBarrageImages(TextView textView, ChatMsgBody body, int position) {
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.cancelRequest((Disposable) tag);
        }
        textView.setTag(null);

        List<ApiCallback.ImageSpec> requests = new ArrayList<>();
        // Only URLs missing from the cache are fetched: the wealth image at 282 by 108, and the
        // logo at 108 by 108, which only type 11 requests.
        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getCachedImage(body.getWealthImgUrl()) == null) {
            requests.add(new ApiCallback.ImageSpec(body.getWealthImgUrl(), 282, 108));
        }
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl()) && imageLoader.getCachedImage(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new ApiCallback.ImageSpec(body.getColorBarrageLogoUrl(), 108, 108));
        }
        // The handle returned by loadImages is stored as the view's tag so that the next bind of
        // this view can cancel it.
        if (!requests.isEmpty()) {
            ApiCallback.LoadTarget loadTarget = new ApiCallback.LoadTarget(textView, body, position);
            textView.setTag(imageLoader.loadImages(requests, loadTarget, barrageLoadCallback));
        }
    }

    /**
     * Every branch starts with the clickable "nickname:" and ends with a single space, which keeps
     * the trailing status icon apart from the content.
     */
    private void appendMessageContent(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        builder.append(buildNameSpan(body.getNickName() + ":", 0xFF4171E3, body, position));
        builder.append("  ");

        // Type 1 text is orange for senders with a noble icon or wealth image, otherwise a muted
        // grey that differs by day and night.
        if (1 == body.getMsgType()) {
            if (hasNobleLevel(body) || hasWealthImage(body)) {
                builder.append(buildClickableText(body.getContent(), 0xFFF54E11, body, position));
            } else if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildClickableText(body.getContent(), 0x66FFFFFF, body, position));
            } else {
                builder.append(buildClickableText(body.getContent(), 0xFFB6BFCE, body, position));
            }
        } else if (4 == body.getMsgType() || 9 == body.getMsgType() || 8 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildClickableText("送给主播 ", 0xE6FFFFFF, body, position));
            } else {
                builder.append(buildClickableText("送给主播 ", defaultTextColor, body, position));
            }
            builder.append(buildClickableText(body.getContent() + " x" + body.getCount(), 0xFFFE9100, body, position));
        } else if (10 == body.getMsgType()) {
            builder.append(buildClickableText("骑着 " + body.getMountName() + " 驾临", 0xFF3CBCCC, body, position));
        } else if (15 == body.getMsgType()) {
            builder.append(buildClickableText(body.getContent(), 0xFF3E2CBD, body, position));
        } else if (14 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildClickableText("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xE6FFFFFF, body, position));
            } else {
                builder.append(buildClickableText("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", defaultTextColor, body, position));
            }
            builder.append(buildClickableText(body.getQzNum() + "球钻", 0xFFD8AD66, body, position));
        } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
            builder.append(buildClickableText(body.getContent(), 0xFFD8AD66, body, position));
        } else if (11 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildClickableText(body.getContent(), 0xE6FFFFFF, body, position));
            } else {
                builder.append(buildClickableText(body.getContent(), defaultTextColor, body, position));
            }
            // The type 11 logo comes only from the cache; if it is not loaded yet, buildIconSpan
            // returns nothing and the callback's rebind adds it later.
            builder.append(buildIconSpan(imageLoader.getCachedImage(body.getColorBarrageLogoUrl())));
        } else if (body.getMsgType() == 0) {
            // For links the content colour applies to the text before and after, and the link part
            // is drawn underlined in blue.
            if ("1".equals(body.getIsLink())) {
                int color = resolveContentColor(body);
                builder.append(buildClickableText(body.getPreLink(), color, body, position));
                if (TextUtils.isEmpty(body.getLink())) {
                    // With no separate link field the link text is cut from the content by
                    // dropping two characters at each end, so "[[abc]]" becomes "abc". Content
                    // needs at least four characters here.
                    builder.append(buildUnderlinedText(body.getContent().substring(2, body.getContent().length() - 2), 0xFF4171E3, body, position));
                } else {
                    builder.append(buildUnderlinedText(body.getLink(), 0xFF4171E3, body, position));
                }
                builder.append(buildClickableText(body.getSufLink(), color, body, position));
            } else if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                int mentionGreen = Color.parseColor("#08B803");
                int defaultGreen = Color.parseColor("#3aa02c");
                // When the sender's nickname equals the logged-in user's, "&nbsp;" entities in the
                // content are turned into spaces before the mention is removed.
                if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getNickName().equals(body.getNickName())) {
                    String mention = "@" + body.getLinkNickName();
                    String content = body.getContent().replaceAll("&nbsp;", " ");
                    builder.append(buildNameSpan(mention, mentionGreen, body, position));
                    // the mention is removed as plain text, not as a regular expression
                    builder.append(buildClickableText(content.replace(mention, ""), resolveContentColor(body), body, position));
                } else {
                    // userId was already checked as non-empty in the enclosing condition, so the
                    // inner else does not run for the same body.
                    String content = body.getContent();
                    String nickName = body.getLinkNickName();
                    String userId = body.getLinkUserId();
                    if (userId != null && !userId.isEmpty()) {
                        builder.append(buildNameSpan("@" + nickName, mentionGreen, body, position));
                        builder.append(" ");
                        builder.append(buildClickableText(content.replace("@" + nickName, ""), resolveContentColor(body), body, position));
                    } else {
                        builder.append(buildClickableText(body.getContent(), resolveContentColor(body), body, position));
                    }
                }
            } else {
                builder.append(buildClickableText(body.getContent(), resolveContentColor(body), body, position));
            }
        } else {
            int color = resolveContentColor(body);
            if ("1".equals(body.getIsLink())) {
                builder.append(buildClickableText(body.getPreLink(), color, body, position));
                if (TextUtils.isEmpty(body.getLink())) {
                    builder.append(buildUnderlinedText(body.getContent().substring(2, body.getContent().length() - 2), 0xFF4171E3, body, position));
                } else {
                    builder.append(buildUnderlinedText(body.getLink(), 0xFF4171E3, body, position));
                }
                builder.append(buildClickableText(body.getSufLink(), color, body, position));
            } else {
                builder.append(buildClickableText(body.getContent(), color, body, position));
            }
        }

        builder.append(space);
    }

    /**
     * Fixed prefix order: type-17/18 badge, identity, type-15 badge, noble badge, then wealth
     * image. Each part may be empty, and the wealth image appears only once it is cached.
     */
    private void appendPrefixIcons(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        builder.append(buildMsgTypeIcon(body.getMsgType()))
                .append(buildIdentityIcon(NumberUtils.toInt(body.getIdentity())))
                .append(buildTypeIcon(body.getMsgType()))
                .append(buildNobleBadge(body, position))
                .append(buildWealthBadge(imageLoader.getCachedImage(body.getWealthImgUrl())));
    }

    /**
     * Only status 2 adds the icon. The length before and after the append decides whether the
     * drawable existed, so no click span is set over empty text.
     */
    private void appendStatusIcon(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        if (body.getStatus() != 2) {
            return;
        }
        int start = builder.length();
        builder.append(buildStatusIcon());
        if (builder.length() > start) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(body, 2, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    // The base call applies the default link styling, which is then overridden to
                    // transparent with no underline so the icon is drawn unchanged.
                    super.updateDrawState(textPaint);
                    if (textPaint != null) {
                        textPaint.setColor(Color.TRANSPARENT);
                        textPaint.setUnderlineText(false);
                    }
                }
            }, start, builder.length(), 33);
        }
    }

    /**
     * Highlighted rows (types 13 and 15, type 11 at night, rows linked to the current user, and
     * senders with a noble icon or wealth image) get the skin colour. Type 11 by day uses its own
     * parsed colour, and everything else is transparent. Failed parsing also falls back to
     * transparent.
     */
    private void applyBackground(ViewGroup rootView, ChatMsgBody body) {
        int color;
        if (13 == body.getMsgType()) {
            color = ResourceHelper.getColor(rootView.getContext(), ColorRes.skin_EFF8FF_0AFFFFFF);
        } else if (15 == body.getMsgType()) {
            color = ResourceHelper.getColor(rootView.getContext(), ColorRes.skin_EFF8FF_0AFFFFFF);
        } else if (11 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                color = ResourceHelper.getColor(rootView.getContext(), ColorRes.skin_EFF8FF_0AFFFFFF);
            } else {
                String bgColor = body.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        color = Color.parseColor(bgColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                        color = Color.TRANSPARENT;
                    }
                } else {
                    color = Color.TRANSPARENT;
                }
            }
        } else if (UserManager.getUserInfo() != null && ("" + UserManager.getUserInfo().getUid()).equals(body.getLinkUserId())) {
            // The current user's numeric uid is turned into a string before comparing, because the
            // body holds the linked id as a string.
            color = ResourceHelper.getColor(rootView.getContext(), ColorRes.skin_EFF8FF_0AFFFFFF);
        } else if (hasNobleLevel(body) || hasWealthImage(body)) {
            color = ResourceHelper.getColor(rootView.getContext(), ColorRes.skin_EFF8FF_0AFFFFFF);
        } else {
            color = Color.TRANSPARENT;
        }

        rootView.setBackgroundColor(color);
        // Any non-transparent row, including a parsed type 11 colour, gets the taller 33dp minimum
        // height and 2dp vertical margins; a transparent row gets 28dp and no margins.
        if (color != Color.TRANSPARENT) {
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargins(rootView, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            setVerticalMargins(rootView, 0);
        }
    }

    /**
     * Margins change only when the row is laid out by a RecyclerView; any other or missing
     * LayoutParams leaves the view untouched.
     */
    private void setVerticalMargins(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) params;
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Called from convert and again from barrageLoadCallback, so it reads images only from the
     * cache and can run many times for one row.
     */
    private void bindText(final TextView textView, final ChatMsgBody body, final int position) {
        if (13 == body.getMsgType()) {
            textView.setText(buildWealthUpgradeText(body, imageLoader.getCachedImage(body.getWealthImgUrl())));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendPrefixIcons(builder, body, position);
            appendMessageContent(builder, body, position);
            appendStatusIcon(builder, body, position);
            textView.setText(builder);
            // The line count is known only after layout, so padding is adjusted in a posted task:
            // wrapped text gets 6dp top and 8dp bottom padding, and a single line gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * The position is captured into the click spans and listeners, so callbacks report the
     * position at bind time.
     */
    @Override
    protected void convert(BaseViewHolder holder, final ChatMsgBody body, final int position) {
        ViewGroup rootView = holder.getView(IdRes.layout_chat_root);
        final TextView textView = holder.getView(IdRes.tv_chat_content);
        // Image loading starts before the type check, so type -1 rows also cancel any earlier load
        // still tied to the recycled view.
        loadBarrageImages(textView, body, position);
        // A movement method is required for the ClickableSpans in the text to receive taps.
        textView.setMovementMethod(MovementHelper.getMovementMethod());
        // Type -1 shows the content only, with no icons, name or click codes; the same colour
        // resource is used in day and night.
        if (body.getMsgType() == -1) {
            rootView.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.color_fff8faff_0affffff));
            if (SkinManager.getInstance().isNightMode()) {
                textView.setText(SpanUtils.buildColorSpan(body.getContent(), ResourceHelper.getColor(mContext, ColorRes.color_f26161)));
            } else {
                textView.setText(SpanUtils.buildColorSpan(body.getContent(), ResourceHelper.getColor(mContext, ColorRes.color_f26161)));
            }
            rootView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargins(rootView, (int) ResourceUtils.getDimension(DimenRes.dp_2));
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            // Background is applied before the text is bound; long presses on the text report code
            // 0 and consume the event only when a listener is set.
            applyBackground(rootView, body);
            bindText(textView, body, position);
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(body, 0, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
