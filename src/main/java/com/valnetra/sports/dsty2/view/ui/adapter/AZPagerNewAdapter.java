/*
 * Feeds a ViewPager with match cards that repeat in a loop. setMatches stores at most six matches
 * and refreshes the pager. getCount reports Integer.MAX_VALUE while any match is held, and
 * instantiateItem maps each page position onto a match by taking the position modulo the list
 * size. Each inflated page is kept in pageViews under its position so destroyItem can detach that
 * same view later. A card shows kickoff time, league, teams, logos, an information count and the
 * middle odds value chosen by findOddsTexts and built by buildOddsTexts, and tapping the card
 * opens the match detail screen.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import bi.DrawableLoader;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.entity.OdsBean;
import com.valnetra.sports.dsty2.model.entity.MatchItemWholeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.MatchNavigator;

import utils.NumberFormatter;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.ImageLoader;

public class AZPagerNewAdapter extends PagerAdapter {
    /**
     * Pages currently attached, keyed by adapter position; instantiateItem adds an entry and
     * destroyItem removes it under the same key.
     */
    private Map<Integer, View> pageViews = new HashMap<>();
    private List<MatchItemWholeBean> matchList = new ArrayList<>();
    /**
     * The dp_24 dimension in pixels, read once per adapter and used as both width and height for
     * the two team logo loads.
     */
    private final int logoSize = (int) ResourceUtils.getDimension(DimenRes.dp_24);

    @Override
    public int getCount() {
        // A null or empty list yields zero pages; otherwise the huge count lets the user keep
        // swiping while positions wrap through the list.
        if (matchList == null || matchList.isEmpty()) return 0;
        return Integer.MAX_VALUE;
    }

    public void setMatches(List<MatchItemWholeBean> matches) {
        // A null argument becomes an empty list, so the pager shows no pages instead of failing
        // later.
        if (matches == null) matches = new ArrayList<>();
        try {
            // Lists of six or more are cut to their first six entries, so a list of 9 keeps
            // entries 0 to 5, and lists of up to five pass through unchanged.
            if (matches.size() > 5) {
                matches = matches.subList(0, 6);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the pager falls back to an empty list and shows nothing.
            matches = new ArrayList<>();
        }
        this.matchList = matches;
        // Needed so the ViewPager reads getCount again and rebuilds its pages for the new list.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        try {
            // Uses the same position key that instantiateItem stored the view under.
            View view = pageViews.remove(position);
            container.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutRes.bt, container, false);
        try {
            pageViews.put(position, view);
            container.addView(view);
            // Wraps the unbounded position into the list; with six matches, position 13 gives
            // index 1.
            final int index = position % matchList.size();
            final MatchItemWholeBean item = (index < matchList.size()) ? matchList.get(index) : null;
            if (item != null) {
                view.findViewById(IdRes.r8f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            // Opens match detail for this card's match id, passing the fixed
                            // arguments 1 and the label string as they stand.
                            MatchNavigator.openMatchDetail(v.getContext(), item.getMatchId(), 1, "有料");
                        }
                    }
                });

                TextView times0 = view.findViewById(IdRes.gs0);
                TextView times1 = view.findViewById(IdRes.go8);
                TextView times2 = view.findViewById(IdRes.r8j);
                TextView counts = view.findViewById(IdRes.r8s);
                View match = view.findViewById(IdRes.r8f);
                TextView hostTeamName = view.findViewById(IdRes.g3h);
                TextView guestTeamName = view.findViewById(IdRes.g38);
                ImageView hostTeamLogo = view.findViewById(IdRes.g36);
                ImageView guestTeamLogo = view.findViewById(IdRes.g3a);
                TextView time = view.findViewById(IdRes.r80);

                // match
                times0.setText(formatMatchTime(item.getMatchTime() + ""));
                times1.setText(item.getLeagueName());
                int informationCount = item.getInformationCount();
                // More than 10 items selects the gdr background and 10 or fewer selects gdb; for
                // example, 11 gives gdr and 10 gives gdb.
                if (informationCount > 10) {
                    match.setBackground(DrawableLoader.getDrawable(match.getContext(), (ResourceIds.gdr)));
                } else {
                    match.setBackground(DrawableLoader.getDrawable(match.getContext(), (ResourceIds.gdb)));
                }
                // The count text and its companion times2 view appear only for a positive count;
                // zero or a negative count hides both.
                if (informationCount > 0) {
                    counts.setVisibility(View.VISIBLE);
                    times2.setVisibility(View.VISIBLE);
                    counts.setText(String.valueOf(informationCount));
                } else {
                    counts.setVisibility(View.GONE);
                    times2.setVisibility(View.GONE);
                }
                hostTeamName.setText(StringUtils.ellipsize(item.getHostTeamName(), 4));
                guestTeamName.setText(StringUtils.ellipsize(item.getGuestTeamName(), 4));
                ImageLoader.loadImage(view.getContext(), item.getHostTeamLogo(), hostTeamLogo, logoSize, logoSize);
                ImageLoader.loadImage(view.getContext(), item.getGuestTeamLogo(), guestTeamLogo, logoSize, logoSize);
                // Only index 2, the middle value of the chosen odds line, is shown here; passing
                // type 1 makes buildOddsTexts read the getters without the 0 suffix.
                String[] times1Strs = findOddsTexts(item, 1);
                time.setText(times1Strs[2]);
            }
        } catch (Exception e) {
            // Any exception during binding is printed and the page is still returned, possibly
            // partly filled.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Treats the text as epoch milliseconds: Long.valueOf parses it, and the result is formatted
     * as 24-hour HH:mm in the device's default time zone. Non-numeric text lands in the catch and
     * returns an empty string.
     */
    private String formatMatchTime(String time) {
        try {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按类型 1、2、3 的顺序取第一条赔率并生成文字
     *
     * @param matchItemWholeBean 数据
     * @return 玩法名及三个赔率值
     */
    private String[] findOddsTexts(MatchItemWholeBean matchItemWholeBean, int type) {
        // A null bean gets four empty strings, the same shape as a normal result, so callers can
        // still index 0 to 3.
        if (matchItemWholeBean == null) return new String[]{"", "", "", ""};
        // The choice follows type priority, not list position. A type 1 entry anywhere wins over
        // an earlier type 2 entry, and within one type the first non-null entry in list order is
        // used.
        final List<OdsBean> oddsList = matchItemWholeBean.getOds();
        OdsBean item = null;
        // 先找盘口
        for (OdsBean original : oddsList) {
            if (original != null && original.getTypeId() == 1) {
                item = original;
                break;
            }
        }
        if (item == null) {
            for (OdsBean original : oddsList) {
                if (original != null && original.getTypeId() == 2) {
                    item = original;
                    break;
                }
            }
        }

        if (item == null) {
            for (OdsBean original : oddsList) {
                if (original != null && original.getTypeId() == 3) {
                    item = original;
                    break;
                }
            }
        }

        // None of types 1, 2 or 3 is present in the list.
        if (item == null) {
            return new String[]{"", "", "", ""};
        }
        return buildOddsTexts(item, type);
    }

    /**
     * Returns {label, side1, middle, side2}. A type of 0 reads the getters with the 0 suffix, and
     * any other value reads the plain getters.
     */
    private String[] buildOddsTexts(OdsBean item, float type) {
        String middleValue = "";
        if (item.getTypeId() == 1) {
            final float ovalue0Num = type == 0 ? item.getOvalue0Num() : item.getOvalueNum();
            final String side1Value = type == 0 ? item.getValue0ForType1() : item.getValueForType1();
            final String side2Value = type == 0 ? item.getValue0ForType2() : item.getValueForType2();

            String numVluePairPositive;
            if (ovalue0Num >= 0) {
                numVluePairPositive = "";
            } else {
                numVluePairPositive = "-";
            }
            float absValue = (ovalue0Num >= 0) ? ovalue0Num : ovalue0Num * -1;
            String valuePairNum = "";
            // Splits the absolute line into a whole part and a fraction. Fractions .5, .25 and .75
            // give "n.5", "n/n.5" and "n.5/n+1". For -1.25: the sign is "-", dis is 1, cc is 0.25,
            // the text is "1/1.5" and the line is "-1/1.5". For 0.75 the text is "0.5/1". Any
            // other fraction leaves only the sign.
            int dis = (int) absValue;
            float distance = dis;
            if (distance == absValue) {
                valuePairNum = dis + "";
            }else {
                double cc = absValue - distance;
                if (cc==0.5) {
                    // The addition happens numerically before the string concatenation, so a whole
                    // part of 2 becomes "2.5", not "20.5".
                    valuePairNum = dis + 0.5 + "";
                } else if (cc==0.25) {
                    valuePairNum = dis + "/" + (dis + 0.5) + "";
                }else if (cc==0.75) {
                    valuePairNum = (dis + 0.5) + "/" + (dis + 1) + "";
                }
            }
            String lineText = numVluePairPositive + valuePairNum;

            // The assembled text goes through NumberFormatter.format before it becomes the middle
            // value.
            middleValue = NumberFormatter.format(lineText);
            return new String[]{"亚盘" + ApiConstants.MARKET_SUFFIX, side1Value, middleValue, side2Value};

        } else if (item.getTypeId() == 2) {
            // For type 2 the middle slot holds the X value rather than a numeric line.
            middleValue = type == 0 ? item.getValue0ForTypeX() : item.getValueForTypeX();
            final String side1Value = type == 0 ? item.getValue0ForType1() : item.getValueForType1();
            final String side2Value = type == 0 ? item.getValue0ForType2() : item.getValueForType2();
            return new String[]{ApiConstants.TYPE2_MARKET_LABEL, side1Value, middleValue, side2Value};

        } else if (item.getTypeId() == 3) {
            float ovalue0Num = type == 0 ? item.getOvalue0Num() : item.getOvalueNum();
            final String side1Value = type == 0 ? item.getValue0ForType1() : item.getValueForType1();
            final String side2Value = type == 0 ? item.getValue0ForType2() : item.getValueForType2();
            // Plain float concatenation: 2.5f gives "2.5" and 3f gives "3.0", with none of the
            // fraction splitting used for type 1.
            middleValue = ovalue0Num + "";
            return new String[]{ApiConstants.type3MarketLabel() + ApiConstants.MARKET_SUFFIX, side1Value, middleValue, side2Value};
        }

        // Reached only for a typeId other than 1, 2 or 3.
        return new String[]{"", "", "", ""};
    }
}
