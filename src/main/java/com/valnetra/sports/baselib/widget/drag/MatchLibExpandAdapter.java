/*
 * Serves league groups and their leagues to a StickyExpandListview, building both kinds of row in
 * code and reusing a recycled row only when its tag shows it is of the same kind. setNewData
 * copies the groups into the adapter's own list, and getData returns that list. A tap on a league
 * row, through the child click handler set in the constructor, and a tap on its mark both reach
 * the same OnChildSelectClickListener, with the list view as parent. Edit mode only changes how
 * the mark is drawn.
 */
package com.valnetra.sports.baselib.widget.drag;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.entity.MatchLibGroup;
import com.valnetra.sports.baselib.widget.StickyExpandListview;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of league groups and their leagues, each league with a followed mark. A tap
 * on a league's mark goes to the child-select listener. Rows are built in code.
 */
public class MatchLibExpandAdapter extends BaseExpandableListAdapter {

    /** Told when a league row is tapped. */
    public interface OnChildSelectClickListener {
        void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
    }

    private final StickyExpandListview listView;
    private final List<MatchLibGroup> groups = new ArrayList<>();
    private boolean editMode;
    private OnChildSelectClickListener childListener;

    public MatchLibExpandAdapter(StickyExpandListview listView) {
        this.listView = listView;
        // Replaces any child click handler set on the list view before; a tap counts as handled
        // only when a listener is present, otherwise the list view's default handling goes on.
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (childListener != null) {
                childListener.onClick(parent, v, groupPosition, childPosition, id);
                return true;
            }
            return false;
        });
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener listener) {
        this.childListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setNewData(List<MatchLibGroup> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<MatchLibGroup> getData() {
        return groups;
    }

    private List<MatchLib> children(int group) {
        List<MatchLib> list = groups.get(group).getList();
        // A null league list counts as empty; the new empty list is not stored, so nothing added
        // to it reaches the group.
        return list == null ? new ArrayList<MatchLib>() : list;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, as hasStableIds reports; the same child id repeats across
        // groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private int dp(Context c, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Context c = parent.getContext();
        LinearLayout row;
        // A recycled view is reused only when it carries GROUP_TAG, compared by identity, so a
        // child row offered here is replaced by a new group row.
        if (convertView instanceof LinearLayout && convertView.getTag() == GROUP_TAG) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(c);
            row.setTag(GROUP_TAG);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(c, 16), dp(c, 12), dp(c, 16), dp(c, 12));
            TextView name = new TextView(c);
            name.setTextSize(15);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ImageView indicator = new ImageView(c);
            // On rebinding, the indicator is found by id and the name as child 0, so the order of
            // the addView calls matters.
            indicator.setId(R.id.iv_indicator);
            indicator.setImageResource(android.R.drawable.arrow_down_float);
            row.addView(indicator);
        }
        // an e-sports group is one league, named as its league (cnName); the others are named by region
        MatchLibGroup group = groups.get(groupPosition);
        ((TextView) row.getChildAt(0)).setText(group.isESport() ? group.getCnName() : group.getName());
        // Turned 180 degrees while the group is open and set back to 0 when closed, since rows are
        // reused between groups.
        row.findViewById(R.id.iv_indicator).setRotation(isExpanded ? 180 : 0);
        return row;
    }

    /**
     * Plain marker objects; only their identity is compared, so no other value can match these
     * tags.
     */
    private static final Object GROUP_TAG = new Object();
    private static final Object CHILD_TAG = new Object();

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Context c = parent.getContext();
        LinearLayout row;
        if (convertView instanceof LinearLayout && convertView.getTag() == CHILD_TAG) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(c);
            row.setTag(CHILD_TAG);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(c, 24), dp(c, 10), dp(c, 16), dp(c, 10));
            // Binding reads the children by index, 0 logo, 1 name and 2 mark, so this order must
            // match the getChildAt calls below.
            row.addView(new ImageView(c), new LinearLayout.LayoutParams(dp(c, 28), dp(c, 28)));
            TextView name = new TextView(c);
            name.setPadding(dp(c, 10), 0, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView select = new TextView(c);
            select.setId(R.id.iv_select);
            select.setPadding(dp(c, 12), 0, 0, 0);
            row.addView(select);
        }
        MatchLib lib = children(groupPosition).get(childPosition);
        String logo = lib.getLogoUrl() != null ? lib.getLogoUrl() : lib.getLogo();
        Glide.with(c).load(logo).into((ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(lib.getCnAlias() != null ? lib.getCnAlias() : lib.getCnName());
        TextView mark = (TextView) row.getChildAt(2);
        mark.setText(lib.isFollow() ? "\u2713" : "+");
        // Full opacity in edit mode or for a league not followed yet; a followed league outside
        // edit mode is dimmed to 0.5.
        mark.setAlpha(editMode || !lib.isFollow() ? 1f : 0.5f);
        // the mark follows or unfollows the league; the rest of the row opens it
        mark.setOnClickListener(v -> {
            if (childListener != null) {
                // The mark's parent row stands in as the tapped view, and the child position is
                // passed as the id, matching getChildId.
                childListener.onClick(listView, (View) v.getParent(), groupPosition, childPosition, childPosition);
            }
        });
        return row;
    }
}
