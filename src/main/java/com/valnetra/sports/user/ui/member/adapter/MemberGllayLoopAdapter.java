/*
 * Binds membership-level cards in an endlessly scrolling RecyclerView. Each card shows the
 * experience required, the progress-to-next text, whether the level is reached, current or not
 * reached, and a read-only progress bar, all styled by level string. Views are inflated from
 * item_member_gallery and looked up once in LoopViewHolder; onBindViewHolder fills them from the
 * bean at position modulo list size. getItemCount returns Integer.MAX_VALUE, so positions keep
 * wrapping over the same beans. Every style property, text and thumb is set on each bind, so a
 * recycled holder carries nothing over from its previous card.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.ui.member.bean.GallyBean;

import java.util.List;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class MemberGllayLoopAdapter extends RecyclerView.Adapter<MemberGllayLoopAdapter.LoopViewHolder> {
    /**
     * Held by reference as passed in, so changes to the caller's list are read on the next bind.
     */
    private List<GallyBean> beans;
    private Context context;

    public MemberGllayLoopAdapter(Context context, List<GallyBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public LoopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; inflating from
        // the parent's context keeps the parent's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_member_gallery, parent, false);
        return new LoopViewHolder(view);
    }

    // Endless list; positions wrap around the data.
    @Override
    public int getItemCount() {
        // Reported even for an empty list; onBindViewHolder then returns early for every position.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull LoopViewHolder holder, int position) {
        // Guards the modulo below: with no beans, size 0 would throw ArithmeticException, so the
        // holder is left as it is.
        if (beans.size() == 0)
            return;
        // Example: with 9 beans, position 20 binds index 2 and position 27 binds index 0.
        GallyBean bean = beans.get(position % beans.size());
        ImageView imageView = holder.levelIcon;
        ImageView levelRV = holder.levelBadge;
        TextView titleTV = holder.titleText;
        TextView needTV = holder.needText;
        // needValue 500 gives 需到达500经验值 (reach 500 experience points).
        needTV.setText("需到达" + bean.getNeedValue() + "经验值");
        TextView scoreTV = holder.scoreText;

        // Exactly 0 hides the next-level text with INVISIBLE, which keeps its space so the card
        // does not reflow; any other value shows it.
        if (bean.getToNextVlue() == 0) {
            scoreTV.setVisibility(View.INVISIBLE);
        } else {
            scoreTV.setVisibility(View.VISIBLE);
        }

        // The text is replaced when non-empty. Otherwise it is cleared, so a recycled view shows
        // no earlier text.
        if (!TextUtils.isEmpty(bean.getDwonString())) {
            scoreTV.setText(bean.getDwonString());
        } else {
            scoreTV.setText("");
        }

        // 2 means reached (已达到), 0 means the current level (当前等级), and anything else means not
        // reached (未达到).
        if (bean.isGetThisLevel() == 2) {
            titleTV.setText("已达到");
        } else if (bean.isGetThisLevel() == 0) {
            titleTV.setText("当前等级");
        } else {
            titleTV.setText("未达到");
        }

        SeekBar seekBar = holder.seekBar;
        // The single-argument setProgress exists on every API level, so no lint suppression is
        // needed here; disabling the bar stops the user dragging it.
        seekBar.setProgress(bean.getCurrentProgress());
        seekBar.setEnabled(false);
        // Exact, case-sensitive match: V0 gray, V1 to V3 blue, V4 to V6 dark blue, and V7 and V8
        // pink. Each branch sets all six visuals, so no reset is needed before the switch. A null
        // level throws NullPointerException.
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
            // Unmatched strings, including lowercase ones like v2, get the pink colors with the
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

        // No thumb at 0 or 100, so empty and full bars have no knob; progress 37 gets the
        // mem_lev_thumb drawable. The thumb is set on every bind, so a recycled bar never keeps
        // the previous card's thumb.
        if (bean.getCurrentProgress() == 100 || bean.getCurrentProgress() == 0) {
            seekBar.setThumb(null);
        } else {
            seekBar.setThumb(ResourceUtils.getContext().getDrawable(DrawableIds.mem_lev_thumb));
        }
    }

    /**
     * Caches the six child views found by id when the holder is created, so binding does no
     * findViewById lookups. As an inner class, each holder also holds a reference to its adapter.
     */
    class LoopViewHolder extends RecyclerView.ViewHolder {
        public final SeekBar seekBar;
        public final ImageView levelIcon;
        public final ImageView levelBadge;
        public final TextView titleText;
        public final TextView needText;
        public final TextView scoreText;

        public LoopViewHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(IdRes.sb_level_progress);
            levelIcon = itemView.findViewById(IdRes.iv_level_bg);
            levelBadge = itemView.findViewById(IdRes.iv_level);
            titleText = itemView.findViewById(IdRes.tv_level_state);
            needText = itemView.findViewById(IdRes.tv_need_value);
            scoreText = itemView.findViewById(IdRes.tv_to_next);
        }
    }
}
