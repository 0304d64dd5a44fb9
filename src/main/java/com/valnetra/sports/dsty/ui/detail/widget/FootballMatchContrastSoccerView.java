/*
 * Draws a two-team comparison around the view's centre: two horizontal bars, each with a centred
 * label and a count on either side, then three icons per side with counts beneath them.
 * setContrastSoccerBean copies integer counts from a FootballStatisticsSoccer into the fields and
 * invalidates, and onDraw draws from those fields, so it shows the last values set, starting from
 * zero. Paints and bitmaps are created once in the constructor and reused on every draw. Because
 * one textPaint carries bold, colour, size and alignment between text groups and across frames,
 * each group sets these again before drawing.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources.ColorRes;
import resources.DrawableRes;
import app.resources.StringIds;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.im.entity.FootballStatisticsSoccer;

import refresh.Refreshable;

/**
 * 技术统计（足球）
 */
public class FootballMatchContrastSoccerView extends View implements Refreshable {

    /**
     * Shared by every bar segment: colour is set before each drawLine, while width and cap stay as
     * initPaints left them.
     */
    private Paint strokePaint;
    private Paint textPaint;
    private Paint iconPaint;
    private Rect textBounds;
    /**
     * Decoded once in initPaints from the corner-kick, red-card and yellow-card drawables, and
     * drawn on both sides at 150, 120 and 90 dp from centre respectively.
     */
    private Bitmap outerIcon, middleIcon, innerIcon;
    private int spareValueA = 0;
    private int spareValueB = 0;
    private int spareValueC = 0;

    //进攻
    private int attackTeam1 = 0;
    private int attackTeam2 = 0;
    //危险进攻
    private int dangerAttackTeam1 = 0;
    private int dangerAttackTeam2 = 0;
    //黄牌
    private int yellowCardsTeam1 = 0;
    private int yellowCardsTeam2 = 0;
    //红牌
    private int redCardsTeam1 = 0;
    private int redCardsTeam2 = 0;
    //角球
    private int cornerKicksTeam1 = 0;
    private int cornerKicksTeam2 = 0;

    public FootballMatchContrastSoccerView(Context context) {
        this(context, null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initPaints runs exactly once per
     * instance whichever constructor is used.
     */
    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Stroke width and text size are converted from dp and sp with the display metrics current at
     * construction, so they stay fixed for the life of the view.
     */
    private void initPaints() {
        // 初始化画笔和资源
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(dpToPx(4)); // 线条宽度
        // Round caps extend each segment half the stroke width past its endpoints, so the two
        // segments of a bar overlap at the split point.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        // Initial colour only; onDraw sets the colour again before every group of text it draws.
        textPaint.setColor(getResources().getColor(ColorRes.skin_B6BFCE_66FFFFFF)); // 文字颜色
        textPaint.setTextSize(spToPx(11));
        textPaint.setAntiAlias(true);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        textBounds = new Rect();

        outerIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_corner_kick);
        middleIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_red_card);
        innerIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_yellow_card);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After the translate below, every coordinate is relative to the view's centre; icons
        // reach 150 dp plus half a bitmap width on each side, so a narrower view clips them.
        super.onDraw(canvas);

        //中心点
        canvas.translate(getWidth() / 2, getHeight() / 2);

