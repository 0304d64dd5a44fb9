package match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The default filter of a score list: every row is kept, only empty entries are dropped. Lists
 * that filter further override {@code filterList}.
 */
public class ScoreFilter {

    public List<MultiItemEntity> filter(BaseScoreListFragment fragment, List<MultiItemEntity> rows) {
        List<MultiItemEntity> kept = new ArrayList<>();
        if (rows != null) {
            for (MultiItemEntity row : rows) {
                if (row != null) {
                    kept.add(row);
                }
            }
        }
        return kept;
    }
}
