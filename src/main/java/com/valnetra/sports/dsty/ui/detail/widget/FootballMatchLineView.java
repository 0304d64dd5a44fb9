/*
 * Draws two labelled proportional bars around the view's centre, each split between a home count
 * and an away count, with the numbers just outside the bar's ends. It also draws three icons on
 * each side level with the first bar, and fixed texts at the same x positions on the second bar's
 * line. The four counts are assigned inside onDraw itself, so every frame shows the same numbers
 * whatever came before. Paints and bitmaps are built once in initPaints, while a Paint and a Rect
 * for text measurement are created on each draw.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import resources.DrawableRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * 技术统计折线UI图
 */
public class FootballMatchLineView extends View {

    private Paint strokePaint;
    private Paint textPaint;
    private Paint iconPaint;
    private Bitmap outerIcon, middleIcon, innerIcon;
    private int homeFirst;
    private int awayFirst;
    private int homeSecond;
    private int awaySecond;

    public FootballMatchLineView(Context context) {
        this(context, null);
    }

    public FootballMatchLineView(Context context, @Nullable  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so initPaints runs once per instance.
     */
    public FootballMatchLineView(Context context, @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();

    }

    private void initPaints() {

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // No cap is set, so the default butt caps make the two segments meet exactly at the split
        // point.
        strokePaint.setStrokeWidth(dpToPx(4)); // 线条宽度
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#1e1e1e")); // 文字颜色
        textPaint.setTextSize(spToPx(11));
        textPaint.setAntiAlias(true);

        iconPaint = new Paint();

        // 加载图标资源
        outerIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_corner_kick);
        middleIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_red_card);
        innerIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_yellow_card);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The origin moves to the centre raised by 10 dp; the first bar runs along y = 0 and the
        // second along y = 40 dp.
        canvas.translate(getWidth() / 2, getHeight() / 2 - dpToPx(10));

        homeFirst = 76;
        awayFirst = 24;
        String homeText = String.valueOf(homeFirst);
        String awayText = String.valueOf(awayFirst);

        // Heights come from a fresh default Paint, not textPaint, so they reflect the default text
        // size rather than 11 sp; they only shift the number baselines relative to the bar.
        Paint p = new Paint();
        Rect rect = new Rect();
        p.getTextBounds(homeText, 0, homeText.length(), rect);
        int homeTextHeight = rect.height();
        p.getTextBounds(awayText, 0, awayText.length(), rect);
        int awayTextHeight = rect.height();


        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ResourceUtils.getString(StringIds.line_first_title), 0, -dpToPx(10), textPaint);

        float startX = -dpToPx(50);
        // The home share of the 100 dp bar. At density 2, dpToPx(50) = 100.5 and dpToPx(100) =
        // 200.5, so 76 against 24 gives endX = -100.5 + 76 × 200.5 / 100 ≈ 51.9 px.
        float endX = -dpToPx(50) + (float) (homeFirst * dpToPx(100)) / (homeFirst + awayFirst);

        strokePaint.setColor(Color.parseColor("#08B803")); // 线条颜色
        canvas.drawLine(startX, 0, endX, 0, strokePaint);

        strokePaint.setColor(Color.parseColor("#e15756")); // 线条颜色
        canvas.drawLine(endX, 0, dpToPx(50), 0, strokePaint);


        // 显示文本
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The home number is right-aligned 58 dp left of centre, 8 dp clear of the bar's end, and
        // the away number is placed symmetrically; each baseline sits half a text height plus 1 dp
        // below the line.
        canvas.drawText(homeText, -dpToPx(58), dpToPx(1) + homeTextHeight / 2, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(awayText, dpToPx(58), dpToPx(1) + awayTextHeight / 2, textPaint);

        // Icons are centred on ±95, ±120 and ±145 dp at the first bar's height.
        canvas.drawBitmap(innerIcon, -dpToPx(95) - innerIcon.getWidth() / 2, -innerIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(middleIcon, -dpToPx(120) - middleIcon.getWidth() / 2, -middleIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(outerIcon, -dpToPx(145) - outerIcon.getWidth() / 2, -outerIcon.getHeight() / 2, iconPaint);

        canvas.drawBitmap(innerIcon, dpToPx(95) - innerIcon.getWidth() / 2, -innerIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(middleIcon, dpToPx(120) - middleIcon.getWidth() / 2, -middleIcon.getHeight() / 2, iconPaint);
        canvas.drawBitmap(outerIcon, dpToPx(145) - outerIcon.getWidth() / 2, -outerIcon.getHeight() / 2, iconPaint);


        homeSecond = 48;
        awaySecond = 11;
        String strr1 = String.valueOf(homeSecond);
        String strr2 = String.valueOf(awaySecond);

        p.getTextBounds(strr1, 0, strr1.length(), rect);
        int h1_A = rect.height();
        p.getTextBounds(strr2, 0, strr2.length(), rect);
        int h2_A = rect.height();

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ResourceUtils.getString(StringIds.line_second_title), 0, dpToPx(30), textPaint);

        float startXA = -dpToPx(50);
        // Same split on the second row: 48 against 11 at density 2 gives -100.5 + 48 × 200.5 / 59
        // ≈ 62.6 px.
        float endXA = -dpToPx(50) + (float) (homeSecond * dpToPx(100)) / (homeSecond + awaySecond);
        strokePaint.setColor(Color.parseColor("#08B803")); // 线条颜色
        canvas.drawLine(startXA, dpToPx(40), endXA, dpToPx(40), strokePaint);

        strokePaint.setColor(Color.parseColor("#e15756")); // 线条颜色
        canvas.drawLine(endXA, dpToPx(40), dpToPx(50), dpToPx(40), strokePaint);

        // 显示文本
        String text1A = strr1;
        String text2A = strr2;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text1A, -dpToPx(58), dpToPx(40) + dpToPx(1) + h1_A / 2, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text2A, dpToPx(58), dpToPx(40) + dpToPx(1) + h2_A / 2, textPaint);

        // The fixed texts at the icon x positions use their own colour, centred on each position.
        textPaint.setColor(Color.parseColor("#7e7e7e"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2", dpToPx(95), dpToPx(40) + dpToPx(1) + h2_A / 2, textPaint);
        canvas.drawText("2", dpToPx(120), dpToPx(40) + dpToPx(1) + h2_A / 2, textPaint);
        canvas.drawText("2", dpToPx(145), dpToPx(40) + dpToPx(1) + h2_A / 2, textPaint);

        canvas.drawText("2", -dpToPx(95), dpToPx(40) + dpToPx(1) + h1_A / 2, textPaint);
        canvas.drawText("2", -dpToPx(120), dpToPx(40) + dpToPx(1) + h1_A / 2, textPaint);
        canvas.drawText("2", -dpToPx(145), dpToPx(40) + dpToPx(1) + h1_A / 2, textPaint);
        // Restores the colour set in initPaints, because textPaint carries it into the next
        // frame's titles and numbers.
        textPaint.setColor(Color.parseColor("#1e1e1e"));
    }

    /**
     * Same half-pixel offset on a float result: at density 2, 50 dp gives 100.5 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }
}
