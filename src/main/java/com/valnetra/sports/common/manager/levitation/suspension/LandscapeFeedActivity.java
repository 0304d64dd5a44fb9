/*
 * Shows the pending match and topic cards from SuspensionCache as a vertical feed, each with a
 * status line and a close button. initData copies the cache into items, sorted by sortOrder, and
 * builds one card per entry, so card i shows items entry i. It then hands the same list to the
 * view model, which polls match info; applyMatchInfo writes each result back into the entries and
 * their cards. A one-second ticker on a HandlerThread redraws the countdowns for matches starting
 * within 24 hours. Closing a card removes it from the cache, tapping a card opens its target, and
 * touching the wrapper finishes the activity.
 */
package com.valnetra.sports.common.manager.levitation.suspension;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import support.DimenUtils;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.live.data.entity.MatchInfo;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.STCircleImageView;

import resource.Resource;

import event.EventBusHelper;

import navigation.MatchNavigator;

import font.FontManager;

import res.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import util.DateUtils;
import util.ImageLoader;
import util.TextAvatar;

import router.ARouterHelper;

public class LandscapeFeedActivity extends SystemBarActivity {
    private LinearLayout wrapperLayout;
    private LinearLayout feedLayout;
    private SuspensionWindowDetailVM viewModel;

    /**
     * Set true in initData and false in onDestroy, so other code can check whether the feed is
     * open without an instance.
     */
    public static boolean isShowing = false;

    /**
     * Non-null only while the countdown ticker runs; startQueryTask treats it as the running flag
     * and stopQueryTask resets it.
     */
    private HandlerThread queryThread;
    private Handler queryHandler;
    /**
     * Sorted by sortOrder, with index i matching feedLayout child i as built in initData. The view
     * model keeps this same list object, so entries removed here also drop out of its polling.
     */
    List<SuspensionEntry> items = new LinkedList<>();
    /**
     * Posted on queryHandler's background thread but does all its work through runOnUiThread,
     * because it reads and changes views; it reposts itself every 1000 ms until no countdown is
     * left.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // stays true when no entry qualifies, so the timer keeps ticking
                    boolean isCountdown = true;
                    try {
                        // Once any entry gets a countdown, hasCountdown stays true. isCountdown
                        // copies it after each qualifying entry, so the ticker stops only when at
                        // least one entry qualified and none is within 24 hours.
                        boolean hasCountdown = false;
                        for (int i = 0; i < items.size(); i++) {
                            SuspensionEntry item = items.get(i);
                            // Only entries that are not type 4 or 5 cards and are not ended, in
                            // progress or invalid qualify.
                            if (!(item.getType() > 3 && item.getType() <= 5)
                                    && !item.isEnded() && !item.isInProgress() && !item.isInvalid()) {
                                // Start time and clock are both milliseconds, so this is whole
                                // seconds left, truncated toward zero.
                                long second = (item.getStartTime() - new Date().getTime()) / 1000;
                                View itemView = feedLayout.getChildAt(i);
                                // Formats as HH:mm:ss. Example: 3725 s gives h=1 as "01" and
                                // leaves 125, m=2 as "02" and leaves 5, shown as "05", giving
                                // "01:02:05".
                                if (second >= 0 && second < 24 * 60 * 60) {
                                    long h = second / 3600;
                                    String time = h < 10 ? "0" + h : String.valueOf(h);
                                    second -= h * 60 * 60;
                                    long m = second / 60;
                                    time += ":" + (m < 10 ? "0" + m : String.valueOf(m));
                                    second -= m * 60;
                                    time += ":" + (second < 10 ? "0" + second : String.valueOf(second));
                                    ((TextView) itemView.findViewById(R.id.tv_status_frame)).setText(buildCountdownText(time));
                                    hasCountdown = true;
                                } else if (item.isCountdown()) {
                                    bindItemStatus(itemView, item);
                                }
                                isCountdown = hasCountdown;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("LandscapeFeedActivity", "run: ", e);
                    }finally {
                        // This finally block runs even after a caught exception, so the ticker
                        // always either reposts or stops. Once stopped, a later startQueryTask can
                        // start a fresh thread.
                        if (isCountdown) {
                            queryHandler.postDelayed(countdownTask, 1000);
                        } else {
                            stopQueryTask();
                        }
                    }
                }
            });
        }
    };

    /**
     * Builds two spans: the fixed label in a skin-dependent color from ResourceHelper, followed by
     * the time in the color_f26161 resource color.
     */
    private SpannableStringBuilder buildCountdownText(String time) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 第一部分 label
        String label = "距离比赛开始时间  ";
        SpannableString spannableLabel = new SpannableString(label);
        spannableLabel.setSpan(
                new ForegroundColorSpan(ResourceHelper.getColor(this, R.color.skin_20242D_B3FFFFFF)),
                0,
                label.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableLabel);

