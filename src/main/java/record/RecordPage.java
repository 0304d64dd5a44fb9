package record;

import com.valnetra.sports.baselib.data.live.data.entity.BtingInfo;

import java.util.List;

/**
 * One page of bet records: the records, the page number and the total count.
 */
public class RecordPage {

    private List<BtingInfo> records;
    private int current;
    private int total;

    public List<BtingInfo> getRecords() {
        return records;
    }
}
