/*
 * Fills a team ranking table from CompetitionTeamRankingBean.DataItem values: column titles on
 * top, team names down the left and text cells in the grid, each one a view made by newCell. The
 * adapter holds the selected column type and the sort mode itself. A title tap updates both and
 * passes them to the sort listener. Binding marks each title and cell whose type matches the
 * selected one. Taps made before a listener is set still change the state but tell no one.
 */
package excel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.excelpanel.BaseExcelAdapter;
import com.valnetra.sports.dsty3.model.CompetitionTeamRankingBean;

/**
 * The team ranking table adapter: text cells, the team name in the left column, and sortable
 * column titles. Tapping a new title sorts it descending (mode 0); tapping the same title again
 * flips the mode; each tap goes to the {@link OnSortListener}.
 */
public class ExcelPanelAdapter extends BaseExcelAdapter<CompetitionTeamRankingBean.DataItem,
        CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem> {

    private OnSortListener sortListener;
    /**
     * Starts at 0, so a title whose type is 0 counts as selected before any tap, and its first tap
     * turns the mode to 1.
     */
    private int selectedType = 0;
    /**
     * 0 is descending and 1 is ascending; only 1 - sortMode and 0 are ever assigned, so it stays
     * within 0 and 1.
     */
    private int sortMode = 0;

    public ExcelPanelAdapter(Context context) {
        super(context);
    }

    public void setOnSortListener(OnSortListener listener) {
        this.sortListener = listener;
    }

    private TextView newCell(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Scales 72 by 40 dp by the screen density; a density of 3 gives cells of 216 by 120 px.
        float density = parent.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new ViewGroup.LayoutParams(Math.round(72 * density), Math.round(40 * density)));
        return tv;
    }

    /**
     * A null item and a null fistValue both give an empty string, so a missing cell shows blank.
     */
    private static String text(CompetitionTeamRankingBean.DataItem item) {
        return item == null || item.fistValue == null ? "" : item.fistValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(newCell(parent)) { };
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionTeamRankingBean.DataItem item = getTopItem(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(text(item));
        tv.setSelected(item != null && item.type == selectedType);
        tv.setOnClickListener(v -> {
            if (item == null) {
                return;
            }
            // With 3 selected and mode 0, tapping type 3 gives mode 1, tapping it again gives 0,
            // and tapping type 5 gives 0 and selects 5.
            sortMode = item.type == selectedType ? 1 - sortMode : 0;
            selectedType = item.type;
            if (sortListener != null) {
                sortListener.onSort(selectedType, sortMode);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(newCell(parent)) { };
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row) {
        // Shows secondValue when it is present, otherwise the same fistValue text the other cells
        // use.
        CompetitionTeamRankingBean.DataItem item = getLeftItem(row);
        ((TextView) holder.itemView).setText(item == null || item.secondValue == null ? text(item) : item.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(newCell(parent)) { };
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        CompetitionTeamRankingBean.DataItem item = getCellItem(row, column);
        TextView tv = (TextView) holder.itemView;
        tv.setText(text(item));
        // Highlights a cell when its type equals the selected type, in the same way the titles are
        // marked.
        tv.setSelected(item != null && item.type == selectedType);
    }

    @Override
    public View onCreateTopLeftView() {
        // Builds no view for the corner above the left column.
        return null;
    }
}