        //进攻
        String strA = "\u8fdb\u653b";
        // Measured before the paint is restyled, so the width uses the paint's carried-over state,
        // which is non-bold 11 sp on the first frame and after the previous frame's final reset.
        textPaint.getTextBounds(strA, 0, strA.length(), textBounds);
        int textWidthA = textBounds.width();

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(spToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label's baseline sits 5 dp above the bar, which is drawn along y = 0.
        canvas.drawText(strA, 0, -dpToPx(5), textPaint);

        //需要判断team1 与team2的大小
        // 显示文本
        String text1 = attackTeam1 > 0 ? String.valueOf(attackTeam1) : "0";
        // Like text1, any count of zero or less is shown as "0".
        String text2 = attackTeam2 > 0 ? String.valueOf(attackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(spToPx(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Counts sit 18 dp beyond the label's half-width: right-aligned for Team1 on the left and
        // left-aligned for Team2 on the right, so longer numbers grow outward, away from the
        // label.
        canvas.drawText(text1, -textWidthA / 2 - dpToPx(18), -dpToPx(5), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text2, textWidthA / 2 + dpToPx(18), -dpToPx(5), textPaint);

        //每一段不同颜色
        //判断两方引流是否为0
        if (!(attackTeam1 > 0 || attackTeam2 > 0)) {
            // Neither count is positive, so the bar is drawn as two neutral halves and the
            // division by the total in the other branch is never reached.
            float startX = -dpToPx(65);
            float endX = -dpToPx(65) + 1 * dpToPx(130) / 2.f;

            strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
            canvas.drawLine(startX, 0, endX, 0, strokePaint);

            strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
            canvas.drawLine(endX, 0, dpToPx(65), 0, strokePaint);
        } else {
            float startX = -dpToPx(65);
            // The split point is Team1's share of the 130 dp bar. Example at density 2: dpToPx(65)
            // = 130.5 and dpToPx(130) = 260.5, so 30 against 10 gives endX = -130.5 + 30 × 260.5 /
            // 40 ≈ 64.9, about three quarters of the way across.
            float endX = -dpToPx(65) + (float) (attackTeam1 * dpToPx(130)) / (attackTeam1 + attackTeam2);
            // Only the side with the larger count gets a colour, and it is drawn last so its round
            // cap covers the neutral segment at the split. Equal counts fall to the else branch
            // and colour Team1's left segment.
            if (attackTeam1 < attackTeam2) {

                strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
                canvas.drawLine(startX, 0, endX, 0, strokePaint);
                strokePaint.setColor(getResources().getColor(ColorRes.color_647aef));
                canvas.drawLine(endX, 0, dpToPx(65), 0, strokePaint);

            } else {

                strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
                canvas.drawLine(endX, 0, dpToPx(65), 0, strokePaint);

                strokePaint.setColor(getResources().getColor(ColorRes.color_ff4343));
                canvas.drawLine(startX, 0, endX, 0, strokePaint);

            }

        }

        //危险进攻
        String strB = ResourceUtils.getString(StringIds.danger_attack);
        // The second row sits 30 dp lower. startYB is kept in dp and converted at each use, and
        // the text keeps the same -5 dp baseline offset as the first row.
        float startYB = 30;
        float posYB = -dpToPx(5) + dpToPx(startYB);
        // Measured while fake bold from the first row's counts is still on, so this is the width
        // of bold text.
        textPaint.getTextBounds(strB, 0, strB.length(), textBounds);
        int textWidthB = textBounds.width();

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(spToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(strB, 0, posYB, textPaint);

        // 显示文本
        String text1B = dangerAttackTeam1 > 0 ? String.valueOf(dangerAttackTeam1) : "0";
        String text2B = dangerAttackTeam2 > 0 ? String.valueOf(dangerAttackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(spToPx(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // These counts sit 7 dp from the label's edge rather than 18 dp.
        canvas.drawText(text1B, -textWidthB / 2 - dpToPx(7), posYB, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text2B, textWidthB / 2 + dpToPx(7), posYB, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_802c2a29_e6ffffff));

        //每一段不同颜色
        //判断两方引流是否为0
        if (!(dangerAttackTeam1 > 0 || dangerAttackTeam2 > 0)) {
            // Same zero handling, proportional split and colouring rule as the first bar, drawn
            // along y = startYB dp.
            float startX = -dpToPx(65);
            float endX = -dpToPx(65) + 1 * dpToPx(130) / 2.f;

            strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
            canvas.drawLine(startX, dpToPx(startYB), endX, dpToPx(startYB), strokePaint);

            strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
            canvas.drawLine(endX, dpToPx(startYB), dpToPx(65), dpToPx(startYB), strokePaint);

        } else {
            float startX = -dpToPx(65);
            float endX = -dpToPx(65) + (float) (dangerAttackTeam1 * dpToPx(130)) / (dangerAttackTeam1 + dangerAttackTeam2);
            if (dangerAttackTeam1 < dangerAttackTeam2) {

                strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
                canvas.drawLine(startX, dpToPx(startYB), endX, dpToPx(startYB), strokePaint);
                strokePaint.setColor(getResources().getColor(ColorRes.color_647aef));
                canvas.drawLine(endX, dpToPx(startYB), dpToPx(65), dpToPx(startYB), strokePaint);
            } else {

                strokePaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_ecf7ff_2a303b)); // 线条颜色
                canvas.drawLine(endX, dpToPx(startYB), dpToPx(65), dpToPx(startYB), strokePaint);
                strokePaint.setColor(getResources().getColor(ColorRes.color_ff4343));
                canvas.drawLine(startX, dpToPx(startYB), endX, dpToPx(startYB), strokePaint);
            }
        }

        //绘入图标
        float paddingTopA = dpToPx(8);

        // Each bitmap is centred on its x offset and on y = 0, the first bar's line, by
        // subtracting half its pixel size; the corner icon is raised one extra dp. Team1's icons
        // mirror Team2's at negative x.
        canvas.drawBitmap(innerIcon, -dpToPx(90) - innerIcon.getWidth() / 2, -innerIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(middleIcon, -dpToPx(120) - middleIcon.getWidth() / 2, -middleIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(outerIcon, -dpToPx(150) - outerIcon.getWidth() / 2, -outerIcon.getHeight() / 2 - dpToPx(1), iconPaint);

        canvas.drawBitmap(innerIcon, dpToPx(90) - innerIcon.getWidth() / 2, -innerIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(middleIcon, dpToPx(120) - middleIcon.getWidth() / 2, -middleIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(outerIcon, dpToPx(150) - outerIcon.getWidth() / 2, -outerIcon.getHeight() / 2 - dpToPx(1), iconPaint);

        //角球-红牌-黄牌
        float iconHeightA = dpToPx(22);

        // Counts sit under the icons at the same x offsets, with baseline = half the text height +
        // 22 dp + 8 dp. For example, 10 px text at density 2 gives 5 + 44.5 + 16.5 = 66 px below
        // centre.
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ResourceHelper.getColor(getContext(), ColorRes.skin_74829B_99FFFFFF));
        textPaint.setTextSize(spToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);

        String text1_jg = yellowCardsTeam1 > 0 ? String.valueOf(yellowCardsTeam1) : "0";
        String text2_jg = redCardsTeam1 > 0 ? String.valueOf(redCardsTeam1) : "0";
        String text3_jg = cornerKicksTeam1 > 0 ? String.valueOf(cornerKicksTeam1) : "0";
        String text1_jg1 = yellowCardsTeam2 > 0 ? String.valueOf(yellowCardsTeam2) : "0";
        String text2_jg1 = redCardsTeam2 > 0 ? String.valueOf(redCardsTeam2) : "0";
        String text3_jg1 = cornerKicksTeam2 > 0 ? String.valueOf(cornerKicksTeam2) : "0";

        // Only the yellow-card text is measured on each side, and that height places all three
        // counts on that side on one baseline.
        textPaint.getTextBounds(text1_jg, 0, text1_jg.length(), textBounds);
        int h1_jg = textBounds.height();
        textPaint.getTextBounds(text1_jg1, 0, text1_jg1.length(), textBounds);
        int h2_jg = textBounds.height();


        canvas.drawText(text1_jg, -dpToPx(90),
                h1_jg / 2 + (iconHeightA + paddingTopA), textPaint);
        canvas.drawText(text2_jg, -dpToPx(120),
                h1_jg / 2 + (iconHeightA + paddingTopA), textPaint);
        canvas.drawText(text3_jg, -dpToPx(150),
                h1_jg / 2 + (iconHeightA + paddingTopA), textPaint);

        canvas.drawText(text1_jg1, dpToPx(90),
                h2_jg / 2 + (iconHeightA + paddingTopA), textPaint);
        canvas.drawText(text2_jg1, dpToPx(120),
                h2_jg / 2 + (iconHeightA + paddingTopA), textPaint);
        canvas.drawText(text3_jg1, dpToPx(150),
                h2_jg / 2 + (iconHeightA + paddingTopA), textPaint);

    }

    /**
     * 设置足球技术统计数据
     */
    public void setContrastSoccerBean(FootballStatisticsSoccer contrastSoccerBean) {
        // contrastSoccerBean is dereferenced directly and must not be null. A null group or null
        // team value leaves the earlier field value in place rather than zeroing it, so counts
        // from a previous call can persist.
        FootballStatisticsSoccer.FootballStatisticData bean_jg = contrastSoccerBean.getAttack();
        if (bean_jg != null) {
            if (bean_jg.getTeam1() != null) {
                attackTeam1 = bean_jg.getTeam1();
            }
            if (bean_jg.getTeam2() != null) {
                attackTeam2 = bean_jg.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData bean_wx = contrastSoccerBean.getDangerAttack();
        if (bean_wx != null) {
            if (bean_wx.getTeam1() != null) {
                dangerAttackTeam1 = bean_wx.getTeam1();
            }
            if (bean_wx.getTeam2() != null) {
                dangerAttackTeam2 = bean_wx.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData bean_huangpai = contrastSoccerBean.getYellowCards();
        if (bean_huangpai != null) {
            if (bean_huangpai.getTeam1() != null) {
                yellowCardsTeam1 = bean_huangpai.getTeam1();
            }
            if (bean_huangpai.getTeam2() != null) {
                yellowCardsTeam2 = bean_huangpai.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData bean_hongpai = contrastSoccerBean.getRedCards();
        if (bean_hongpai != null) {
            if (bean_hongpai.getTeam1() != null) {
                redCardsTeam1 = bean_hongpai.getTeam1();
            }
            if (bean_hongpai.getTeam2() != null) {
                redCardsTeam2 = bean_hongpai.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData bean_jiaoqiu = contrastSoccerBean.getCornerKicks();
        if (bean_jiaoqiu != null) {
            if (bean_jiaoqiu.getTeam1() != null) {
                cornerKicksTeam1 = bean_jiaoqiu.getTeam1();
            }
            if (bean_jiaoqiu.getTeam2() != null) {
                cornerKicksTeam2 = bean_jiaoqiu.getTeam2();
            }
        }
        // invalidate must run on the UI thread; refresh uses postInvalidate for callers on other
        // threads.
        invalidate(); // Refresh the view
    }

    /**
     * Adds 0.5 as a rounding offset but returns a float, so every result is half a pixel above dp
     * × density: at density 3, 4 dp gives 12.5 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * No offset here; sizes follow the user's font scale through scaledDensity.
     */
    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Redraws with the current field values; postInvalidate may be called from any thread.
     */
    @Override
    public void refresh() {
        postInvalidate();
    }
}
