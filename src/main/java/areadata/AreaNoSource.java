/*
 * Turns each loaded area into an area row, in the letter order of AreaCodeUtils.loadAreaNos, and
 * adds no title rows.
 */
package areadata;

import android.content.Context;

import com.valnetra.sports.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.List;

import area.AreaCodeUtils;
import area.AreaNoItem;

/**
 * The areas of the lettered area list, as rows (see {@link AreaCodeUtils#loadAreaNos}).
 */
public final class AreaNoSource {

    private AreaNoSource() {
    }

    public static List<AreaNoItem> load(Context context) {
        List<AreaNoItem> rows = new ArrayList<>();
        for (UserAreaNo a : AreaCodeUtils.loadAreaNos(context)) {
            // Letters are read after loadAreaNos has filled them, so each row gets its real letter
            // rather than "#".
            rows.add(new AreaNoItem(AreaNoItem.TYPE_AREA, a.getZhName(), String.valueOf(a.getStateCode()), AreaCodeUtils.getLetter(a)));
        }
        return rows;
    }
}
