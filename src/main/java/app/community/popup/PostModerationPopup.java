/*
 * Shows a drop-down moderation menu under an anchor view and runs its two actions: banning the
 * post's author or deleting the post. showModerationPopup stores the target in blockTarget and
 * dims the window. Each menu item closes the menu and opens a dialog that rebuilds its option list
 * and saves the confirmed position in selectedIndex. A ban first asks the server for the user's
 * current ban state, then either shows a tip with the existing ban or sends the ban. A delete is
 * sent directly and, on success, broadcast over LiveEventBus.
 */
package app.community.popup;

import request.VerifyStatusRequest;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.data.SelectData;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockPop;
import com.valnetra.sports.dsty1.ui.community.view.SusWDetailActivity;
import com.valnetra.sports.dsty1.widget.CommunityPostBlockDialog;
import com.valnetra.sports.dsty1.widget.CommunityPostBlockTipDialog;
import com.valnetra.sports.dsty1.widget.CommunityPostDeleteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;

import util.DateUtils;
import screen.ScreenUtils;

import toast.ToastUtils;

/**
 * 帖子管理弹窗（封禁 + 删除）
 */
public class PostModerationPopup {

    /**
     * Host used to inflate views, build dialogs and resolve strings; showModerationPopup ignores
     * calls while it is null.
     */
    private Activity activity;
    /**
     * Lifecycle owner handed to every ApiCallback; while it is null, confirming either dialog
     * sends nothing.
     */
    private LifecycleOwner owner;

    /**
     * Client for the ban-state query, the ban request and the admin delete request.
     */
    private VerifyStatusRequest communityApi = new VerifyStatusRequest();
    private boolean blockChecked = false;
    /**
     * User and post being moderated; replaced by showModerationPopup or setBlockTarget and read by
     * every request.
     */
    private CommunityBlockBean blockTarget = new CommunityBlockBean();
    /**
     * Position confirmed in whichever dialog ran last; it indexes blockOptions for a ban and
     * deleteOptions for a delete.
     */
    private int selectedIndex;
    /**
     * Built fresh each time showBlockDialog runs; blockUser reads it, so a ban needs that dialog
     * to have been shown first.
     */
    private List<SelectData> blockOptions;
    private List<SelectData> deleteOptions;
    private CommunityPostBlockDialog blockDialog;
    private CommunityPostDeleteDialog deleteDialog;

