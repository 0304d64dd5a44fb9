package event;

/**
 * A tap on an item of a match filter, posted on the bus key "MatchEventFilterRxBusEvent".
 * League and country items carry the item id, the filter kind (1 league, 3 country), the sport
 * type, the item's match count (its value in the list) and the new selection state. Odds items
 * carry the selected key, the odds filter type, the item size and the new selection state.
 */
public class FilterEvent {

    private final String itemId;
    private final int filterKind;
    private final int sportType;
    private final String position;
    private final boolean checked;

    private final String ids;
    private final int type;
    private final String date;
    private final boolean status;

    /** League or country item. */
    public FilterEvent(String itemId, int filterKind, int sportType, String matchCount, boolean checked) {
        this.itemId = itemId;
        this.filterKind = filterKind;
        this.sportType = sportType;
        this.position = matchCount;
        this.checked = checked;
        this.ids = itemId;
        this.type = filterKind;
        this.date = matchCount;
        this.status = checked;
    }

    /** Odds item. */
    public FilterEvent(String selectKey, int type, String size, boolean selected) {
        this.itemId = selectKey;
        this.filterKind = type;
        this.sportType = 0;
        this.position = size;
        this.checked = selected;
        this.ids = selectKey;
        this.type = type;
        this.date = size;
        this.status = selected;
    }

    public String getItemId() {
        return itemId;
    }

    public int getFilterKind() {
        return filterKind;
    }

    public int getSportType() {
        return sportType;
    }

    public String getPosition() {
        return position;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public boolean getStatus() {
        return status;
    }
}
