/*
 * Binds match entries into selectable rows. Each row shows the kickoff time, the round, a
 * truncated league name on a rounded badge tinted by league color, an information count label,
 * both teams with rank and width-based shortening, and the first usable odds entry. One selectMode
 * flag controls the check box on every row, and setSelectMode redraws the whole list. Team name
 * shortening shares a single Paint sized once in the constructor and compares every name against
 * nameMaxWidth, the measured width of a seven-character sample. Check box clicks go out through
 * the base adapter's child click listener.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.dsty2.entity.MaterialMatch;
import com.valnetra.sports.dsty2.entity.OdsBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import text.TextFormatter;

import utils.NumberFormatter;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import shape.ShapeBuilder;

public class MaterialMatchSelectAdapter extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * Formats kickoff times on a 24-hour clock as hours and minutes, e.g. 19:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private boolean selectMode;
    /**
     * 2dp converted to pixels in the constructor and used for all four badge corners.
     */
    private float cornerRadius = 0;
    private Paint textPaint;
    /**
     * Stays -1 until the constructor measures it. The nameMaxWidth > 0 checks skip shortening if
     * the measured width is not positive.
     */
    private int nameMaxWidth = -1;

    public MaterialMatchSelectAdapter() {
        super(LayoutRes.itemMatchSelect);
        cornerRadius = DimenUtils.INSTANCE.dp(2f);

        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        // Width of seven full-width characters at 14sp. Both team bindings use it as the widest
        // name allowed before shortening.
        nameMaxWidth = (int) (textPaint.measureText("啊啊啊啊啊啊啊"));
    }

    /**
     * All three odds cells are hidden first, so a recycled row never keeps values from its
     * previous match. A null or empty list returns with them hidden. INVISIBLE keeps their space
     * in the layout.
     */
    private void bindOdsValues(List<OdsBean> odsList, View itemView) {
        setViewVisibleById(itemView, IdRes.materialOdsV1, false);
        setViewVisibleById(itemView, IdRes.materialOdsV2, false);
        setViewVisibleById(itemView, IdRes.materialOdsV3, false);

        if (odsList == null || odsList.isEmpty()) {
            return;
        }
        // only the first non-null entry is shown
        for (OdsBean odsBean : odsList) {
            if (odsBean == null) {
                continue;
            }
            odsBean.getOvalueNum();
            String concede = "";
            // Only type ids 1 and 13 fill the middle cell, with the formatted ovalue number. Any
            // other type leaves it empty, but it is still made visible below.
            if (odsBean.getTypeId() == 1
                    || odsBean.getTypeId() == 13) {
                concede = odsBean.getOvalueNum() + "";
                concede = NumberFormatter.format(concede);
            }

            setTextById(itemView, IdRes.materialOdsV1, TextFormatter.formatValue(odsBean.getValueForType1()));
            setTextById(itemView, IdRes.materialOdsV2, concede);
            setTextById(itemView, IdRes.materialOdsV3, TextFormatter.formatValue(odsBean.getValueForType2()));
            setViewVisibleById(itemView, IdRes.materialOdsV1, true);
            setViewVisibleById(itemView, IdRes.materialOdsV2, true);
            setViewVisibleById(itemView, IdRes.materialOdsV3, true);

            // Stops after the first non-null entry. A list containing only nulls leaves all three
            // cells hidden.
            break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int position) {
        ImageView checkBox = helper.itemView.findViewById(IdRes.materialSelect);
        // GONE outside select mode, so the row reserves no space for the check box.
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // For a null item only the check box visibility and the click listener are applied; the
        // other views keep their recycled content.
        if (item != null) {
            checkBox.setSelected(item.isSelected());
        }
        if (item != null) {
            setTextById(helper.itemView, IdRes.matchTime, DateUtils.format(item.getMatchTime() , timeFormat));

            setTextById(helper.itemView, IdRes.jcRound, item.getJcRound());
            // The league name is cleaned first and then cut to 4 characters, so the badge stays
            // narrow.
            setTextById(helper.itemView, IdRes.leagueName, TextFormatter.truncate(TextFormatter.cleanName(item.getLeagueName()), 4));
            // The badge background is rebuilt on each bind with every corner rounded by
            // cornerRadius. It is filled with the parsed league color, and grey_bb is passed as
            // parseColor's fallback.
            new ShapeBuilder()
                    .setShape(0)
                    .setTopLeftRadius(cornerRadius)
                    .setBottomLeftRadius(cornerRadius)
                    .setTopRightRadius(cornerRadius)
                    .setBottomRightRadius(cornerRadius)
                    .setSolidColor(TextFormatter.parseColor(item.getLeagueColor(), ContextCompat.getColor(helper.itemView.getContext(), ColorRes.grey_bb)))
                    .into(helper.itemView.findViewById(IdRes.leagueName));
            // A positive count gives a label such as "有料3" for 3. Zero or a negative count gives
            // an empty string, and the view becomes invisible.
            String infoCountText = formatInfoCount(item.getInformationCount());
            setTextById(helper.itemView, IdRes.informationCount, infoCountText);
            setViewVisibleById(helper.itemView, IdRes.informationCount, !TextUtils.isEmpty(infoCountText));
            bindHostTeam(item, helper.itemView);
            bindGuestTeam(item, helper.itemView);
            bindOdsValues(item.getOds(), helper.itemView);
        }
        // The check box click is registered on every bind, so the base adapter can report it to
        // its child click listener with the row position.
        helper.addOnClickListener(IdRes.materialSelect);
    }

    public void setSelectMode(boolean select) {
        selectMode = select;
        // Every row's check box depends on this flag, so the whole list is redrawn rather than
        // single items.
        notifyDataSetChanged();
    }

    /**
     * Hides with INVISIBLE, not GONE, so hidden cells keep their space. An id not found in the row
     * is ignored.
     */
    public void setViewVisibleById(View itemView, int id, boolean isShow) {
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void bindHostTeam(MaterialMatch item, View itemView) {
        if (item != null) {
            TextView teamName = itemView.findViewById(IdRes.hostTeamName);
            ImageView iconText = itemView.findViewById(IdRes.hostTeamEllipsis);
            TextView rank = itemView.findViewById(IdRes.hostTeamRank);
            String cleanedName = TextFormatter.cleanName(item.getHostTeamName());
            teamName.setText(cleanedName);
            // Names of seven characters or fewer are never shortened. Longer ones show the
            // ellipsis icon when their width exceeds nameMaxWidth by more than 5px.
            if (TextUtils.isEmpty(cleanedName) || (cleanedName.length() <= 7)) {
                iconText.setVisibility(View.GONE);
            } else {
                float width = textPaint.measureText(cleanedName);
                // The 5px allowance avoids shortening names that only just exceed the limit. With
                // nameMaxWidth at 196px, a name measuring 199px exceeds it by 3px and is shown in
                // full without the icon.
                if (nameMaxWidth > 0 && width > 0 && width - nameMaxWidth > 5) {
                    iconText.setVisibility(View.VISIBLE);
                    teamName.setText(ellipsizeText(textPaint, nameMaxWidth, cleanedName));
                } else {
                    iconText.setVisibility(View.GONE);
                }
            }
            // A non-empty rank is wrapped in brackets, so "5" shows as "[5]". An empty rank clears
            // and removes the view, so a recycled row does not show an old rank.
            String hostTeamRank = ListUtils.defaultString(item.getHostTeamRank());
            if (TextUtils.isEmpty(hostTeamRank)) {
                rank.setVisibility(View.GONE);
                rank.setText("");
            } else {
                rank.setVisibility(View.VISIBLE);
                rank.setText("[" + hostTeamRank + "]");
            }
        }
    }

    /**
     * Same steps as bindHostTeam, applied to the guest views: seven-character threshold, 5px
     * allowance over nameMaxWidth, ellipsis icon and bracketed rank.
     */
    private void bindGuestTeam(MaterialMatch item, View itemView) {
        if (item != null) {
            TextView teamName = itemView.findViewById(IdRes.guestTeamName);
            ImageView iconText = itemView.findViewById(IdRes.guestTeamEllipsis);
            TextView rank = itemView.findViewById(IdRes.guestTeamRank);
            String cleanedName = TextFormatter.cleanName(item.getGuestTeamName());
            teamName.setText(cleanedName);
            if (TextUtils.isEmpty(cleanedName) || (cleanedName.length() <= 7)) {
                iconText.setVisibility(View.GONE);
            } else {
                float width = textPaint.measureText(cleanedName);
                if (nameMaxWidth > 0 && width > 0 && width - nameMaxWidth > 5) {
                    iconText.setVisibility(View.VISIBLE);
                    teamName.setText(ellipsizeText(textPaint, nameMaxWidth, cleanedName));
                } else {
                    iconText.setVisibility(View.GONE);
                }
            }
            String guestTeamRank = ListUtils.defaultString(item.getGuestTeamRank());
            if (TextUtils.isEmpty(guestTeamRank)) {
                rank.setVisibility(View.GONE);
                rank.setText("");
            } else {
                rank.setVisibility(View.VISIBLE);
                rank.setText("[" + guestTeamRank + "]");
            }
        }
    }

    /**
     * Keeps the first seven characters, then adds one character at a time while the running width
     * stays more than 5px below maxWidth. It returns the prefix built so far as soon as the next
     * character would come within 5px of the limit or go past it. No ellipsis character is added;
     * the separate icon shows that the name was cut. If every character fits, the original string
     * is returned.
     */
    private String ellipsizeText(Paint textPaint, int maxWidth, String originalStr) {
        if (textPaint == null || TextUtils.isEmpty(originalStr)) {
            return originalStr;
        }
        int saveLength = 7;
        if (originalStr.length() <= saveLength) {
            return originalStr;
        }
        StringBuilder sb = new StringBuilder(StringUtils.truncate(originalStr, saveLength));
        float width = textPaint.measureText(sb.toString());
        // If the seven-character prefix already reaches the limit, it is returned as is. For
        // example, a 200px prefix against 196px returns after seven characters.
        if (Math.abs(width - maxWidth) <= 5 || width > maxWidth) {
            return sb.toString();
        }
        try {
            for (int i = saveLength; i < originalStr.length(); i++) {
                String newChar = originalStr.charAt(i) + "";
                // Per-character widths are added up, so spacing between character pairs is not
                // measured. The running total can differ slightly from measuring the whole string.
                width += textPaint.measureText(newChar);
                if (Math.abs(width - maxWidth) <= 5 || width > maxWidth) {
                    return sb.toString();
                }
                sb.append(newChar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the loop finishes without hitting the limit, or after an exception was
        // printed.
        return originalStr;
    }

    /**
     * A null text is passed through ListUtils.defaultString before display. Ids that are missing
     * or are not TextViews are ignored.
     */
    private void setTextById(View itemView, int id, String text) {
        if (itemView == null) {
            return;
        }
        View subView = itemView.findViewById(id);
        if (subView != null && subView instanceof TextView) {
            ((TextView) subView).setText(ListUtils.defaultString(text));
        }
    }

    private String formatInfoCount(int count) {
        return count > 0 ? "有料" + count : "";
    }
}
