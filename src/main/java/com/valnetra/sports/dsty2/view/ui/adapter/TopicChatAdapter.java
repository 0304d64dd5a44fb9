/*
 * Renders live-room chat messages in a RecyclerView and turns each ChatMsgBody into styled,
 * clickable spannable text. convert picks one of two layouts per row: messages whose user id
 * matches the logged-in user go into a tip container, and all others go into the main content
 * TextView through bindMessageText, which joins a nickname, a body that depends on the message
 * type and an optional retry icon. Badge images that are not yet cached are requested in
 * loadBadgeImages, and when they arrive imageCallback rebinds the same TextView so the cached
 * drawables appear. Taps and long taps go to listeners set from outside, along with a category
 * code and the item position.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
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
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.utils.DimenUtils;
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

import listener.ItemClickListener;
import listener.ItemLongClickListener;

import movement.LinkMovements;

import io.reactivex.disposables.Disposable;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import image.ApiCallback;
import helper.NobleUtils;

/**
 * Uses one item layout for every row; all differences between rows come from convert showing,
 * hiding and restyling the views of that layout.
 */
public class TopicChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * Passed as the text under each image span, so every inline image takes the place of exactly
     * one character.
     */
    private static String IDEOGRAPHIC_SPACE = "\u3000";
    private static String SPACE = " ";
    /**
     * Packed ARGB int used by resolveTextColor when a message gives no usable colour of its own.
     */
    private static int DEFAULT_TEXT_COLOR = -15658735;


    /**
     * Created per adapter; it gives cache lookups by URL and async loads whose Disposable handles
     * are kept in each TextView's tag.
     */
    private ApiCallback imageLoader;
    /**
     * Receives the request that was built in loadBadgeImages and re-renders that view with the
     * captured body and position, so the images that are now cached are drawn inline.
     */
    private CloneCallback<ApiCallback.ImageRequest> imageCallback = new CloneCallback<ApiCallback.ImageRequest>() {
        @Override
        public void onCallback(@NonNull ApiCallback.ImageRequest imageRequest) {
            if (imageRequest != null && imageRequest.view != null && imageRequest.body != null)
                bindMessageText(imageRequest.view, imageRequest.body, imageRequest.position);
        }
    };
    /**
     * Both listeners may be null, and every click path checks before forwarding.
     */
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    private Context context;

    /**
     * The sizes below are pixel values read once from dimension resources in the constructor.
     */
    private int levelIconSize;

    private int levelIconHeight;

    private int emojiSize;

    private int avatarSize;

    /**
     * Starts with an empty list; callers add data through the base adapter.
     */
    public TopicChatAdapter(Context context) {
        super(LayoutRes.item_live_room_chat_new, new ArrayList<ChatMsgBody>());
        this.context = context;
        this.imageLoader = new ApiCallback(context);
        levelIconSize =(int) context.getResources().getDimension(DimenRes.dp_22);
        levelIconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        emojiSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        avatarSize = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    /**
     * Covers the whole text with one clickable span that draws it in the given colour with an
     * underline; null text goes through ListUtils.safeText, and an empty result gets no span. The
     * category tells the listener which part of the message was tapped.
     */
    private SpannableString buildUnderlinedSpan(final String text, final int color,
                                                final ChatMsgBody body, final int position,
                                                final int category) {
        SpannableString ds = new SpannableString(ListUtils.safeText(text));
        if (ds.length() > 0) {
            ds.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onItemClick(body, category, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, ds.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ds;
    }


    /**
     * A null drawable gives an empty builder, so callers can append the result without checking;
     * otherwise a space comes before an image sized emojiSize by emojiSize.
     */
    private SpannableStringBuilder appendImage(Drawable emoji) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (emoji != null) {
            emoji.setBounds(0, 0, emojiSize, emojiSize);
            builder.append(SPACE);
            builder.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, emoji));
        }
        return builder;
    }

    /**
     * Builds the retry icon the same way; if the drawable cannot be resolved the builder stays
     * empty, and appendRetryAction then adds no clickable span.
     */
    private SpannableStringBuilder buildIconPrefix() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable clone = ResourceUtils.getDrawable(ResourceIds.ic_chat_retry);
        if (clone != null) {
            clone.setBounds(0, 0, emojiSize, emojiSize);
            builder.append(SPACE);
            builder.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, clone));
        }
        return builder;
    }

    /**
     * The badge is drawn 2.25 times wider than levelIconSize, for example 99 px wide when
     * levelIconSize is 44 px, at levelIconHeight tall, with the space placed after the image
     * instead of before it.
     */
    private SpannableStringBuilder buildLeftIcon(Drawable badge) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (badge != null) {
            int width = (int) (levelIconSize * 2.25f);
            badge.setBounds(0, 0, width, levelIconHeight);
            builder.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, badge));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * A null icon gives the text alone; once the wealth image is cached, the rebind from
     * imageCallback adds the icon in front.
     */
    private SpannableStringBuilder buildWealthLevelUp(ChatMsgBody body, Drawable levelIcon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildLeftIcon(levelIcon));
        builder.append("恭喜");
        builder.append(SpanUtils.colorSpan(body.getNickName(), -11303937));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.colorSpan(body.getWealthLevel() + "级", -93952));

        return builder;
    }

    /**
     * Two specific colour strings, in their 6- and 8-digit forms, are treated as absent. An
     * unparsable string makes Color.parseColor throw, which is caught, and the default is kept. In
     * night mode the parsed colour is discarded and a fixed light colour is returned.
     */
    private int resolveTextColor(ChatMsgBody body) {
        int color = DEFAULT_TEXT_COLOR;
        String colorStr = body.getContentColor();
        if (!TextUtils.isEmpty(colorStr)
                && !"#32343a".equalsIgnoreCase(colorStr)
                && !"#ff32343a".equalsIgnoreCase(colorStr)) {
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return SkinManager.getInstance().isNightMode() ? 0xE6FFFFFF : color;
    }

    /**
     * The previous load stored in the tag is cancelled first, because a recycled view would
     * otherwise receive a callback that rebinds it with an earlier item's body.
     */
    private void loadBadgeImages(TextView view, ChatMsgBody body, int position) {
        Object pin = view.getTag();
        if (pin != null && pin instanceof Disposable) {
            imageLoader.cancel((Disposable) pin);
        }
        view.setTag(null);

        List<ApiCallback.ImageSpec> specs = new ArrayList<>();

        // The wealth image is requested for any message type if its URL is set and not already
        // cached.
        if (hasWealthImage(body) && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            ApiCallback.ImageSpec spec = new ApiCallback.ImageSpec(body.getWealthImgUrl(), 282, 108);
            specs.add(spec);
        }
        // The logo is only loaded for type 11, the only branch of appendMessageBody that draws it.
        if (body.getMsgType() == 11
                && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())
                && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            ApiCallback.ImageSpec spec = new ApiCallback.ImageSpec(body.getColorBarrageLogoUrl(), 108, 108);
            specs.add(spec);
        }

        // No request is made for type -1 rows, which convert renders as plain coloured text, and
        // the tag stays null whenever nothing is loaded.
        if (!specs.isEmpty() && body.getMsgType() != -1) {
            ApiCallback.ImageRequest wrapper = new ApiCallback.ImageRequest(view, body, position);
            pin = imageLoader.load(specs, wrapper, imageCallback);
            view.setTag(pin);
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * These three wrappers fix the category passed to the listener: 3 for message text, 0 for
     * nicknames and 4 for links.
     */
    private SpannableString createTextSpan(String raw, int color, final ChatMsgBody body, final int position) {
        return buildPlainSpan(raw, color, body, position, 3);
    }

    private SpannableString createNicknameSpan(String nickname, int color, final ChatMsgBody body, final int position) {
        return buildPlainSpan(nickname, color, body, position, 0);
    }

    private SpannableString createLinkSpan(final String text, final int color, final ChatMsgBody body, final int position) {
        return buildUnderlinedSpan(text, color, body, position, 4);
    }

    /**
     * Same as buildUnderlinedSpan but without an underline; even ordinary message text is
     * clickable, so a tap on any part of a row reaches the listener.
     */
    private SpannableString buildPlainSpan(final String text, final int color,
                                           final ChatMsgBody body, final int position,
                                           final int category) {
        SpannableString ds = new SpannableString(ListUtils.safeText(text));
        if (ds.length() > 0) {
            ds.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onItemClick(body, category, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, ds.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ds;
    }

    /**
     * Only RecyclerView.LayoutParams are changed; setLayoutParams is called again so that the new
     * margins are laid out.
     */
    private void setVerticalMargin(View view, int metric) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) lp).topMargin = metric;
            ((RecyclerView.LayoutParams) lp).bottomMargin = metric;
            view.setLayoutParams(lp);
        }
    }

    // No prefix is added before the message text.
    private void appendPrefix(SpannableStringBuilder builder, ChatMsgBody body, int position) {
    }

    private boolean hasWealthImage(ChatMsgBody body) {
        if (body == null) {
            return false;
        }
        if (!TextUtils.isEmpty(body.getWealthImgUrl())) {
            return true;
        }
        return false;
    }

    /**
     * True only when the level string is non-empty and NobleUtils returns a non-zero icon for the
     * parsed level.
     */
    private boolean hasNobleLevel(ChatMsgBody body) {
        if (body == null) return false;
        if (TextUtils.isEmpty(body.getNobleLevel())) return false;
        int level = NumberUtils.parseInt(body.getNobleLevel());
        return NobleUtils.getNobleIcon(level) != 0;
    }

    /**
     * Every body starts with the nickname plus ":" and two spaces and ends with one space; message
     * types that have no branch of their own fall through to the final else.
     */
    private void appendMessageBody(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        builder.append(createNicknameSpan(body.getNickName() + ":", -12488221, body, position));
        builder.append("  ");

        // For type 1, a noble level or wealth image takes priority over the night-mode colour.
        if (1 == body.getMsgType()) {
            if (hasNobleLevel(body) || hasWealthImage(body)) {
                builder.append(createTextSpan(body.getContent(), -700911, body, position));
            } else if (SkinManager.getInstance().isNightMode()) {
                builder.append(createTextSpan(body.getContent(), 0x66FFFFFF, body, position));
            } else {
                builder.append(createTextSpan(body.getContent(), -4800562, body, position));
            }
        } else if (4 == body.getMsgType()
                || 9 == body.getMsgType()
                || 8 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(createTextSpan("送给主播 ", 0xE6FFFFFF, body, position));
            } else {
                builder.append(createTextSpan("送给主播 ", -15658735, body, position));
            }

            builder.append(createTextSpan(body.getContent() + " x" + body.getCount(), -93952, body, position));
        } else if (10 == body.getMsgType()) {
            builder.append(createTextSpan("骑着 " + body.getMountName() + " 驾临", -12796724, body, position));
        } else if (15 == body.getMsgType()) {
            builder.append(createTextSpan(body.getContent(), -12702531, body, position));
        } else if (14 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(createTextSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xE6FFFFFF, body, position));
            } else {
                builder.append(createTextSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", -15658735, body, position));
            }
            builder.append(createTextSpan(body.getQzNum() + "球钻", -2577050, body, position));
        } else if (17 == body.getMsgType() ||
                18 == body.getMsgType()) {
            builder.append(createTextSpan(body.getContent(), -2577050, body, position));
        } else if (11 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(createTextSpan(body.getContent(), 0xE6FFFFFF, body, position))
                ;
            } else {
                builder.append(createTextSpan(body.getContent(), -15658735, body, position))
                ;
            }
            // The logo is only appended once it is cached; until then appendImage returns an empty
            // builder, and the callback rebind fills it in.
            builder.append(appendImage(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl())));
        } else if (body.getMsgType() == 0) {
            if ("1".equals(body.getIsLink())) {
                int color = resolveTextColor(body);
                // Writes the stripped prefix back into the body. A later rebind of the same item
                // finds no "&nbsp;" and reuses the stored value.
                if (!TextUtils.isEmpty(body.getPreLink()) && body.getPreLink().contains("&nbsp;")) {
                    body.setPreLink(body.getPreLink().replaceAll("&nbsp;", ""));
                }
                builder.append(createTextSpan(body.getPreLink(), color, body, position));

                // With no separate link, the link text is the content minus two characters at each
                // end, so content "ab123cd" (length 7) gives substring(2, 5) = "123"; content must
                // have at least four characters here.
                if (TextUtils.isEmpty(body.getLink())) {
                    int start = 2;
                    int end = body.getContent().length() - 2;
                    builder.append(createLinkSpan(body.getContent().substring(start, end), -12488221, body, position));
                } else {
                    builder.append(createLinkSpan(body.getLink(), -12488221, body, position));
                }

                builder.append(createTextSpan(body.getSufLink(), color, body, position));
            } else {
                // Mention handling: the "@" name is drawn as a green nickname span and removed
                // from the content that follows, with "&nbsp;" shown as a space.
                if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                    int green = Color.parseColor("#08B803");
                    Color.parseColor("#3aa02c");
                    // This case applies when the logged-in user's nickname equals the sender's
                    // nickname; it adds no space between the mention and the text.
                    if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getNickName().equals(body.getNickName())) {
                        String content = "@" + body.getLinkNickName();
                        String text = body.getContent().replaceAll("&nbsp;", " ");
                        builder.append(createNicknameSpan(content, green, body, position));
                        builder.append(createTextSpan(text.replace(content, ""), resolveTextColor(body), body, position));
                    } else {
                        String content = body.getContent().replaceAll("&nbsp;", " ");
                        String name = body.getLinkNickName();
                        String linkUserId = body.getLinkUserId();
                        if (linkUserId != null && !linkUserId.isEmpty()) {
                            // With no mention name, the raw content is shown without replacing
                            // "&nbsp;".
                            if (!TextUtils.isEmpty(name)) {
                                builder.append(createNicknameSpan("@" + name, green, body, position));
                                builder.append(" ");
                                builder.append(createTextSpan(content.replace("@" + name, ""), resolveTextColor(body), body, position));
                            } else {
                                builder.append(createTextSpan(body.getContent(), resolveTextColor(body), body, position));
                            }
                        } else {
                            builder.append(createTextSpan(body.getContent(), resolveTextColor(body), body, position));
                        }
                    }
                } else {
                    builder.append(createTextSpan(body.getContent(), resolveTextColor(body), body, position));
                }
            }

        } else {
            // Other types use the same pre-link, link and suffix layout as type 0 but have no
            // mention handling.
            int color = resolveTextColor(body);
            if ("1".equals(body.getIsLink())) {

                if (!TextUtils.isEmpty(body.getPreLink()) && body.getPreLink().contains("&nbsp;")) {
                    body.setPreLink(body.getPreLink().replaceAll("&nbsp;", ""));
                }
                builder.append(createTextSpan(body.getPreLink(), color, body, position));

                if (TextUtils.isEmpty(body.getLink())) {
                    int start = 2;
                    int end = body.getContent().length() - 2;
                    builder.append(createLinkSpan(body.getContent().substring(start, end), -12488221, body, position));
                } else {
                    builder.append(createLinkSpan(body.getLink(), -12488221, body, position));
                }

                builder.append(createTextSpan(body.getSufLink(), color, body, position));
            } else {
                builder.append(createTextSpan(body.getContent(), color, body, position));
            }
        }

        builder.append(SPACE);
    }

    /**
     * Only status 2 gets the icon. The span covers exactly the range the icon was appended to,
     * reports category 2, and paints with a transparent colour and no underline so it adds no
     * visible text styling over the image.
     */
    private void appendRetryAction(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        if (body.getStatus() == 2) {
            int start = builder.length();
            builder.append(buildIconPrefix());
            int end = builder.length();
            if (end > start) {
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onItemClick(body, 2, position);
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
                };
                builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Type 13 replaces the whole line with the wealth level-up text and gets no retry icon or
     * padding change. This method is also the re-entry point for imageCallback.
     */
    private void bindMessageText(final TextView textView, final ChatMsgBody body, final int position) {


        if (13 == body.getMsgType()) {
            Drawable levelIcon = imageLoader.getCachedDrawable(body.getWealthImgUrl());
            SpannableStringBuilder chatPrefix = buildWealthLevelUp(body, levelIcon);
            textView.setText(chatPrefix);
        } else {
            SpannableStringBuilder chatPrefix = new SpannableStringBuilder();
            appendPrefix(chatPrefix, body, position);
            appendMessageBody(chatPrefix, body, position);
            appendRetryAction(chatPrefix, body, position);
            textView.setText(chatPrefix);
            // Line count is only known after layout, hence the post; text that wraps to several
            // lines gets 6dp of top padding and 8dp of bottom padding, and a single line gets
            // none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_6),
                                textView.getPaddingRight(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0,
                                textView.getPaddingRight(),
                                0);
                    }
                }
            });
        }

    }

    /**
     * Because views are recycled, each branch resets background, visibility, minimum height and
     * margins. With no logged-in user, every message takes the second branch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatMsgBody body, final int position) {
        ViewGroup parent = helper.getView(IdRes.chat_item_root);
        ViewGroup myTipContainer = helper.getView(IdRes.my_tip_container);
        TextView myTip = helper.getView(IdRes.my_tip);
        TextView text = helper.getView(IdRes.chat_content);

        UserInfo info = UserManager.getUserInfo();
        if (info != null && TextUtils.equals(body.getUserId(), info.getUidForString())) {
            int color = ResourceHelper.getColor(parent.getContext(), ColorRes.skin_E1EFFE_1fffffff);
            parent.setBackgroundColor(color);
            text.setVisibility(View.GONE);
            myTipContainer.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            int color2 = ResourceHelper.getColor(text.getContext(), ColorRes.color_67B6FF);
            // The user's own messages use the same mention split as appendMessageBody, but with a
            // theme colour, and they also show the retry icon when status is 2.
            String text2 = body.getContent().replaceAll("&nbsp;", " ");
            if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                int green = Color.parseColor("#08B803");
                String content = "@" + body.getLinkNickName();
                builder.append(createNicknameSpan(content, green, body, position));
                builder.append(createTextSpan(text2.replace(content, ""), color2, body, position));
            } else {
                builder.append(createTextSpan(body.getContent(), color2, body, position));
            }
            appendRetryAction(builder, body, position);
            myTip.setText(builder);

            int minHeight = (int) ResourceUtils.getDimension(DimenRes.dp_33);
            parent.setMinimumHeight(minHeight);
            int margin = (int) ResourceUtils.getDimension(DimenRes.dp_2);
            setVerticalMargin(parent, margin);
        } else {
            parent.setBackgroundColor(Color.TRANSPARENT);
            text.setVisibility(View.VISIBLE);
            myTipContainer.setVisibility(View.GONE);
            int minHeight = (int) ResourceUtils.getDimension(DimenRes.dp_28);
            parent.setMinimumHeight(minHeight);
            int margin = 0;
            setVerticalMargin(parent, margin);

            // Loads start before the text is bound, and bindMessageText draws whatever is cached
            // at that moment.
            loadBadgeImages(text, body, position);
            // Set on every bind; the spans built here depend on the movement method to receive
            // taps.
            text.setMovementMethod(LinkMovements.getInstance());

            // Type -1 rows show the content in one fixed colour with no clickable spans and no
            // long click, and they replace the 28dp minimum height and zero margin set above with
            // 33dp and 2dp.
            if (-1 == body.getMsgType()) {
                text.setOnLongClickListener(null);
                parent.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.color_fff8faff_0affffff));
                if(SkinManager.getInstance().isNightMode()) {
                    text.setText(SpanUtils.colorSpan(body.getContent(), ResourceHelper.getColor(mContext, ColorRes.color_f26161)));
                } else {
                    text.setText(SpanUtils.colorSpan(body.getContent(), ResourceHelper.getColor(mContext, ColorRes.color_f26161)));
                }
                minHeight = (int) ResourceUtils.getDimension(DimenRes.dp_33);
                parent.setMinimumHeight(minHeight);
                margin = (int) ResourceUtils.getDimension(DimenRes.dp_2);
                setVerticalMargin(parent, margin);
                text.post(new Runnable() {
                    @Override
                    public void run() {
                        if (text.getLineCount() > 1) {
                            text.setPadding(text.getPaddingLeft(),
                                    (int) ResourceUtils.getDimension(DimenRes.dp_6),
                                    text.getPaddingRight(),
                                    (int) ResourceUtils.getDimension(DimenRes.dp_8));
                        } else {
                            text.setPadding(text.getPaddingLeft(), 0,
                                    text.getPaddingRight(),
                                    0);
                        }
                    }
                });
            } else {
                bindMessageText(text, body, position);
                // Long taps on the content report category 0 whatever part was touched.
                text.setOnLongClickListener(v -> onItemLongClick(body, position, v));
                // For types 1 and 10 the text is built but hidden and the row's minimum height is
                // removed.
                if (body.getMsgType() == 1
                        || body.getMsgType() == 10) {
                    parent.setMinimumHeight(0);
                    text.setVisibility(View.GONE);
                } else {
                    text.setVisibility(View.VISIBLE);
                    minHeight = DimenUtils.dp2px(28);
                    parent.setMinimumHeight(minHeight);
                }
            }
        }
    }

    /**
     * Returns false when no listener is set, so the long click is not consumed.
     */
    private boolean onItemLongClick(ChatMsgBody body, int position, View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(body, 0, position);
            return true;
        }
        return false;
    }
}
