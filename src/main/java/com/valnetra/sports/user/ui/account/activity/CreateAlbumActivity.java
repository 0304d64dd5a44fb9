/*
 * Page showing the danmaku rules as one styled block of text under a title that includes the app
 * name. initView finds the title bar and text view. initData then builds the text: a plain intro,
 * eight numbered rules each made bold and skin-coloured by buildStyledText, and a plain closing
 * paragraph. initData writes into rulesText, so initView must run before it. Title bar actions 1
 * and 2 both close the page.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;

import app.drawables.ColorIds;
import res.IdRes;
import res.LayoutRes;
import app.drawables.StringIds;

/**
 * 弹幕规则声明页面
 */
public class CreateAlbumActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView rulesText;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_create_album;
    }

    @Override
    protected void initData() {
        // The app name is read once and used in rule 6, so the rule always names the running app.
        String appName = ResourceUtils.getAppName();

        // The intro and the closing paragraph are appended as plain strings and keep the default
        // style. Each numbered rule is styled on its own, so its spans cover only that rule and
        // its surrounding newlines.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(
                "    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。" +
                        "\n");

        builder.append(
                buildStyledText("\n1、严禁发送广告类弹幕；\n"));

        builder.append(
                buildStyledText("\n2、严禁发送涉政、反动言论类弹幕；\n"));

        builder.append(
                buildStyledText("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));

        builder.append(
                buildStyledText("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));

        builder.append(
                buildStyledText("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));

        builder.append(
                buildStyledText("\n6、严禁假冒" + appName + "官方工作人员发送弹幕；\n"));

        builder.append(
                buildStyledText("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));

        builder.append(
                buildStyledText("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));

        builder.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");

        // rulesText is set in initView; if initData ran first, this line would throw a
        // NullPointerException.
        rulesText.setText(builder);
    }

    /**
     * The bold span and the colour span both cover the whole string, from 0 to msg.length(). For
     * "\n1、…\n", every character is bold and coloured. Both spans are EXCLUSIVE_EXCLUSIVE, so text
     * appended after this piece does not pick up its style.
     */
    private SpannableString buildStyledText(String msg) {
        SpannableString builder = new SpannableString(msg);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceHelper.getColor(this, ColorIds.skin_2C2A29_E5FFFFFF));
        builder.setSpan(colorSpan, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void initView() {
        this.titleBar = findViewById(IdRes.title_bar);
        // The danmaku_rules_title format string is filled with the app name to make the centre
        // title.
        String title = ResourceUtils.formatString(StringIds.danmaku_rules_title, ResourceUtils.getAppName());
        this.titleBar.setCenterTitle(title);
        this.rulesText = findViewById(IdRes.tv_rules);
    }

    public static void start(Context content) {
        Intent intent = new Intent(content, CreateAlbumActivity.class);
        content.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    protected void initListener() {
        this.titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View rightView, int flag, String title) {
                // Both flag 1 and flag 2 from the title bar close the page.
                if (flag == 2 || flag == 1) {
                    CreateAlbumActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }
}