        // 第二部分 time
        SpannableString spannableTime = new SpannableString(time);
        spannableTime.setSpan(
                new ForegroundColorSpan(getColor(R.color.color_f26161)),
                0,
                time.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableTime);

        return builder;
    }

    /**
     * Chooses a destination by type, and every branch, including a failed one, ends in finish().
     */
    private void openItem(SuspensionEntry item) {
        // Types 1, 2 and 3 open the match detail of sports 2, 5 and 3; any lower type football (1).
        if (item.getType() <= 3) {
            int _tab = 1;
            if (item.getType() == 1) {
                _tab = 2;
            } else if (item.getType() == 2) {
                _tab = 5;
            } else if (item.getType() == 3) {
                _tab = 3;
            }

            try {
                // A match id that is not numeric makes parseInt throw. The catch prints the trace,
                // and the activity still finishes.
                MatchNavigator.startMatchDetail(this, Integer.parseInt(item.getMatchId()), _tab);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getType() == 4) {
            // Type 4 opens a news target, passing the id as NEWS_ID.
            ARouterHelper.getInstance().build("/INFORMATION/MyFavoriteActivity")
                    .withString("NEWS_ID", item.getMatchId())
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation(this, 0);
        } else if (item.getType() == 5) {
            // Type 5 opens a topic target, passing the id as topicId.
            ARouterHelper.getInstance().build("/INFORMATION/GroupMiddleDialogActivity")
                    .withString("topicId", item.getMatchId())
                    .withBoolean("isToFirst", true)
                    .navigation(this);
        } else if (item.getType() > 5) {
            // Types above 5 pass the raw string id together with the type.
            MatchNavigator.startMatchDetailByType(this, item.getMatchId(), item.getType());
        }
        finish();
    }

    /**
     * Observer of the view model's polled data. Failed resources are ignored, and entries missing
     * from the map keep their previous state and card.
     */
    private void applyMatchInfo(Resource<Map<String, MatchInfo>> resource) {
        if (resource.isSuccess()) {
            Map<String, MatchInfo> matchInfoList = resource.getData();
            boolean isCountdown = false;
            for (int i = 0; i < items.size(); i++) {
                SuspensionEntry item = items.get(i);
                MatchInfo matchInfo = matchInfoList.get(item.getMatchId());
                if (matchInfo != null) {
                    item.setHostScore(matchInfo.getHostTeamScore());
                    item.setGuestScore(matchInfo.getGuestTeamScore());
                    // A match time of zero keeps the previously stored start time.
                    if (matchInfo.getMatchTime() != 0) {
                        item.setStartTime(matchInfo.getMatchTime());
                    }
                    item.setStatusType(matchInfo.getStatus());
                    item.setStatusCode(matchInfo.getStatusCode());
                    View itemView = feedLayout.getChildAt(i);
                    // A countdown entry starting within the next 24 hours (in ms) is left for the
                    // ticker to draw; any other entry is redrawn here.
                    if (item.isCountdown()) {
                        long second = item.getStartTime() - new Date().getTime();
                        if (second > 0 && second < 24 * 60 * 60 * 1000) {
                            isCountdown = true;
                        } else {
                            bindItemStatus(itemView, item);
                        }
                    } else {
                        bindItemStatus(itemView, item);
                    }
                }
            }

            if (isCountdown) {
                // Does nothing if the ticker is already running, so repeated polls do not stack
                // tickers.
                startQueryTask();
            }
        }
    }

    /**
     * Removes the entry from the data at once, while its card leaves only after the slide-out
     * animation ends.
     */
    private void removeItem(ItemTag tag) {
        try {
            SuspensionEntry tagItem = null;
            if (items.size() > 0) {
                // There is no break, so the last match would win. Items come from a map keyed by
                // match id, so at most one entry matches.
                for (int i = 0; i < items.size(); i++) {
                    SuspensionEntry _item = items.get(i);
                    if (_item.getMatchId().equals(tag.matchId)) {
                        tagItem = _item;
                        tag.position = i;
                    }
                }

                if (tagItem != null) {
                    // removeEntry also rewrites stored data and posts the cache-change event.
                    SuspensionCache.getInstance().removeEntry(tagItem.getMatchId());
                    items.remove(tagItem);
                }
            }

            // If no card carries this tag, startAnimation throws on null. The outer catch logs it
            // after the data has already been removed.
            View cardView = findCardView(tag);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_hide_right);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posting defers the removal until after the animation callback has returned.
                    feedLayout.post(() -> {
                        feedLayout.removeView(cardView);
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            cardView.startAnimation(animation);

        } catch (Exception e) {
            Log.e("LandscapeFeedActivity", "remove: ", e);
        }
    }

    /**
     * Compares by reference with the ItemTag instance set in initData, not by match id.
     */
    private View findCardView(ItemTag tag) {
        for (int i = 0; i < feedLayout.getChildCount(); i++) {
            View child = feedLayout.getChildAt(i);
            if (child.findViewById(R.id.iv_close).getTag() == tag) {
                return child;
            }
        }
        return null;
    }

    private void startQueryTask() {
        if (queryThread != null) {
            return;
        }
        queryThread = new HandlerThread("QueryMatchTaskThread");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
        // A zero delay makes the first tick run as soon as the thread's looper picks it up.
        queryHandler.postDelayed(countdownTask, 0);
    }

    /**
     * Drops pending ticks, quits the looper and nulls queryThread so startQueryTask can run again;
     * the next start replaces queryHandler.
     */
    private void stopQueryTask() {
        if (queryHandler != null) queryHandler.removeCallbacksAndMessages(null);;
        if (queryThread != null) queryThread.quit();;
        queryThread = null;
    }

    /**
     * Checks the states in order: invalid, ended, in progress, countdown. If none applies,
     * visibility and text stay as they were. Scores show as host-guest, for example "2-1".
     */
    private void bindItemStatus(View itemView, SuspensionEntry item) {
        TextView tvFrame = itemView.findViewById(R.id.tv_status_frame);
        TextView tvStatus = itemView.findViewById(R.id.tv_status);
        tvStatus.setTypeface(FontManager.getTypeface());

        if (item.isInvalid()) {
            tvFrame.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            tvFrame.setText(item.getStatusText());
        } else if (item.isEnded()) {
            tvFrame.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            tvFrame.setText("已结束");
            tvStatus.setText(item.getHostScore() + "-" + item.getGuestScore());
        } else if (item.isInProgress()) {
            tvFrame.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(item.getHostScore() + "-" + item.getGuestScore());
        } else if (item.isCountdown()) {
            tvFrame.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            tvFrame.setText(formatStartTime(item));
        }
    }

    @Override protected void initListener() {
        // Any touch that reaches wrapperLayout finishes the activity; onTouchDismiss returns true,
        // consuming it.
        wrapperLayout.setOnTouchListener((v, event) -> onTouchDismiss(v, event));

        viewModel.matchData.observe(this, this::applyMatchInfo);
    }

    /**
     * Lets content draw behind transparent status and navigation bars.
     */
    @Override protected void setupSystemBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_landscape_feed;
    }

    /**
     * Rebuilds the whole feed from the cache. onNewIntent calls it again, which is why items and
     * views are cleared first.
     */
    @Override protected void initData() {
        isShowing = true;

        items.clear();

        // This is the cache's own map, so only its values are copied into items.
        Map<String, SuspensionEntry> pendingMap = SuspensionCache.getInstance().getEntries();
        for (Map.Entry<String, SuspensionEntry> itemEntry : pendingMap.entrySet()) {
            items.add(itemEntry.getValue());
        }

        // HashMap order is unspecified, so cards are ordered by ascending sortOrder.
        Collections.sort(items, new Comparator<SuspensionEntry>() {
            @Override
            public int compare(SuspensionEntry o1, SuspensionEntry o2) {
                return Long.compare(o1.sortOrder, o2.sortOrder);
            }
        });

        if (items.size() > 0) {
            wrapperLayout.setVisibility(View.VISIBLE);
        } else {
            wrapperLayout.setVisibility(View.GONE);
        }

        feedLayout.removeAllViews();
        boolean isCountdown = false;
        for (int i=0; i<items.size(); i++) {
            final SuspensionEntry item = items.get(i);
            // Types 4 and 5 use the topic layout; every other type uses the match layout.
            boolean isMatchType = !(item.getType() > 3 && item.getType() <= 5);
            View itemView = isMatchType ? (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_suspension_match, null) : (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_suspension_topic, null);
            STCircleImageView ivLogo = itemView.findViewById(R.id.iv_logo);
            // A type 4 card with a non-blank label gets a text avatar of its first character.
            // Types 2, 3, 5 and a blank-label type 4 load an image. Types 1 or below and 6 or
            // above use loadMatchImage.
            if (item.getType() == 4) {
                if (!TextUtils.isEmpty(item.getLabel().trim())){
                    ivLogo.setImageBitmap(TextAvatar.createTextBitmap(item.getLabel().trim().substring(0, 1), 1));
                } else {
                    ImageLoader.loadImage(this, items.get(i).getImageUrl(), ivLogo);
                }
            } else if (item.getType() == 5) {
                ImageLoader.loadImage(this, items.get(i).getImageUrl(), ivLogo);
            } else if (item.getType() > 1 && item.getType() < 6) {
                ImageLoader.loadImage(this, items.get(i).getImageUrl(), ivLogo);
            } else {
                ImageLoader.loadMatchImage(this, items.get(i).getImageUrl(), ivLogo);
            }

            if (isMatchType) {
                TextView tvHost = itemView.findViewById(R.id.tv_host);
                TextView tvGuest = itemView.findViewById(R.id.tv_guest);
                TextView tvFrame = itemView.findViewById(R.id.tv_status_frame);

                tvHost.setText(item.getTitle());
                tvGuest.setText(item.getSubtitle());

                // handle status
                bindItemStatus(itemView, item);

                if (item.isCountdown()) {
                    long second = item.getStartTime() - new Date().getTime();
                    // Uses the same 24-hour millisecond window as applyMatchInfo to decide whether
                    // the ticker is needed.
                    if (second > 0 && second < 24 * 60 * 60 * 1000) {
                        isCountdown = true;
                    }
                }

            } else {
                TextView tvFrame = itemView.findViewById(R.id.tv_frame);
                tvFrame.setText(item.getLabel());
            }

            ImageView imgClose = itemView.findViewById(R.id.iv_close);
            // removeItem uses this tag's match id to find the entry, and findCardView uses the
            // tag's identity to find the card.
            imgClose.setTag(new ItemTag(i, item.getMatchId()));
            // The activity is the listener; onViewClick reacts to iv_close taps through the tag.
            imgClose.setOnClickListener(this);
            itemView.findViewById(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(item);
                }
            });
            feedLayout.addView(itemView);
            // The margin is set after addView because a view inflated with a null parent has no
            // layout params. addView supplies LinearLayout params, which the cast needs.
            if (i > 0) {
                ((LinearLayout.LayoutParams)itemView.getLayoutParams()).topMargin = DimenUtils.dp2px(16);
            }
        }
        // Passes this very list, so the view model queries now and keeps polling whatever it
        // holds.
        viewModel.updateMatches(items);
        if (isCountdown) {
            startQueryTask();
        }
    }

    @Override protected void initViewModel() {
        super.initViewModel();

        viewModel = getViewModel(SuspensionWindowDetailVM.class);
    }

    @Override protected void initView() {
        wrapperLayout = findViewById(R.id.ll_wrapper);
        feedLayout = findViewById(R.id.ll_item_feed);
    }

    /**
     * Finishes as soon as the last card is removed, even while its slide-out animation may still
     * be running.
     */
    @Override protected void onViewClick(View v) {
        super.onViewClick(v);
        Object tag = v.getTag();
        if (v.getId() == R.id.iv_close && tag != null) {
            removeItem((ItemTag)tag);

            if (items.size() == 0) {
                finish();
            }
        }
    }

    private String formatStartTime(SuspensionEntry item) {
        return DateUtils.format(item.getStartTime(), "yyyy-MM-dd HH:mm");
    }

    private boolean onTouchDismiss(View v, MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Clears the static flag, sends the close notice through EventBusHelper and stops the ticker
     * thread.
     */
    @Override protected void onDestroy() {
        super.onDestroy();

        isShowing = false;
        EventBusHelper.getInstance().notifyWindowClosed();

        stopQueryTask();
    }

    /**
     * When the running activity receives a new intent, the feed is rebuilt from the cache's
     * current contents.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initData();
    }

    /**
     * Identifies a card's close button: matchId finds the entry, and removeItem refreshes
     * position.
     */
    static class ItemTag {
        String matchId;
        int position;
        public ItemTag(int position, String matchId) {
            this.position = position;
            this.matchId = matchId;
        }
    }
}
