package excel;

import android.content.Context;

import com.valnetra.sports.dsty3.ui.adapter.HeroRankingAdapter;

/**
 * The hero ranking table adapter with sortable headers: a header tap reports the column and the
 * sort mode to the {@link OnSortListener}.
 */
public class ExcelAdapter extends HeroRankingAdapter {

    public ExcelAdapter(Context context) {
        super(context);
    }

    public void setOnSortListener(OnSortListener listener) {
        setOnItemClickListener(listener == null ? null : listener::onSort);
    }
}
