/*
 * Binds a fixed-length grid of round results, where each row shows a label and a winner icon on
 * the host or away side. The row count passed in sets the mode. Exactly 15 rows gives a plain
 * numbered grid. Any other count adds a separator row at position 3 and a score row at position
 * itemCount - 2, which shifts later rounds down by one. onBindViewHolder first labels and styles
 * the row, then maps the position to a round, then picks the winner's side and asks resultIcon for
 * the drawable.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import com.valnetra.sports.dsty3.model.cs.CsOutsRound;

import common.IdUtils;

import java.util.List;

import app.resource.DrawableIds;
import app.resource.IdRes;

import app.resource.LayoutRes;
import app.resource.ColorRes;

public class CsOutsRoundRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and independent of rounds.size(); rows past the end of the list are
     * drawn without a round.
     */
    private final int itemCount;
    private final List<CsOutsRound> rounds;
    private final Context context;
    /**
     * Compared with each round's winner id to decide whether the icon goes in the host or away
     * column.
     */
    private final String hostTeamId;
    private final String hostScore, awayScore;

    public CsOutsRoundRcvAdapter(Context context, List<CsOutsRound> rounds, int rows, String hostTeamId, String score1, String score2) {
        this.context = context;
        this.itemCount = rows;
        this.rounds = rounds;
        this.hostTeamId = hostTeamId;
        this.hostScore = score1;
        this.awayScore = score2;
    }


    // Icon for the winning camp and win reason; 0 when none applies.
    private int resultIcon(int side, int winReason) {
        // Every case tests the same side, so a side other than 1 or 2 falls through the remaining
        // cases without a match and reaches return 0. A win reason outside 1 to 4 also returns 0.
        switch (winReason) {
            case 1:
                if (side == 1) {
                    return DrawableIds.g5k;
                } else if (side == 2) {
                    return DrawableIds.gev;
                }

            case 2:
                if (side == 1) {
                    return DrawableIds.g59;
                } else if (side == 2) {
                    return DrawableIds.g5p;
                }

            case 3:
                if (side == 1) {
                    return DrawableIds.g5w;
                } else if (side == 2) {
                    return DrawableIds.g54;
                }

            case 4:
                if (side == 1) {
                    return DrawableIds.g5e;
                } else if (side == 2) {
                    return DrawableIds.g5l;
                }
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (!(holder instanceof RoundViewHolder)) {
            return;
        }
        RoundViewHolder roundVH = (RoundViewHolder) holder;

        // In 15-row mode labels run 1 to 15, and positions 4, 9 and 14 get the shaded color. For
        // example, position 9 gives max 10, and 10 % 5 == 0.
        if (itemCount == 15) {
            roundVH.rankText.setText(String.valueOf(position + 1));
            int max = position + 1;
            if (max % 5 == 0) {
                roundVH.rowLayout.setBackgroundColor(ResourceHelper.getColor(roundVH.itemView.getContext(),
                        ColorRes.skin_66EDF3FC_0AFFFFFF));
            } else {
                roundVH.rowLayout.setBackgroundColor(ResourceHelper.getColor(roundVH.itemView.getContext(), ColorRes.skin_white_transparent));
            }
        } else {
            // Both text cells are cleared first because a recycled holder may still carry the
            // scores from the score row.
            roundVH.hostText.setText("");
            roundVH.awayText.setText("");
            if (position < 3) {
                roundVH.rankText.setText(String.valueOf(position + 1));
            } else if (position == itemCount - 2) {
                roundVH.rankText.setText("比分");

                roundVH.hostText.setText(hostScore);
                roundVH.awayText.setText(awayScore);
            } else if (position > 3) {
                // After the separator the label equals the position, so position 4 reads 4 and
                // numbering continues from labels 1 to 3 on rows 0 to 2.
                roundVH.rankText.setText(String.valueOf(position));
            } else {
                roundVH.rankText.setText("");
            }

            // The separator row gets a fixed background, the gox icon on the host side and no
            // dividers. Every other row resets its background and dividers because holders are
            // reused.
            if (position == 3) {
                roundVH.rowLayout.setBackgroundColor(0xFFF8FAFD);
                roundVH.hostIcon.setVisibility(View.VISIBLE);
                roundVH.awayIcon.setVisibility(View.INVISIBLE);
                roundVH.hostIcon.setImageResource(DrawableIds.gox);
                roundVH.hostDivider.setVisibility(View.INVISIBLE);
                roundVH.awayDivider.setVisibility(View.INVISIBLE);
            } else {
                roundVH.rowLayout.setBackgroundColor(Color.WHITE);
                roundVH.hostDivider.setVisibility(View.VISIBLE);
                roundVH.awayDivider.setVisibility(View.VISIBLE);
            }
        }

        // In 15-row mode the position maps straight to a round. Otherwise positions 0 to 2 map
        // directly, position 3 has no round, and later positions map to position - 1, so position
        // 4 reads rounds.get(3).
        CsOutsRound round = null;
        if (itemCount == 15) {
            if (position < rounds.size()) {
                round = rounds.get(position);
            }
        } else {
            if (position < 3) {
                if (position < rounds.size()) {
                    round = rounds.get(position);
                }
            } else if (position > 3) {
                int index = position - 1;
                if (index < rounds.size()) {
                    round = rounds.get(index);
                }
            }
        }
        if (round == null) {
            // The separator's icon is left alone so its gox image stays visible; every other row
            // without a round hides both icons.
            if (itemCount == 15 || position != 3) {
                roundVH.hostIcon.setVisibility(View.INVISIBLE);
                roundVH.awayIcon.setVisibility(View.INVISIBLE);
            }
            return;
        }

        if (IdUtils.isSameId(hostTeamId, round.getWinTeamId())) {
            roundVH.hostIcon.setVisibility(View.VISIBLE);
            roundVH.awayIcon.setVisibility(View.INVISIBLE);
            // The winner's camp in that round plus the win reason choose the icon; a 0 result
            // leaves the current image unchanged.
            int icon = resultIcon(round.getHostCamp(), round.getWinReason());
            if (icon > 0) {
                roundVH.hostIcon.setImageResource(icon);
            }
        } else {
            roundVH.hostIcon.setVisibility(View.INVISIBLE);
            roundVH.awayIcon.setVisibility(View.VISIBLE);
            int icon = resultIcon(round.getAwayCamp(), round.getWinReason());
            if (icon > 0) {
                roundVH.awayIcon.setImageResource(icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout and one view type, so every holder is a RoundViewHolder and
        // the instanceof check in onBindViewHolder always passes.
        return new RoundViewHolder(View.inflate(context, LayoutRes.uf, null));
    }

    private static class RoundViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankText;
        private final ImageView hostIcon, awayIcon;
        private final TextView hostText, awayText;
        private final View awayDivider, hostDivider;
        private final LinearLayout rowLayout;

        public RoundViewHolder(@NonNull View itemView) {
            super(itemView);

            rankText = itemView.findViewById(IdRes.gzk);
            hostIcon = itemView.findViewById(IdRes.gz9);
            awayIcon = itemView.findViewById(IdRes.gze);
            rowLayout = itemView.findViewById(IdRes.gcv);

            hostText = itemView.findViewById(IdRes.gz4);
            awayText = itemView.findViewById(IdRes.gz5);

            hostDivider = itemView.findViewById(IdRes.gzp);
            awayDivider = itemView.findViewById(IdRes.gzl);
        }
    }
}
