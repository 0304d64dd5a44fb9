/*
 * Shows rows of MatchIndex data with one book name per row and a one-cell header, and lets the
 * user store one row's book id. update replaces the list and, when asked to, sets per-field
 * flashing flags and a deadline on rows whose values differ from the previous list. It then calls
 * setindex, which reads the stored "bookId" from SpHelper and marks the matching row as selected,
 * before notifyDataSetChanged. The stored "bookId" is state shared by the radio click handler,
 * setindex and whoever listens to the "KEY_DELETE_INDEX" event. getColor and getRateColor are
 * static helpers that compare two numeric strings to pick a red, green or default color.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;

import cell.IndexCell;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.IndexDataUtils;

import toast.ToastUtils;

import storage.SpHelper;

import java.util.List;

public class ZhShLeftAdapter extends IndexSubAdapter {

    /**
     * Null until the first update with a non-null list; getCount then reports 0 and getItem
     * returns null, so nothing is drawn.
     */
    private List<MatchIndex> list;
    private Context context;
    private int matchType;
    private int indexType;
    /**
     * Replaced on every update call, even when the new list is null; while true, no row shows the
     * radio icon.
     */
    private boolean isHalf = false;

    public ZhShLeftAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    /**
     * Returns red when the second value is larger, the other color when it is smaller, and the
     * default skin color when they are equal or either can't be parsed. For example ("1.85",
     * "1.90") gives red. "-" is mapped to "", and Float.valueOf("") throws NumberFormatException,
     * so "-" and "" fall through to the default color; a null argument makes Float.valueOf throw
     * as well and ends the same way.
     */
    public static int getColor(String tempStr1, String tempStr2) {
        try {
            tempStr1 = "".equals(tempStr1) || "-".equals(tempStr1) ? "" : tempStr1;
            tempStr2 = "".equals(tempStr2) || "-".equals(tempStr2) ? "" : tempStr2;
            float temp1 = Float.valueOf(tempStr1);
            float temp2 = Float.valueOf(tempStr2);
            if (temp2 > temp1) {
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_ff6060);
            } else if (temp2 < temp1) {
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff);
    }

    /**
     * Turns both strings into a number before comparing them. A plain value is negated, so "0.5"
     * becomes -0.5. A split value is averaged and keeps its sign, so "-0.5/1" becomes -(0.5 + 1) /
     * 2 = -0.75 and "0.5/1" becomes 0.75. Unparseable input, "-" and "" end in the catch and give
     * the default color.
     */
    public static int getRateColor(String tempStr1, String tempStr2) {
        try {
            float temp1;
            float temp2;
            tempStr1 = "".equals(tempStr1) || "-".equals(tempStr1) ? "" : tempStr1;
            tempStr2 = "".equals(tempStr2) || "-".equals(tempStr2) ? "" : tempStr2;
            // a split value such as "0.5/1" is averaged
            if (tempStr1.contains("/")) {
                // The sign is recorded first because every minus sign is then stripped, so both
                // halves parse as unsigned numbers and the sign is put back on their sum.
                boolean b = tempStr1.startsWith("-");
                tempStr1 = tempStr1.replace("-", "");
                temp1 = (Float.parseFloat(tempStr1.split("/")[0]) + Float.parseFloat(tempStr1.split("/")[1]));
                temp1 = b ? 0 - temp1 : temp1;
                temp1 /= 2;
            } else {
                temp1 = Float.valueOf(tempStr1);
                temp1 = 0 - temp1;
            }
            if (tempStr2.contains("/")) {
                boolean b = tempStr2.startsWith("-");
                tempStr2 = tempStr2.replace("-", "");
                temp2 = (Float.parseFloat(tempStr2.split("/")[0]) + Float.parseFloat(tempStr2.split("/")[1]));
                temp2 = b ? 0 - temp2 : temp2;
                temp2 /= 2;
            } else {
                temp2 = Float.valueOf(tempStr2);
                temp2 = 0 - temp2;
            }
            // Same comparison as getColor, on the converted values. For example, with tempStr1
            // "0.5" and tempStr2 "0.25" the values are -0.5 and -0.25, so temp2 is larger and the
            // result is red.
            if (temp2 > temp1) {
                Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + "," + "red");
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_ff6060);
            } else if (temp2 < temp1) {
                Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + "," + "green");
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff);
    }

    @Override
    public void cancelAllTimers() {
    }

    @Override
    public View getHeadView(View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes.item_index_left_head, parent, false);
        }

        MultTextView mTextView = view.findViewById(IdRes.tv_head_titles);

        mTextView.setTexts(new IndexCell("公司").width(IndexStrategy.dp_90).textColor(ResourceHelper.getColor(context, ColorRes.skin_2c2a29_e6ffffff)).textSize(IndexStrategy.dp_11));
        return view;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes.item_index_left, parent, false);
            holder = new ViewHolder();
            holder.textView = view.findViewById(IdRes.tv_book_name);
            holder.ivBack = view.findViewById(IdRes.iv_back);
            holder.iv_radio = view.findViewById(IdRes.iv_radio);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Odd positions get one background and even positions another. For example, position 3
        // uses the F6F7F9 variant. Summary rows then overwrite this color below.
        if (i % 2 != 0) {
            view.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_0AFFFFFF));
        } else {
            view.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_05ffffff));
        }
        MatchIndex data = list.get(i);
        ImageView backView = view.findViewById(IdRes.iv_back);
        // Rows flagged as max, min or average book get their own background, which replaces the
        // striped one, and hide the back arrow. Every other row shows the arrow again, which
        // matters because views are recycled.
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            view.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_E1EFFE_20242D));
            backView.setVisibility(View.INVISIBLE);
        } else {
            backView.setVisibility(View.VISIBLE);
        }

        holder.textView.setText(data.getBookName());
        // Rows whose book name contains one of the three summary labels never show the radio icon
        // and get the darker text color.
        if (data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平局")) {
            holder.iv_radio.setVisibility(View.GONE);
            ResourceHelper.setTextColor(holder.textView, SkinAttrIds.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        } else {
            ResourceHelper.setTextColor(holder.textView, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_9BA7BD_66ffffff);
            // The radio icon is shown only for indexType 1 or 3, and only while isHalf is false.
            if ((indexType == 1 || indexType == 3) && !isHalf) {
                holder.iv_radio.setVisibility(View.VISIBLE);
            } else {
                holder.iv_radio.setVisibility(View.GONE);
            }
        }
        if (data.isSelected) {
            holder.iv_radio.setImageResource(DrawableRes.ic_radio_checked);
        } else {
            holder.iv_radio.setImageResource(DrawableRes.ic_radio_unchecked);
        }
        // A new listener is attached on each bind and captures this row's data. Clicking a
        // selected row clears the stored id; clicking any other row stores its bookId. setindex
        // then recomputes the flags on every row, so choosing one row deselects the previous one.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSelected) {
                    ToastUtils.showMessage("已取消置顶聊天室");
                    SpHelper.putString("bookId", "");
                } else {
                    ToastUtils.showMessage("已置顶聊天室");
                    SpHelper.putString("bookId", data.getBookId());
                }
                setindex();
                notifyDataSetChanged();
                // Tells other observers of "KEY_DELETE_INDEX" that the stored book choice changed.
                LiveEventBus.get("KEY_DELETE_INDEX", String.class)
                        .post("book");
            }
        });

        return view;
    }

    /**
     * Clears isSelected on every row, then sets it only on the last row whose bookId equals the
     * stored id. An empty or missing stored id leaves no row selected.
     */
    public void setindex() {
        String bookId = SpHelper.getString("bookId");
        int a = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
                if (!TextUtils.isEmpty(bookId) && list.get(i).getBookId().equals(bookId)) {
                    a = i;
                }
            }
        }
        if (a != -1) {
            list.get(a).isSelected = true;
        }
    }

    @Override
    public void update(List<MatchIndex> newList, boolean isUpdate, boolean isHalf) {
        this.isHalf = isHalf;
        if (newList == null) {
            return;
        }
        if (isUpdate) {
            // values that changed compared to the previous list flash for 3 seconds
            if (list != null && list.size() > 0 && newList.size() > 0) {
                for (MatchIndex c : newList) {
                    // Each new row goes through IndexDataUtils.normalize before any of its values
                    // are compared.
                    IndexDataUtils.normalize(c);
                    MatchIndex cTemp = null;
                    // Old and new rows are paired by bookId with a linear search; the first match
                    // wins.
                    for (MatchIndex a : list) {
                        if (c.getBookId().equals(a.getBookId())) {
                            cTemp = a;
                            break;
                        }
                    }
                    if (cTemp != null) {
                        // For indexType 1 the slash form of the first value is compared; every
                        // other type compares its numeric form.
                        if (indexType == 1) {
                            if (!c.getOvalueSlash().equals(cTemp.getOvalueSlash())) {
                                c.flashing1 = true;
                                // startTime holds the moment the flash ends, now plus 3000 ms. All
                                // three flags share this one field, so whichever changed field is
                                // checked last sets it.
                                c.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                c.flashing1 = false;
                            }
                        } else {
                            if (!c.getOvalueNum().equals(cTemp.getOvalueNum())) {
                                c.flashing1 = true;
                                c.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                c.flashing1 = false;
                            }
                        }
                        if (!c.getValueForType1().equals(cTemp.getValueForType1())) {
                            c.flashing2 = true;
                            c.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            c.flashing2 = false;
                        }
                        if (!c.getValueForType2().equals(cTemp.getValueForType2())) {
                            c.flashing3 = true;
                            c.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            c.flashing3 = false;
                        }
                    } else  {
                        if (indexType == 1) {
                            if (!"-".equals(c.getOvalueSlash())) {
                                c.flashing1 = true;
                                c.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                c.flashing1 = false;
                            }
                        } else {
                            if (!"-".equals(c.getOvalueNum())) {
                                c.flashing1 = true;
                                c.startTime = System.currentTimeMillis() + 3000;
                            } else {
                                c.flashing1 = false;
                            }
                        }
                        if (!"-".equals(c.getValueForType1())) {
                            c.flashing2 = true;
                            c.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            c.flashing2 = false;
                        }
                        if (!"-".equals(c.getValueForType2())) {
                            c.flashing3 = true;
                            c.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            c.flashing3 = false;
                        }
                    }

                }
            }
        }
        // The new rows bring their own isSelected values, so setindex must run after the swap to
        // apply the stored choice again.
        list = newList;
        setindex();
        notifyDataSetChanged();
    }

    private int getDefaultColor() {
        return ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff);
    }

    public interface OnCompanyClick {
        void onClick(View view);
    }

    /**
     * Holds the row's views and is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        TextView textView;
        ImageView ivBack;
        ImageView iv_radio;
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }
}
