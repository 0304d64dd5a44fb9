/*
 * Displays one match inside a paid-content detail: an info line of round, league and time, both
 * teams' logos and names, a score or VS image, a status label, and a row of three odds cells.
 * setData is the only public entry point. It stores the match in a field, fills the header views,
 * then calls bindOdds, which labels the cells by play type and, for authors, marks picks and hit
 * or miss results. The stored match is also read by the entry click handler to open the match
 * screen. Views are looked up once in initViews, and bindOdds resets the cell state before
 * applying new picks so the view can be rebound.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailAuthorOdd;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailOdd;

import navigation.MatchNavigator;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import resources.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import util.DateUtils;
import util.ImageLoader;

/**
 * 有料中显示的比赛信息
 */
public class MaterialDetailMatchView extends LinearLayout {
    private TextView infoText;
    private ImageView hostLogo;
    private TextView hostName;
    private ImageView guestLogo;
    private TextView guestName;
    private ImageView vsImage;
    private TextView scoreText;
    private TextView statusText;
    private TextView handicapText;

    private LinearLayout oddsLayout;
    private RelativeLayout bottomLayout;
    private TextView winOdds;
    private ImageView winBg;
    private TextView drawOdds;
    private ImageView drawBg;
    private TextView loseOdds;
    private ImageView loseBg;
    /**
     * Captured from the layout before any bind, so the draw cell can be restored after a two-way
     * play type has swapped in the disabled background and text color.
     */
    private Drawable drawOddsDefaultBg;
    private ColorStateList drawOddsDefaultColors;