    public PostModerationPopup(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Sets the activity window's alpha: 0.6 while the menu is open, back to 1.0 on dismiss.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ban for blockTarget, using the option at selectedIndex as the day count; reached
     * only from checkBlockStatus when the user is not already banned.
     */
    private void blockUser(LifecycleOwner owner) {
        if (blockTarget != null) {
            // Banned type is "1" when the option text equals the literal "永久" and "0" otherwise;
            // the option text goes into the day count field either way.
            if ("永久".equals(blockOptions.get(selectedIndex).text)) {
                blockTarget.setDayNum(blockOptions.get(selectedIndex).text);
                blockTarget.setBannedType("1");
            } else {
                blockTarget.setDayNum(blockOptions.get(selectedIndex).text);
                blockTarget.setBannedType("0");
            }
            // Success needs code 200 and a true data flag; any other body passes its msg to
            // onFailed, and an empty body shows nothing at all.
            communityApi.banUser(blockTarget, new ApiCallback<String>(owner) {
                @Override
                public void onSuccess(String s) {
                    try {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject ob = new JSONObject(s);
                            if (200 == ob.optInt("code") && ob.optBoolean("data")) {
                                ToastUtils.show(ResourceUtils.getString(StringRes.vr));
                            } else {
                                onFailed(-1, ob.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that is not valid JSON ends in onFailed with an empty message,
                        // which shows the default string.
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Falls back to the default string when the server sent no message.
                    ToastUtils.show(TextUtils.isEmpty(msg) ? activity.getString(StringRes.l5) : msg);
                }
            });
        }
    }

    /**
     * Deletes blockTarget's post, sending the reason text at selectedIndex and its 1-based
     * position; for example position 0 is sent as "1".
     */
    private void deletePost(LifecycleOwner owner) {
        if (blockTarget != null) {
            String content = deleteOptions.get(selectedIndex).text;
            String index = String.valueOf(selectedIndex + 1);
            communityApi.deleteAdminPost(blockTarget.getPostId(), content, index, new ApiCallback<String>(owner) {
                @Override
                public void onSuccess(String s) {
                    try {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject ob = new JSONObject(s);
                            // Only code 200 is checked here; unlike the ban, no data flag is
                            // required.
                            if (200 == ob.optInt("code")) {
                                ToastUtils.show(ResourceUtils.getString(StringRes.np));
                                // Broadcasts the deleted post id on this key so subscribers can
                                // drop that post.
                                LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).post(blockTarget.getPostId());
                            } else {
                                onFailed(-1, ob.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(TextUtils.isEmpty(msg) ? activity.getString(StringRes.l5) : msg);
                }
            });
        }
    }

    /**
     * Turns the time left until assertEndDate into day, hour and minute parts with unit suffixes,
     * skipping any part that is zero. Example: 183,900,000 ms gives 2 days, the remainder
     * 11,100,000 gives 3 hours, the remainder 300,000 gives 5 minutes, so "2天3小时5分钟". A past end
     * date or under a minute left gives an empty string; an unparseable date is returned
     * unchanged.
     */
    private String formatRemainingTime(String assertEndDate) {
        try {
            Date dateStart = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and reparsing the current time drops its milliseconds, so both times are
            // compared at whole-second precision.
            dateStart = simpleDateFormat.parse(simpleDateFormat.format(dateStart));
            Date dateEnd = simpleDateFormat.parse(assertEndDate);
            long dateStartTime = dateStart.getTime();
            long dateEndTime = dateEnd.getTime();
            long dataTime = dateEndTime - dateStartTime;
            int dataDay = (int) (dataTime / (24 * 60 * 60 * 1000));
            int dataHour = (int) (dataTime % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int dataMinute = (int) (dataTime % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000);
            StringBuilder builder = new StringBuilder();
            if (dataDay > 0) {
                builder.append(dataDay + "");
                builder.append("天");
            }
            if (dataHour > 0) {
                builder.append(dataHour + "");
                builder.append("小时");
            }
            if (dataMinute > 0) {
                builder.append(dataMinute + "");
                builder.append("分钟");
            }
            return builder.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return assertEndDate;
    }

    private void showBlockTip(Activity activity, CommunityBlockPop communityBlockPop) {
        String nickName = "@" + communityBlockPop.getNickname();
        String bannedTime;
        try {
            // Reformats the start time to minute precision; if parsing fails, the raw server
            // string is used instead.
            String dateStr = DateUtils.formatDate(DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", communityBlockPop.getBannedTime()), "yyyy-MM-dd HH:mm");
            bannedTime = ResourceUtils.getString(StringRes.vc) + dateStr + ResourceUtils.getString(StringRes.vz);
        } catch (Exception e) {
            e.printStackTrace();
            bannedTime = ResourceUtils.getString(StringRes.vc) + communityBlockPop.getBannedTime() + ResourceUtils.getString(StringRes.vz);
        }
        String days = ResourceUtils.getString(StringRes.vw) + communityBlockPop.getDayNum() + ResourceUtils.getString(StringRes.vv);
        String string = ResourceUtils.getString(StringRes.nk);
        String remainingTime = formatRemainingTime(communityBlockPop.getRemoveBannedTime());
        // The span covers only the leading label, from 0 to its length, so the remaining-time text
        // keeps the dialog's default colour.
        SpannableString blockTime = new SpannableString(string + remainingTime);
        ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(ColorRes.color_333333));
        blockTime.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new CommunityPostBlockTipDialog(activity, nickName, bannedTime, days, blockTime).show();
    }

    /**
     * 显示帖子管理弹窗，在 anchorView 下方弹出
     * @param user     被管理用户信息
     * @param anchorView 锚点 View
     */
    public void showModerationPopup(CommunityBlockBean user, View anchorView) {
        // Without an activity nothing can be inflated, so the call is ignored.
        if (activity == null) return;

        // Stored before any dialog opens because both dialogs and both requests read blockTarget.
        blockTarget = user;
        final PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(LayoutRes.fx, null);
        contentView.findViewById(IdRes.rqm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first also fires the dismiss listener, so full opacity is restored
                // before the dialog appears.
                popupWindow.dismiss();
                showBlockDialog(activity);
            }
        });
        contentView.findViewById(IdRes.ov).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                showDeleteDialog(activity);
            }
        });
        // Restores full opacity however the menu closes, including a tap outside it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });

        popupWindow.setContentView(contentView);
        // Measuring with unspecified specs gives the content's natural width, which then fixes the
        // popup width.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(contentView.getMeasuredWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets a tap outside or the
        // back key dismiss the menu.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ScreenUtils.getScreenWidth(activity);
        // Gravity.RIGHT lines the menu's right edge up with the anchor's right edge, directly
        // below the anchor.
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, 0, Gravity.RIGHT);
        // Dimmed only after showing; the dismiss listener undoes it.
        setWindowAlpha(activity, 0.6f);
    }

    /**
     * Rebuilds the six ban options each time, so blockUser indexes the same list this dialog
     * displayed.
     */
    public void showBlockDialog(Activity activity) {
        blockOptions = new ArrayList<>();
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.vx), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.vf), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.v0), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.vj), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.vs), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.vb), false));
        // blockTarget must be set by now; it is dereferenced here for the nickname.
        blockDialog = new CommunityPostBlockDialog(activity, blockOptions, blockTarget.getNickName());
        blockDialog.setOnBlockListener(new CommunityPostBlockDialog.OnBlockListener() {
            @Override
            public void onConfirm(int pos) {
                blockDialog.dismiss();
                // Records the position, then checks the current ban state before any ban is sent.
                selectedIndex = pos;
                if (owner != null) {
                    checkBlockStatus(owner);
                }
            }

            @Override
            public void onDetail(int pos) {
                blockDialog.dismiss();
                // Opens the detail screen with the class's own activity field rather than the
                // parameter.
                SusWDetailActivity.start(PostModerationPopup.this.activity, blockTarget);
            }

            @Override
            public void onCancel(int pos) {
                blockDialog.dismiss();
            }
        });
        blockDialog.show();
    }

    /**
     * Rebuilds the five delete reasons; their order sets the 1-based index that deletePost sends.
     */
    public void showDeleteDialog(Activity activity) {
        deleteOptions = new ArrayList<>();
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.vn), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.v1), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.vi), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.v7), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.v2), false));
        deleteDialog = new CommunityPostDeleteDialog(activity, deleteOptions);
        deleteDialog.setOnDeleteListener(new CommunityPostDeleteDialog.OnDeleteListener() {
            @Override
            public void onConfirm(int pos) {
                deleteDialog.dismiss();
                // Stores the position and sends the delete at once, with no status check first.
                selectedIndex = pos;
                if (owner != null) {
                    deletePost(owner);
                }
            }

            @Override
            public void onCancel(int pos) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Fetches the target's current ban info. isBanned of 1 shows the existing ban instead of
     * banning again, any other value goes on to blockUser, and a null item shows the default
     * failure message.
     */
    private void checkBlockStatus(LifecycleOwner lifecycleOwner) {
        communityApi.getBannedInfo(blockTarget.getUserId(), new ApiCallback<CommunityBlockPop>(lifecycleOwner) {
            @Override
            public void onSuccess(CommunityBlockPop item) {
                if (item != null) {
                    if (1 == item.getIsBanned()) {
                        if (activity != null) {
                            showBlockTip(activity, item);
                        }
                    } else if (lifecycleOwner != null) {
                        blockUser(lifecycleOwner);
                    }
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? activity.getString(StringRes.l5) : msg);
            }
        });
    }

    /**
     * Sets the target for callers that open showBlockDialog or showDeleteDialog directly, without
     * going through the menu.
     */
    public void setBlockTarget(CommunityBlockBean user) {
        blockTarget = user;
    }
}
