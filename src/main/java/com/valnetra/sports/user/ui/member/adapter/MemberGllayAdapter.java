/*
 * Binds one membership-level card per list row for an endless carousel. Each row takes the bean at
 * its position modulo the data size and fills in the required-experience text, the
 * progress-to-next text and the reached, current or not-reached label. It then restyles the
 * background, badge, text colors, progress bar and thumb from the level string. The data comes
 * from the base adapter's mData list. getItemCount reports Integer.MAX_VALUE, so positions run far
 * past the data and wrap back over the same beans.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.ui.member.bean.GallyBean;

import java.util.List;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;

public class MemberGllayAdapter extends BaseQuickAdapter<GallyBean, BaseViewHolder> {
    /**
     * Protected, so only subclasses or classes in this package can create it; the 0 passed up is
     * the layout resource id given to BaseQuickAdapter.
     */
    protected MemberGllayAdapter() {
        super(0);
    }

    /**
     * Silences lint's API-level check: the two-argument setProgress needs API 24 and
     * Context.getDrawable(int) needs API 21.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GallyBean gallyBean, int position) {
        // The gallyBean argument is not read. The row's bean is picked from mData instead, because
        // positions run up to Integer.MAX_VALUE and must be folded back into the list.
        List<GallyBean> data = mData;
        // Wraps the position into range: with 9 levels, position 20 binds index 20 % 9 = 2, and
        // position 9 binds index 0 again. mData must hold at least one bean, since size 0 makes
        // the modulo throw ArithmeticException.
        GallyBean bean = data.get(position % data.size());
        ImageView imageView = baseViewHolder.getView(IdRes.iv_level_bg);
        ImageView levelRV = baseViewHolder.getView(IdRes.iv_level);
        TextView titleTV = baseViewHolder.getView(IdRes.tv_level_state);
        TextView needTV = baseViewHolder.getView(IdRes.tv_need_value);
        // Builds the requirement text from needValue: 500 gives 需到达500经验值 (reach 500 experience
        // points).
        needTV.setText("需到达" + bean.getNeedValue() + "经验值");
        TextView scoreTV = baseViewHolder.getView(IdRes.tv_to_next);

        // A toNext value of exactly 0 hides the next-level text. INVISIBLE rather than GONE keeps
        // its space, so the card layout does not shift.
        if (bean.getToNextVlue() == 0) {
            scoreTV.setVisibility(View.INVISIBLE);
        } else {
            scoreTV.setVisibility(View.VISIBLE);
        }

        // The text is set only when getDwonString is non-null and non-empty; otherwise the view
        // keeps whatever text it held before this bind.
        if (!TextUtils.isEmpty(bean.getDwonString())) {
            scoreTV.setText(bean.getDwonString());
        }

        // Maps the reach state: 2 shows 已达到 (reached), 0 shows 当前等级 (current level), and every
        // other value, 1 or negative included, shows 未达到 (not reached).
        if (bean.isGetThisLevel() == 2) {
            titleTV.setText("已达到");
        } else if (bean.isGetThisLevel() == 0) {
            titleTV.setText("当前等级");
        } else {
            titleTV.setText("未达到");
        }
        AppCompatSeekBar seekBar = baseViewHolder.getView(IdRes.sb_level_progress);
        // The false argument sets the progress without animating, so a rebound recycled card jumps
        // straight to the new value.
        seekBar.setProgress(bean.getCurrentProgress(), false);
        // Disabled so the bar only displays progress and cannot be dragged by the user.
        seekBar.setEnabled(false);
        // Gray styling is applied first; every branch of the switch below then sets the same six
        // properties again for the bean's level.
        imageView.setImageResource(DrawableIds.mem_lev_gray_bg);
        levelRV.setImageResource(DrawableIds.mem_lev_v0);
        // Colors are resolved through ResourceHelper with the context from ResourceUtils, not the
        // row view's own context; drawables below come from that same context.
        titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_title));
        needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_jingyanzhi));
        scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_sroce));
        seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_gray_progress));
        // Groups levels by exact, case-sensitive string: V0 gray, V1 to V3 blue, V4 to V6 dark
        // blue, and V7 and V8 pink, each with its own badge. A null level throws
        // NullPointerException, because a switch on a String calls hashCode.
        switch (bean.getLevel()) {
            case "V0": {
                imageView.setImageResource(DrawableIds.mem_lev_gray_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v0);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_gray_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_gray_progress));
                break;
            }
            case "V1": {
                imageView.setImageResource(DrawableIds.mem_lev_blue_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v1);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_blue_progress));
                break;
            }
            case "V2": {
                imageView.setImageResource(DrawableIds.mem_lev_blue_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v2);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_blue_progress));
                break;
            }
            case "V3": {
                imageView.setImageResource(DrawableIds.mem_lev_blue_bg);//blue
                levelRV.setImageResource(DrawableIds.mem_lev_v3);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_blue_progress));
                break;
            }
            case "V4": {
                imageView.setImageResource(DrawableIds.mem_lev_dark_blue_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v4);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_dark_blue_progress));
                break;
            }
            case "V5": {
                imageView.setImageResource(DrawableIds.mem_lev_dark_blue_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v5);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_dark_blue_progress));
                break;
            }
            case "V6": {
                imageView.setImageResource(DrawableIds.mem_lev_dark_blue_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v6);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_dark_blue_progress));
                break;
            }
            case "V7": {
                imageView.setImageResource(DrawableIds.mem_lev_pink_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v7);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_pink_progress));
                break;
            }
            case "V8": {
                imageView.setImageResource(DrawableIds.mem_lev_pink_bg);
                levelRV.setImageResource(DrawableIds.mem_lev_v8);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_pink_progress));
                break;
            }
            // Any other level string, such as v1 or V9, gets the pink colors with the shared
            // mem_lev_other badge.
            default: {
                imageView.setImageResource(DrawableIds.mem_lev_pink_bg);//pink
                levelRV.setImageResource(DrawableIds.mem_lev_other);
                titleTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_title));
                needTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_jingyanzhi));
                scoreTV.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorIds.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_pink_progress));

                break;
            }
        }

        // The thumb is hidden at exactly 0 or 100, so empty and full bars show no knob: progress
        // 37 shows the thumb, while 100 does not.
        if (bean.getCurrentProgress() == 100 || bean.getCurrentProgress() == 0) {
            seekBar.setThumb(null);
        } else {
            seekBar.setThumb(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_thumb));
        }
    }

    // Endless list; positions wrap around the data.
    @Override
    public int getItemCount() {
        // With this count RecyclerView treats the list as nearly unbounded, so convert must wrap
        // every position with the modulo above.
        return Integer.MAX_VALUE;
    }
}
