/*
 * Renders each live-room chat message into one TextView as a single spannable line for a
 * RecyclerView built on BaseQuickAdapter. convert() first starts loading any images that are not
 * yet cached, then styles the row background and height and calls bindText(). bindText() builds
 * the line as prefix icons, then the nickname and body coloured by message type, then an optional
 * action icon. When a load finishes, the shared callback calls bindText() again on the same
 * TextView, so icons that were skipped on the first pass appear once they are cached. Clickable
 * spans report a click type to clickListener: 0 for nickname or mention, 1 for the noble badge, 2
 * for the action icon and 3 for message content.
 */
package com.valnetra.sports.main.ui.adapter;

import storage.SpHelper;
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
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.manager.UserManager;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import resources.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.util.LinkTextBuilder;

import skin.ResourceHelper;

import listener.ChatClickListener;

import listener.ChatLongClickListener;

import movement.TextMovementHelper;

import io.reactivex.disposables.Disposable;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import skin.SkinManager;

import image.ImageLoader;
import helper.NobleUtils;

public class LiveChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    private static String IDEOGRAPHIC_SPACE = "\u3000"; // 全角空格，作为图片的占位字符
    private static String SPACE = " ";   // 空格
    /**
     * Opaque near-black ARGB colour, used for day-mode fixed text and as the starting value in
     * resolveContentColor.
     */
    private static int DEFAULT_TEXT_COLOR = 0xff111111;

    private ChatClickListener clickListener;
    private ChatLongClickListener longClickListener;

    private Context context;
    /**
     * The constructor turns a null uid or avatar into "", so isSameUser and loadImages never
     * compare against null.
     */
    private String userId;
    private String avatarUrl;
    /**
     * Appended as the "tag" query parameter to every link opened from chat.
     */
    private String roomTag;

    /**
     * These pixel sizes are read once in the constructor from dimension resources and truncated to
     * int. They set the bounds of the image spans.
     */
    private int nobleIconSize;
    private int wealthIconHeight;
    private int badgeIconSize;
    private int tagIconWidth;
    private ImageLoader imageLoader;

    /**
     * Runs after ImageLoader finishes a request that loadImages started. It rebuilds the text for
     * the same view, item and position so that the drawables, now cached, are picked up by
     * getCached(). A target with no view or item is ignored.
     */
    private CloneCallback<ImageLoader.ImageLoadTarget> callback = new CloneCallback<ImageLoader.ImageLoadTarget>() {
        @Override
        public void onCallback(@NonNull ImageLoader.ImageLoadTarget imageLoadTarget) {
            if (imageLoadTarget == null || imageLoadTarget.textView == null || imageLoadTarget.body == null) {
                return;
            }
            bindText(imageLoadTarget.textView, imageLoadTarget.body, imageLoadTarget.position);
        }
    };

    /**
     * The item layout is item_live_chat, and the adapter starts with an empty list.
     */
    public LiveChatAdapter(Context context, String uid, String avatar, String roomTag) {
        super(LayoutIds.item_live_chat, new ArrayList<>());
        this.context = context;
        imageLoader = new ImageLoader(context);
        this.roomTag = roomTag;
        this.avatarUrl = (avatar == null ? "" : avatar);
        this.userId = (uid == null ? "" : uid);

        nobleIconSize = (int) context.getResources().getDimension(DimenIds.dp_22);
        wealthIconHeight = (int) context.getResources().getDimension(DimenIds.dp_24);
        badgeIconSize = (int) context.getResources().getDimension(DimenIds.dp_16);
        tagIconWidth = (int) context.getResources().getDimension(DimenIds.dp_51);
    }

    /**
     * Appends the nickname with a colon in link blue, two spaces, the body and a trailing space.
     * The body's wording and colour depend on msgType. For example, a type 4 item with count 3
     * gets the fixed prefix, then its content followed by " x3" in orange.
     */
    private void appendMessageBody(SpannableStringBuilder spannableStringBuilder, ChatMsgBody item, int position) {
        spannableStringBuilder.append(buildNickSpan(item.getNickName() + ":", 0xff4171e3, item, position));
        spannableStringBuilder.append("  ");

        // For type 1, noble or wealth-image senders get orange text. Everyone else gets grey, with
        // a translucent-white variant in night mode.
        if (item.getMsgType() == 1) {
            if (isNoble(item) || hasWealthImage(item)) {
                spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xfff54e11, item, position));
            } else {
                if(SkinManager.getInstance().isNightMode()){
                    spannableStringBuilder.append(buildContentSpan(item.getContent(), 0x66ffffff, item, position));
                }else {
                    spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xffb6bfce, item, position));
                }
            }
        } else if (item.getMsgType() == 4 || item.getMsgType() == 9 || item.getMsgType() == 8) {
            if(SkinManager.getInstance().isNightMode()){
                spannableStringBuilder.append(buildContentSpan("送给主播 ", 0xe6ffffff, item, position));
            }else {
                spannableStringBuilder.append(buildContentSpan("送给主播 ", DEFAULT_TEXT_COLOR, item, position));
            }
            spannableStringBuilder.append(buildContentSpan(item.getContent() + " x" + item.getCount(), 0xfffe9100, item, position));
        } else if (item.getMsgType() == 10) {
            // Type 10 takes its text from getMountName() rather than getContent().
            spannableStringBuilder.append(buildContentSpan("骑着 " + item.getMountName() + " 驾临", 0xff3cbccc, item, position));
        } else if (item.getMsgType() == 15) {
            spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xff3e2cbd, item, position));
        } else if (item.getMsgType() == 14) {
            if(SkinManager.getInstance().isNightMode()){
                spannableStringBuilder.append(buildContentSpan("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", 0xe6ffffff, item, position));
            }else {
                spannableStringBuilder.append(buildContentSpan("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", DEFAULT_TEXT_COLOR, item, position));
            }
            spannableStringBuilder.append(buildContentSpan(item.getQzNum() + "球钻", 0xffd8ad66, item, position));
        } else if (item.getMsgType() == 17) {
            spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xffd8ad66, item, position));
        } else if (item.getMsgType() == 18) {
            spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xffd8ad66, item, position));
        } else if (item.getMsgType() == 11) {
            if(SkinManager.getInstance().isNightMode()){
                spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xe6ffffff, item, position));
            }else {
                spannableStringBuilder.append(buildContentSpan(item.getContent(), 0xfff26161, item, position));
            }
            spannableStringBuilder.append(buildLeadingIcon(imageLoader.getCached(item.getColorBarrageLogoUrl())));
        } else {
            int contentColor;
            if (item.getMsgType() == 0) {
                // For a link message, LinkTextBuilder splits the content into plain text in
                // contentColor and links in blue. A tapped link goes to openLinkForChat.
                if ("1".equals(item.getIsLink())) {
                    contentColor = resolveContentColor(item);
                    if (!TextUtils.isEmpty(item.getContent())) {
                        if (item.getContent().contains("&nbsp;")) {
                            // This writes the stripped text back into the item, so later binds of
                            // the same item see it without "&nbsp;".
                            item.setContent(item.getContent().replaceAll("&nbsp;",""));
                        }
                    }
                    spannableStringBuilder.append(LinkTextBuilder.build(item.getContent(), contentColor, 0xff4171e3, (link) -> openLinkForChat(link)));
                } else {
                    // With no linked user the content is one plain clickable span with click type
                    // 3.
                    if (item.getLinkUserId() == null || item.getLinkUserId().isEmpty()) {
                        spannableStringBuilder.append(buildContentSpan(item.getContent(), resolveContentColor(item), item, position));
                    } else {
                        // Mentions are drawn in green through buildNickSpan, so tapping a mention
                        // reports click type 0 like a nickname. plainTextColor is not applied to
                        // any span.
                        int mentionColor = Color.parseColor("#08B803");
                        int plainTextColor = Color.parseColor("#3aa02c");
                        // When the current user's nickname equals the sender's, "&nbsp;" becomes a
                        // space. The mention is drawn as its own nickname span and removed from
                        // the body. Pattern.quote makes the nickname match literally, even if it
                        // contains regex characters.
                        if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getNickName().equals(item.getNickName())) {
                            String userMention = "@" + item.getLinkNickName();
                            String content = item.getContent().replaceAll("&nbsp;", SPACE);
                            spannableStringBuilder.append(buildNickSpan(userMention, mentionColor, item, position));
                            spannableStringBuilder.append(buildContentSpan(content.replaceAll(Pattern.quote(userMention), ""), resolveContentColor(item), item, position));
                        } else {
                            String text = item.getContent();
                            String nickName = item.getLinkNickName();
                            String userId = item.getLinkUserId();
                            contentColor = resolveContentColor(item);
                            if (userId == null || userId.isEmpty()) {
                                spannableStringBuilder.append(buildContentSpan(item.getContent(), contentColor, item, position));
                            } else {
                                // The mention is drawn as its own span followed by a space, and
                                // its literal text is removed from the body. For example,
                                // linkNickName "Ann" with content "@Ann hi" gives "@Ann", then "
                                // ", then " hi".
                                String userMention = "@" + nickName;
                                spannableStringBuilder.append(buildNickSpan(userMention, mentionColor, item, position));
                                spannableStringBuilder.append(SPACE);
                                spannableStringBuilder.append(buildContentSpan(text.replaceAll(Pattern.quote("@" + nickName), ""), contentColor, item, position));
                            }
                        }
                    }
                }
            } else {
                // For types other than 0 there is no mention handling, only link or plain content.
                contentColor = resolveContentColor(item);
                if ("1".equals(item.getIsLink())) {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        if (item.getContent().contains("&nbsp;")) {
                            item.setContent(item.getContent().replaceAll("&nbsp;",""));
                        }
                    }
                    // Rich links go through openLinkForRich instead of openLinkForChat.
                    spannableStringBuilder.append(LinkTextBuilder.build(item.getContent(), contentColor, 0xff4171e3, (link) -> openLinkForRich(link)));
                } else {
                    spannableStringBuilder.append(buildContentSpan(item.getContent(), contentColor, item, position));
                }
            }
        }

        // The trailing space keeps the body text apart from any action icon appended next.
        spannableStringBuilder.append(SPACE);
    }

    /**
     * Each icon builder returns an empty builder when it has nothing to show, so chaining the
     * appends never adds stray characters. For the current user's own messages, identity is fixed
     * at 3 and the avatar image is used. Other senders get a noble badge and wealth image instead.
     */
    private void appendUserPrefix(SpannableStringBuilder spannableStringBuilder, ChatMsgBody item, int position) {
        if (isSameUser(userId, item.getUserId())) {
            spannableStringBuilder.append(buildRoleIcon(item.getMsgType()))
                    .append(buildIdentityIcon(3))
                    .append(buildTagIcon(item.getMsgType()))
                    .append(buildIconSpan(imageLoader.getCached(avatarUrl)));
        } else {
            spannableStringBuilder.append(buildRoleIcon(item.getMsgType()))
                    .append(buildIdentityIcon(NumberUtils.toInt(item.getIdentity())))
                    .append(buildTagIcon(item.getMsgType()))
                    .append(buildNobleBadge(item, position))
                    .append(buildWealthIcon(imageLoader.getCached(item.getWealthImgUrl())));
        }
    }

    /**
     * Only items with status 2 get the action icon.
     */
    private void appendActionIcon(SpannableStringBuilder spannableStringBuilder, ChatMsgBody item, int position) {
        if (item.getStatus() != 2) {
            return;
        }

        // The length before the append marks where the icon starts, so the clickable span covers
        // exactly the icon. If the drawable could not be loaded nothing is appended, the length
        // does not change, and no span is added.
        int pos = spannableStringBuilder.length();
        spannableStringBuilder.append(buildActionIcon());
        if (spannableStringBuilder.length() > pos) {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onClick(item, 2, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    if (paint == null) {
                        return;
                    }
                    // The color is fully transparent, so the span styles no visible text over the
                    // icon.
                    paint.setColor(Color.TRANSPARENT);
                    paint.setUnderlineText(false);
                }
            }, pos, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Chooses a highlight background for these cases: types 13 and 15, type 11 in night mode,
     * messages whose linkUserId matches the logged-in uid, and noble or wealth-image senders. In
     * day mode, type 11 parses the message's own colour string. Anything else stays 0, which is
     * transparent.
     */
    private void applyItemBackground(ViewGroup parent, ChatMsgBody item) {
        if (item.isMute()) {
            EnvironmentChecker.check();
        }

        int backgroundColor = 0;
        if (13 == item.getMsgType()) {
            backgroundColor = ResourceHelper.getColor(parent.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (15 == item.getMsgType()) {
            backgroundColor = ResourceHelper.getColor(parent.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (item.getMsgType() == 11) {
            if(SkinManager.getInstance().isNightMode()){
                backgroundColor = ResourceHelper.getColor(parent.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
            }else {
                String colorBackground = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(colorBackground)) {
                    try {
                        // If the colour string cannot be parsed, the exception is caught and
                        // backgroundColor stays 0. The row is then treated as unhighlighted.
                        backgroundColor = Color.parseColor(colorBackground);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (UserManager.getUserInfo() != null && (UserManager.getUserInfo().getUid() + "").equals(item.getLinkUserId())) {
            backgroundColor = ResourceHelper.getColor(parent.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else {
            if (isNoble(item) || hasWealthImage(item)) {
                backgroundColor = ResourceHelper.getColor(parent.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
            }
        }
        parent.setBackgroundColor(backgroundColor);
        // Highlighted rows get a taller minimum height and 2dp vertical margins, while transparent
        // rows get 28dp and no margins. convert sets the minimum height again after this call, so
        // for these rows only the margins set here remain.
        if (backgroundColor != Color.TRANSPARENT) {
            parent.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            setVerticalMargins(parent, (int) ResourceUtils.getDimension(DimenIds.dp_2));
        } else {
            parent.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_28));
            setVerticalMargins(parent, 0);
        }
    }

    /**
     * Called from convert and again from the image callback. Type 13 is rendered as a level-up
     * notice with no clickable spans. All other types are built in the order prefix, body, then
     * action icon.
     */
    private void bindText(TextView target, ChatMsgBody item, int position) {
        if (13 != item.getMsgType()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            appendUserPrefix(spannableStringBuilder, item, position);
            appendMessageBody(spannableStringBuilder, item, position);
            appendActionIcon(spannableStringBuilder, item, position);
            target.setText(spannableStringBuilder);

            // The line count is only known after layout, so padding is adjusted on a later pass.
            // Multi-line text gets 6dp top and 8dp bottom padding, and single-line text gets none.
            target.post(new Runnable() {
                @Override
                public void run() {
                    if (target.getLineCount() > 1) {
                        target.setPadding(target.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), target.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        target.setPadding(target.getPaddingLeft(), 0, target.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            target.setText(buildLevelUpMessage(item, imageLoader.getCached(item.getWealthImgUrl())));
        }
    }

    /**
     * Margins are changed only when the view's params are RecyclerView.LayoutParams. Calling
     * setLayoutParams again asks for a new layout so the new margins take effect.
     */
    private void setVerticalMargins(android.view.View view, int margin) {
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        marginLayoutParams.topMargin = margin;
        marginLayoutParams.bottomMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Wraps content, passed through ListUtils.toText, in a span that reports clickType to
     * clickListener. If the text is empty, no span is set and an empty string is returned.
     * updateDrawState does not call super, so the text keeps the given colour and gets no
     * underline.
     */
    private SpannableString buildClickableSpan(String content, int color, ChatMsgBody item, int position, int msgType) {
        SpannableString span = new SpannableString(ListUtils.toText(content));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onClick(item, msgType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // 点击字体颜色
                    if (paint == null) {
                        return;
                    }
                    paint.setColor(color);
                    // 点击字体是否有下划线
                    paint.setUnderlineText(false);
                }
            }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Used for the current user's avatar. Its width is 1.5 times its height, so at a 72 px height
     * it is 108 × 72. A null drawable yields an empty builder.
     */
    private SpannableStringBuilder buildIconSpan(Drawable drawable) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        if (drawable != null) {
            int width = (int) (wealthIconHeight * 1.5f);
            drawable.setBounds(0, 0, width, wealthIconHeight);
            tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, drawable));
            tmp.append(SPACE);
        }
        return tmp;
    }

    /**
     * Only msgType 15 gets this tag icon. It is tagIconWidth wide and nobleIconSize tall.
     */
    private SpannableStringBuilder buildTagIcon(int userType) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        if (userType != 15) {
            return tmp;
        }
        Drawable tagIcon = mContext.getResources().getDrawable(DrawableIds.ic_chat_tag);
        if (tagIcon != null) {
            tagIcon.setBounds(0, 0, tagIconWidth, nobleIconSize);
            tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, tagIcon));
            tmp.append(SPACE);
        }
        return tmp;
    }

    /**
     * The space goes before the icon because this icon is appended after message text, not before
     * it.
     */
    private SpannableStringBuilder buildLeadingIcon(Drawable drawable) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, badgeIconSize, badgeIconSize);
            tmp.append(SPACE);
            tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return tmp;
    }

    /**
     * Only identity values 1, 2 and 3 map to an icon, and any other value yields nothing. The icon
     * is twice as wide as it is tall.
     */
    private SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();

        int iconId = -1;
        if (identity == 2) {
            iconId = DrawableIds.ic_identity_2;
        } else if (identity == 3) {
            iconId = DrawableIds.ic_identity_3;
        } else if (identity == 1) {
            iconId = DrawableIds.ic_identity_1;
        }

        if (iconId != -1) {
            Drawable identityIcon = context.getResources().getDrawable(iconId);
            if (identityIcon != null) {
                identityIcon.setBounds(0, 0, (int) (badgeIconSize * 2f), badgeIconSize);
                tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, identityIcon));
                tmp.append(SPACE);
            }
        }
        return tmp;
    }

    /**
     * Types 17 and 18 get a 20dp square badge in front of the line.
     */
    private SpannableStringBuilder buildRoleIcon(int type) {
        SpannableStringBuilder roleIcon = new SpannableStringBuilder();

        if (type == 17 || type == 18) {
            Drawable idIcon = mContext.getResources().getDrawable(DrawableIds.ic_chat_badge);
            if (idIcon != null) {
                idIcon.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenIds.dp_20), (int) ResourceUtils.getDimension(DimenIds.dp_20));
                roleIcon.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, idIcon));
                roleIcon.append(SPACE);
            }
        }
        return roleIcon;
    }

    /**
     * A square icon at badgeIconSize, with a leading space that separates it from the body's
     * trailing space.
     */
    private SpannableStringBuilder buildActionIcon() {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        Drawable rankIcon = ResourceUtils.getDrawable(DrawableIds.ic_chat_action);
        if (rankIcon != null) {
            rankIcon.setBounds(0, 0, badgeIconSize, badgeIconSize);
            tmp.append(SPACE);
            tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, rankIcon));
        }
        return tmp;
    }

    /**
     * The level is parsed from the item, and a level of 0 or below shows no badge. The transparent
     * clickable span is set before the trailing space is appended, so only the image character is
     * tappable. A tap reports click type 1.
     */
    private SpannableStringBuilder buildNobleBadge(ChatMsgBody item, int position) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        int level = NumberUtils.toInt(item.getNobleLevel());
        if (level > 0) {
            Drawable icon = ResourceUtils.getDrawable(NobleUtils.getNobleIcon(level));
            if (icon != null) {
                icon.setBounds(0, 0, nobleIconSize, nobleIconSize);
                tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, icon));
                tmp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onClick(item, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        if (paint == null) {
                            return;
                        }
                        paint.setColor(Color.TRANSPARENT);
                        paint.setUnderlineText(false);
                    }
                }, 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tmp.append(SPACE);
            }
        }
        return tmp;
    }

    /**
     * The width is 2.25 times nobleIconSize and the height is wealthIconHeight. For example, with
     * nobleIconSize 66 px the width is 148 px, since 148.5 is truncated.
     */
    private SpannableStringBuilder buildWealthIcon(Drawable drawable) {
        SpannableStringBuilder tmp = new SpannableStringBuilder();
        if (drawable != null) {
            int width = (int) (2.25f * nobleIconSize);
            drawable.setBounds(0, 0, width, wealthIconHeight);
            tmp.append(SpanUtils.imageSpan(IDEOGRAPHIC_SPACE, drawable));
            tmp.append(SPACE);
        }
        return tmp;
    }

    /**
     * Builds the type 13 notice: wealth icon, fixed text, nickname in blue, then the wealth level
     * with "级" in orange. None of it is clickable.
     */
    private SpannableStringBuilder buildLevelUpMessage(ChatMsgBody item, Drawable wealthDrawable) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(buildWealthIcon(wealthDrawable));
        sb.append("恭喜");
        sb.append(SpanUtils.colorSpan(item.getNickName(), 0xff5383ff));
        sb.append("财富等级晋升到");
        sb.append(SpanUtils.colorSpan(item.getWealthLevel() + "级", 0xfffe9100));
        return sb;
    }

    /**
     * Starts from DEFAULT_TEXT_COLOR. An empty colour, or the grey "#32343a" in either form,
     * counts as unset; then noble or wealth-image senders get orange. Any other string is parsed,
     * and the default is kept if parsing fails. Night mode then replaces the result with
     * translucent white. The final return restores orange when the colour is empty and the noble
     * level is above 0, so for example "" with level "3" gives orange even at night.
     */
    private int resolveContentColor(ChatMsgBody item) {
        if (item.isMute()) {
            EnvironmentChecker.check();
        }

        int contentColor = DEFAULT_TEXT_COLOR;
        String color = item.getContentColor();
        if (TextUtils.isEmpty(color) || "#32343a".equalsIgnoreCase(color) || "#ff32343a".equalsIgnoreCase(color)) {
            if (isNoble(item) || hasWealthImage(item)) {
                contentColor = 0xfff54e11;
            }
        } else {
            try {
                contentColor = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SkinManager.getInstance().isNightMode()) {
            contentColor = 0xe6ffffff;
        }
        return (!TextUtils.isEmpty(color) || NumberUtils.toInt(item.getNobleLevel()) <= 0) ? contentColor : 0xfff54e11;
    }

    // 点击类型 3：消息内容
    private SpannableString buildContentSpan(String content, int color, ChatMsgBody item, int position) {
        return buildClickableSpan(content, color, item, position, 3);
    }

    // 点击类型 0：昵称
    private SpannableString buildNickSpan(String content, int color, ChatMsgBody item, int position) {
        return buildClickableSpan(content, color, item, position, 0);
    }

    /**
     * An empty current user id never matches, so a signed-out adapter treats no message as its
     * own.
     */
    private boolean isSameUser(String currentUserId, String itemUserId) {
        return !TextUtils.isEmpty(currentUserId) && currentUserId.equals(itemUserId);
    }

    /**
     * A sender counts as noble only when NobleUtils maps the parsed level to a non-zero icon id.
     * An empty level is not noble.
     */
    private boolean isNoble(ChatMsgBody item) {
        if (item == null || TextUtils.isEmpty(item.getNobleLevel())) {
            return false;
        }
        return NobleUtils.getNobleIcon(NumberUtils.toInt(item.getNobleLevel())) != 0;
    }

    private boolean hasWealthImage(ChatMsgBody item) {
        if (item == null) {
            return false;
        }
        return !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    private void openLinkForChat(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (!url.contains("www")) {
                url = "https://www." + url;
            } else {
                url = "https://" + url;
            }
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!TextUtils.isEmpty(SpHelper.getString("SP_CHANNEL_NUM"))) {
            url = url + (url.contains("?") ? "&" : "?") + "channel=" + SpHelper.getString("SP_CHANNEL_NUM") + "&tag=" + roomTag;
        } else {
            url = url + (url.contains("?") ? "&" : "?") + "tag=" + roomTag;
        }
        ResourceUtils.openUrl(url);
    }

    /**
     * Builds the URL in the same steps as openLinkForChat. It is used for link messages whose type
     * is not 0.
     */
    private void openLinkForRich(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (!url.contains("www")) {
                url = "https://www." + url;
            } else {
                url = "https://" + url;
            }
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!TextUtils.isEmpty(SpHelper.getString("SP_CHANNEL_NUM"))) {
            url = url + (url.contains("?") ? "&" : "?") + "channel=" + SpHelper.getString("SP_CHANNEL_NUM") + "&tag=" + roomTag;
        } else {
            url = url + (url.contains("?") ? "&" : "?") + "tag=" + roomTag;
        }
        ResourceUtils.openUrl(url);
    }

    /**
     * A recycled view may still hold the Disposable of an earlier request in its tag. Cancelling
     * it stops a late load from rebinding this view with another item. Only images not in the
     * cache are requested: the own avatar, the wealth image, and the barrage logo for type 11. If
     * nothing is requested, the tag stays null.
     */
    private void loadImages(TextView target, ChatMsgBody item, int position) {
        Object tag = target.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.cancel((Disposable) tag);
        }
        target.setTag(null);

        List<ImageLoader.ImageRequest> requestList = new ArrayList<>();
        if (isSameUser(userId, item.getUserId()) && !TextUtils.isEmpty(avatarUrl) && imageLoader.getCached(avatarUrl) == null) {
            requestList.add(new ImageLoader.ImageRequest(avatarUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(item.getWealthImgUrl()) && imageLoader.getCached(item.getWealthImgUrl()) == null) {
            requestList.add(new ImageLoader.ImageRequest(item.getWealthImgUrl(), 282, 108));
        }
        if (item.getMsgType() == 11 && !TextUtils.isEmpty(item.getColorBarrageLogoUrl()) && imageLoader.getCached(item.getColorBarrageLogoUrl()) == null) {
            requestList.add(new ImageLoader.ImageRequest(item.getColorBarrageLogoUrl(), 108, 108));
        }
        if (!requestList.isEmpty()) {
            ImageLoader.ImageLoadTarget imageLoadTarget = new ImageLoader.ImageLoadTarget(target, item, position);
            // The Disposable returned by load() is stored in the tag so that the next bind of this
            // view can cancel it.
            target.setTag(imageLoader.load(requestList, imageLoadTarget, callback));
        }
    }

    /**
     * loadImages runs before any text is built, so bindText can use whatever is already cached and
     * the callback handles the rest.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBody item, int position) {
        ViewGroup parent = helper.getView(ViewIds.layout_root);
        TextView target = helper.getView(ViewIds.chat_content_tv);
        loadImages(target, item, position);

        // The movement method lets the clickable spans in the text receive taps.
        target.setMovementMethod(TextMovementHelper.getInstance());
        // Type -1 rows show the content as red text on a fixed background. They get the
        // highlighted 33dp height and 2dp margins, and no long-click listener is attached to them.
        if (item.getMsgType() == -1) {
            target.setVisibility(android.view.View.VISIBLE);
            parent.setBackgroundColor(ResourceHelper.getColor(mContext, ColorIds.color_fff8faff_0affffff));
            if(SkinManager.getInstance().isNightMode()){
                target.setText(SpanUtils.colorSpan(item.getContent(), ResourceHelper.getColor(mContext, ColorIds.color_f26161)));
            }else {
                target.setText(SpanUtils.colorSpan(item.getContent(), ResourceHelper.getColor(mContext, ColorIds.color_f26161)));
            }
            parent.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            setVerticalMargins(parent, (int) ResourceUtils.getDimension(DimenIds.dp_2));

            target.post(new Runnable() {
                @Override
                public void run() {
                    if (target.getLineCount() > 1) {
                        target.setPadding(target.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), target.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        target.setPadding(target.getPaddingLeft(), 0, target.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            applyItemBackground(parent, item);

            bindText(target, item, position);
            // A long click reports click type 0, and the event is consumed only when a listener is
            // set.
            target.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(item, 0, position);
                        return true;
                    }
                    return false;
                }
            });
            // For types 10 and 1 the text is still bound but hidden, and the row collapses to no
            // minimum height.
            if (item.getMsgType() == 10 || item.getMsgType() == 1) {
                parent.setMinimumHeight(0);
                target.setVisibility(View.GONE);
            } else {
                target.setVisibility(View.VISIBLE);
                parent.setMinimumHeight(DimenUtils.dpToPx(28));
            }
        }
    }

    /**
     * Can be null; every click handler checks before calling it.
     */
    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ChatLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