    /**
     * Last match passed to setData. It is null until then, and both the click handler and bindOdds
     * check for that.
     */
    private MaterialDetailMatch match;

    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and view lookup happen exactly once
     * whichever constructor is used.
     */
    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with attachToRoot true, making this LinearLayout the parent of the layout's
        // children, so the findViewById calls below search this view.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_detail_match, this, true);
        infoText = findViewById(IdRes.match_info);
        hostLogo = findViewById(IdRes.host_logo);
        hostName = findViewById(IdRes.host_name);
        // Bold is faked on the paint rather than set through a typeface, so it applies to whatever
        // font the TextView already uses.
        hostName.getPaint().setFakeBoldText(true);
        guestLogo = findViewById(IdRes.guest_logo);
        guestName = findViewById(IdRes.guest_name);
        guestName.getPaint().setFakeBoldText(true);
        vsImage = findViewById(IdRes.vs_image);
        scoreText = findViewById(IdRes.score);
        statusText = findViewById(IdRes.match_status);
        oddsLayout = findViewById(IdRes.odds_layout);
        bottomLayout = findViewById(IdRes.bottom_layout);
        handicapText = findViewById(IdRes.handicap);
        winOdds = findViewById(IdRes.win_odds);
        winBg = findViewById(IdRes.win_bg);
        drawOdds = findViewById(IdRes.draw_odds);
        // Read here, before bindOdds can change them; these are what the draw cell returns to for
        // play types 2 and 5.
        drawOddsDefaultBg = drawOdds.getBackground();
        drawOddsDefaultColors = drawOdds.getTextColors();
        drawBg = findViewById(IdRes.draw_bg);
        loseOdds = findViewById(IdRes.lose_odds);
        loseBg = findViewById(IdRes.lose_bg);
        findViewById(IdRes.match_entry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setData find no match and are ignored. Sport and match ids arrive as
                // strings and are parsed with NumberUtils before navigation; the last argument is
                // a fixed source label.
                if (match != null) {
                    int sportId = NumberUtils.toInt(match.getSportId());
                    int matchId = NumberUtils.toInt(match.getMatchId());
                    MatchNavigator.openMatch(getContext(), matchId, sportId, "\u6709\u6599");
                }
            }
        });
    }

    /**
     * Fills the three odds cells from odd. userId is parsed to decide whether the viewer is logged
     * in, and isAuthor decides whether picks and results are drawn. It reads the match field, so
     * it must run after setData has stored it.
     */
    private void bindOdds(String userId, boolean isAuthor, MaterialDetailOdd odd) {
        // Without a match or odds, the row is made INVISIBLE rather than GONE, so it keeps its
        // space. Selections and backgrounds from a previous bind are left as they were.
        if (match == null || odd == null) {
            oddsLayout.setVisibility(INVISIBLE);
            return;
        }
        oddsLayout.setVisibility(VISIBLE);
        String playId = odd.getPlayType();
        String win = odd.getWin();
        String draw = odd.getDraw();
        String lose = odd.getLose();

        // Play types are compared as strings. Types 2 and 5 are three-way with a real draw cell;
        // type 1 and any other value are two-way, with their own win and lose labels.
        boolean t5 = "5".equals(playId);
        boolean t2 = "2".equals(playId);
        boolean t1 = "1".equals(playId);

        handicapText.setVisibility(t5 ? VISIBLE : GONE);
        // The handicap line is shown only for play type 5 and filled from the match's own odds hp
        // value. Otherwise it is cleared so that no stale text remains.
        if (t5 && match.getMatchOds() != null && !TextUtils.isEmpty(match.getMatchOds().getHp())) {
            handicapText.setText(match.getMatchOds().getHp());
        } else {
            handicapText.setText("");
        }
        String winText;
        String drawText;
        String loseText;
        if (t2 || t5) {
            winText = ResourceUtils.getString(StringRes.odds_win) + win;
            drawText = ResourceUtils.getString(StringRes.odds_draw) + draw;
            loseText = ResourceUtils.getString(StringRes.odds_lose) + lose;
        } else if (t1) {
            winText = ResourceUtils.getString(StringRes.play_one_win) + win;
            // Two-way play types give the draw cell no label prefix; it is given the disabled
            // style further down.
            drawText = "" + draw;
            loseText = ResourceUtils.getString(StringRes.play_one_lose) + lose;
        } else {
            winText = ResourceUtils.getString(StringRes.play_other_win) + win;
            drawText = "" + draw;
            loseText = ResourceUtils.getString(StringRes.play_other_lose) + lose;
        }
        winOdds.setText(winText);
        drawOdds.setText(drawText);
        loseOdds.setText(loseText);

        //重置选中效果
        winOdds.setSelected(false);
        // Rebinding reuses these views, so the selected state and result backgrounds from an
        // earlier match are cleared before the author's picks are applied.
        drawOdds.setSelected(false);
        loseOdds.setSelected(false);

        winBg.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        drawBg.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        loseBg.setBackgroundColor(getResources().getColor(ColorRes.transparent));

        // Every play type other than 2 and 5 disables the draw cell. Types 2 and 5 restore the
        // background and color list saved in initViews, which undoes a disabled style left by a
        // previous bind.
        if (!t2 && !t5) {
            drawOdds.setBackgroundResource(ResourceIds.odds_disabled_bg);
            drawOdds.setTextColor(0xff999999);
        } else {
            drawOdds.setBackground(drawOddsDefaultBg);
            drawOdds.setTextColor(drawOddsDefaultColors);
        }

        // The bottom row changes only for sport id 2: it is hidden for play types 2 and 5 and
        // shown otherwise. For other sports its visibility stays as the layout or an earlier bind
        // left it.
        if (match.getSportId().equals("2")) { //玩法2、5时隐藏该行
            bottomLayout.setVisibility(t2 || t5 ? GONE : VISIBLE);
        }

        MaterialDetailAuthorOdd authorOds = match.getAuthorOds();
        // With no author odds, only the labels and the reset state remain.
        if (authorOds == null) return;

        String result = authorOds.getResult(); //比赛结果
        String prophecyResult = authorOds.getProphecyResult();
        // userId counts as logged in only when it parses to a number above zero.
        boolean logined = NumberUtils.toInt(userId) > 0;
        // Three cases follow. An author who is logged in gets picks plus hit or miss backgrounds,
        // an author who is not logged in gets picks only, and anyone else gets neither.
        if (isAuthor && logined) {
            String ptResult = authorOds.getPtResult();

            if (t2 || t5) {
                String bothPtResult = authorOds.getBothPtResult();

                String ods = authorOds.getOds();
                String bothOds = authorOds.getBothOds();
                boolean odsEmpty = TextUtils.isEmpty(ods);
                boolean bothOddsEmpty = TextUtils.isEmpty(bothOds);

                // Picks are stored as the win, draw or lose label text, so they are matched
                // against the same string resources used for the cell prefixes. A pick is applied
                // only when its odds value is non-empty, and the two picks may select two
                // different cells.
                if (!odsEmpty) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(ptResult)) {
                        winOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(ptResult)) {
                        drawOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(ptResult)) {
                        loseOdds.setSelected(true);
                    }
                }

                if (!bothOddsEmpty) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(bothPtResult)) {
                        winOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(bothPtResult)) {
                        drawOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(bothPtResult)) {
                        loseOdds.setSelected(true);
                    }
                }

                //比赛结果与任一选择一致
                boolean hit = TextUtils.equals(result, ptResult) || TextUtils.equals(result, bothPtResult);

                // The result counts as a hit if it equals either pick. With picks win and draw and
                // result draw, the draw cell gets the hit background. With picks win and lose and
                // result draw, it gets the miss background. A result matching none of the three
                // labels leaves every background transparent.
                if (hit) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(result)) {
                        winBg.setBackgroundResource(ResourceIds.result_hit_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(result)) {
                        drawBg.setBackgroundResource(ResourceIds.result_hit_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(result)) {
                        loseBg.setBackgroundResource(ResourceIds.result_hit_bg);
                    }
                } else {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(result)) {
                        winBg.setBackgroundResource(ResourceIds.result_miss_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(result)) {
                        drawBg.setBackgroundResource(ResourceIds.result_miss_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(result)) {
                        loseBg.setBackgroundResource(ResourceIds.result_miss_bg);
                    }
                }

            } else {
                // Two-way play types honour only a win or lose pick; a draw label in ptResult
                // selects nothing.
                if (ResourceUtils.getString(StringRes.odds_win).equals(ptResult)) {
                    winOdds.setSelected(true);
                } else if (ResourceUtils.getString(StringRes.odds_lose).equals(ptResult)) {
                    loseOdds.setSelected(true);
                }

                // Here hit or miss comes from prophecyResult codes, not from comparing result with
                // the pick. Codes 1 or 2 give the result cell the hit background, 3 or 4 the miss
                // background, and any other code none.
                if ("1".equals(prophecyResult) || "2".equals(prophecyResult)) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(result)) {
                        winBg.setBackgroundResource(ResourceIds.result_hit_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(result)) {
                        loseBg.setBackgroundResource(ResourceIds.result_hit_bg);
                    }
                } else if ("3".equals(prophecyResult) || "4".equals(prophecyResult)) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(result)) {
                        winBg.setBackgroundResource(ResourceIds.result_miss_bg);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(result)) {
                        loseBg.setBackgroundResource(ResourceIds.result_miss_bg);
                    }
                }

                // Repeats the disabled draw style already applied above for these play types.
                drawOdds.setBackgroundResource(ResourceIds.odds_disabled_bg);
                drawOdds.setTextColor(0xff999999);
            }
        } else if (isAuthor) {
            String ptResult = authorOds.getPtResult();
            String bothPtResult = authorOds.getBothPtResult();

            if (t2 || t5) {
                if (!TextUtils.isEmpty(ptResult)) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(ptResult)) {
                        winOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(ptResult)) {
                        drawOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(ptResult)) {
                        loseOdds.setSelected(true);
                    }
                }

                if (!TextUtils.isEmpty(bothPtResult)) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(bothPtResult)) {
                        winOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_draw).equals(bothPtResult)) {
                        drawOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(bothPtResult)) {
                        loseOdds.setSelected(true);
                    }
                }
            } else {
                // For two-way play types, only bothPtResult decides the selected cell in this
                // branch.
                if (!TextUtils.isEmpty(bothPtResult)) {
                    if (ResourceUtils.getString(StringRes.odds_win).equals(bothPtResult)) {
                        winOdds.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.odds_lose).equals(bothPtResult)) {
                        loseOdds.setSelected(true);
                    }
                    drawOdds.setBackgroundResource(ResourceIds.odds_disabled_bg);
                    drawOdds.setTextColor(0xff999999);
                }
            }
        }

    }

    /**
     * Stores the match and binds every header view, then the odds row. A null match is ignored and
     * leaves the previous content on screen. The result argument is handed to bindOdds as its
     * userId, so it is the value the logged-in check parses.
     */
    public void setData(MaterialDetailMatch match, String result, boolean isAuthor) {
        if (match == null) {
            return;
        }
        this.match = match;
        // Parts are joined with " | " only between non-empty pieces. A round, league and time give
        // "round | league | time", while an empty round gives "league | time" with no leading
        // separator.
        SpannableStringBuilder m = new SpannableStringBuilder();
        String jcRound = match.getJcRound(); //竞彩期数
        if (!TextUtils.isEmpty(jcRound)) {
            m.append(jcRound);
        }
        String leagueShort = match.getLeagueName(); //联赛名
        if (!TextUtils.isEmpty(leagueShort)) {
            if (!TextUtils.isEmpty(m)) {
                m.append(" | ");
            }
            m.append(leagueShort);
        }
        // The stored match time is parsed as a long and formatted with the pattern MM-dd HH:mm.
        String matchTime = DateUtils.format(NumberUtils.toLong(match.getMatchTime()), "MM-dd HH:mm"); //比赛时间
        if (!TextUtils.isEmpty(matchTime)) {
            if (!TextUtils.isEmpty(m)) {
                m.append(" | ");
            }
            m.append(matchTime);
        }
        infoText.setText(m);
        //主队图
        ImageLoader.load(getContext(), match.getHostTeamLogo(), hostLogo);
        //客队图
        ImageLoader.load(getContext(), match.getGuestTeamLogo(), guestLogo);
        //主队名称
        hostName.setText(match.getHostTeamName());
        //客队名称
        guestName.setText(match.getGuestTeamName());

        String matchStatus = match.getMatchStatus();
        // A score is considered only for status codes 2 and 3, and the VS image stays if both
        // scores are empty. Otherwise both scores are parsed with NumberUtils and shown host
        // first, so host 3 and guest 1 display as 3-1.
        if ("2".equals(matchStatus) || "3".equals(matchStatus)) { //比分不为空时需要显示比分
            String g = match.getGuestTeamScore();
            String h = match.getHostTeamScore();

            if (TextUtils.isEmpty(g) && TextUtils.isEmpty(h)) {
                vsImage.setVisibility(VISIBLE);
                scoreText.setVisibility(INVISIBLE);
            } else {
                vsImage.setVisibility(INVISIBLE);
                scoreText.setVisibility(VISIBLE);
                String text = NumberUtils.toInt(h) + "-" + NumberUtils.toInt(g);
                scoreText.setText(text);
            }
        } else {
            vsImage.setVisibility(VISIBLE);
            scoreText.setVisibility(INVISIBLE);
        }

        // The color is reset on every bind because only the live cases set a color of their own
        // afterwards.
        statusText.setTextColor(Color.LTGRAY);
        // This local String shadows the statusText field, hence the this. prefix on the view
        // below.
        String statusText = match.getMatchStatusDesc(); //比赛状态
        // A server description takes priority over the status code, and it gets the live color
        // only when it equals the live status string. With no description, codes 1 to 5 pick a
        // built-in label; any other code leaves the text from the previous bind.
        if (!TextUtils.isEmpty(statusText)) {
            this.statusText.setText(statusText);
            if (ResourceUtils.getString(StringRes.status_live).equals(statusText)) {
                this.statusText.setTextColor(0xff67b6ff);
            }
        } else if ("1".equals(matchStatus)) {
            this.statusText.setText(ResourceUtils.getString(StringRes.status_not_started));
        } else if ("2".equals(matchStatus)) {
            this.statusText.setText(ResourceUtils.getString(StringRes.status_live));
            this.statusText.setTextColor(0xff67b6ff);
        } else if ("3".equals(matchStatus)) {
            this.statusText.setText(ResourceUtils.getString(StringRes.status_finished));
        } else if ("4".equals(matchStatus)) {
            this.statusText.setText(ResourceUtils.getString(StringRes.status_postponed));
        } else if ("5".equals(matchStatus)) {
            this.statusText.setText(ResourceUtils.getString(StringRes.status_cancelled));
        }

        // Binds from the match's own odds object. This happens after this.match is set, because
        // bindOdds reads that field.
        bindOdds(result, isAuthor, match.getMatchOds());
    }

}
