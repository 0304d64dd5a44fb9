/*
 * A bottom-sheet dialog with three toggle rows (start, finish and per-segment score) for
 * basketball (2), tennis (5) or baseball (3) push alerts. The type picks the title and the stored
 * key behind each row. On create, loadSwitches reads all three keys with a default of true, checks
 * the rows and shows "n/3" with its first character coloured. Each click toggles one row, stores
 * it, and rebuilds the count from MatchCountFormatter for that sport.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import res.R;

import com.valnetra.sports.baselib.widget.CheckableTextViewCheckbox;

import app.util.MatchCountFormatter;

import storage.SpHelper;

/**
 * 篮球-网球-棒球-推送弹窗
 */
public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog implements View.OnClickListener {

    private CheckableTextViewCheckbox startCheckbox;
    private CheckableTextViewCheckbox finishCheckbox;
    private CheckableTextViewCheckbox pointCheckbox;
    private TextView scoreText;
    /**
     * This count is rebuilt by loadSwitches and used only for the "n/3" text it shows. After a
     * click, the text comes from MatchCountFormatter instead.
     */
    private int checkedCount = 0;
    /**
     * The context is kept for ContextCompat.getColor in showScore.
     */
    private Context context;
    private int type;

    public ScoreBasketTennisBaseBallSetPushDialog(@NonNull Context context, int type) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.type = type;
    }

    private void initViews() {
        scoreText = findViewById(R.id.ggq);
        TextView titleText = findViewById(R.id.gg3);
        // A type other than 2, 5 or 3 leaves the title as the layout defines it.
        if (type == 2) {
            titleText.setText("关注篮球比赛推送");
        } else if (type == 5) {
            titleText.setText("关注网球比赛推送");
        } else if (type == 3) {
            titleText.setText("关注棒球比赛推送");
        }

        startCheckbox = findViewById(R.id.ggy);
        finishCheckbox = findViewById(R.id.ggu);
        pointCheckbox = findViewById(R.id.rfy);

        startCheckbox.setTitle("比赛开始");
        startCheckbox.setSubTitle("赛前5分钟");
        finishCheckbox.setTitle("比赛结束");
        pointCheckbox.setTitle("单节比分推送");

        // The switches are loaded before listeners are attached, so setting their initial state
        // does not trigger a save.
        loadSwitches();

        startCheckbox.setOnClickListener(this::onClick);
        finishCheckbox.setOnClickListener(this::onClick);
        pointCheckbox.setOnClickListener(this::onClick);
    }

    private void showScore(String text) {
        // 首字符着色
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        // The span covers index 0 to 1, so for "2/3" only the "2" is coloured. The text is never
        // empty here because every caller builds it as a number followed by "/3".
        spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2f84ff)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        scoreText.setText(spanBuilder);
    }

    private void saveSwitch(CheckableTextViewCheckbox checkbox, boolean isChecked) {
        int id = checkbox.getId();
        String key = null;

        // The key comes from the row id and the type. For example, type 5 with the finish row
        // gives "t_attPushFinish_tenis", the same key the tennis push sub-page writes. Type 5 with
        // the score row gives "TENNIS_MATCH_PAN_SCORE_tenis", the same key the tennis settings
        // switch uses.
        if (id == R.id.ggy) {
            if (type == 2) {
                key = "b_attPushStarting_basket";
            } else if (type == 5) {
                key = "t_attPushStarting_tenis";
            } else if (type == 3) {
                key = "base_t_attPushStarting_Base";
            }
        } else if (id == R.id.ggu) {
            if (type == 2) {
                key = "b_attPushFinish_basket";
            } else if (type == 5) {
                key = "t_attPushFinish_tenis";
            } else if (type == 3) {
                key = "base_t_attPushFinish_Base";
            }
        } else if (id == R.id.rfy) {
            if (type == 2) {
                key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            } else if (type == 5) {
                key = "TENNIS_MATCH_PAN_SCORE_tenis";
            } else if (type == 3) {
                key = "TENNIS_MATCH_PAN_SCORE_Base";
            }
        }
        SpHelper.putBoolean(key, isChecked);
        // The shown count is read back from MatchCountFormatter for the sport rather than from
        // checkedCount.
        if (type == 2) {
            showScore(MatchCountFormatter.getBasketCount() + "/3");
        } else if (type == 5) {
            showScore(MatchCountFormatter.getTennisCount() + "/3");
        } else if (type == 3) {
            showScore(MatchCountFormatter.getBaseballCount() + "/3");
        }
    }

    /**
     * This is public so callers can re-read the stored state. With all three keys unset the
     * defaults make it show "3/3".
     */
    public void loadSwitches() {
        checkedCount = 0;
        String keyStart = null, keyFinish = null, keyChapter = null;

        if (type == 2) {
            keyStart = "b_attPushStarting_basket";
            keyFinish = "b_attPushFinish_basket";
            keyChapter = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        } else if (type == 5) {
            keyStart = "t_attPushStarting_tenis";
            keyFinish = "t_attPushFinish_tenis";
            keyChapter = "TENNIS_MATCH_PAN_SCORE_tenis";
        } else if (type == 3) {
            keyStart = "base_t_attPushStarting_Base";
            keyFinish = "base_t_attPushFinish_Base";
            keyChapter = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        boolean started = SpHelper.getBoolean(keyStart, true);
        startCheckbox.setChecked(started);
        checkedCount += started ? 1 : 0;

        boolean finished = SpHelper.getBoolean(keyFinish, true);
        finishCheckbox.setChecked(finished);
        checkedCount += finished ? 1 : 0;

        boolean chapterScore = SpHelper.getBoolean(keyChapter, true);
        pointCheckbox.setChecked(chapterScore);
        checkedCount += chapterScore ? 1 : 0;

        showScore(checkedCount + "/3");
    }

    @Override
    public void onClick(View view) {
        // toggle runs before saveSwitch, so isChecked already holds the new state that gets
        // stored.
        if (view instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) view;
            checkbox.toggle(); // 切换状态
            saveSwitch(checkbox, checkbox.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must follow setContentView, because it looks up views in this layout.
        setContentView(R.layout.g4d);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initViews();
    }
}
