package events;

/**
 * Bus event from a match-filter page: how many entries are selected and not selected, the filter's
 * type, which filter it is (the page's filterId) and the posting page (its hashCode).
 */
public class MatchFilterEvent {

    private final int selectedCount;
    private final int unselectedCount;
    private final int filterId;
    private final int filterType;
    private final int sourceHash;

    public MatchFilterEvent(int selectedCount, int unselectedCount, int filterType, int filterId, int sourceHash) {
        this.selectedCount = selectedCount;
        this.unselectedCount = unselectedCount;
        this.filterId = filterId;
        this.filterType = filterType;
        this.sourceHash = sourceHash;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getUnselectedCount() {
        return unselectedCount;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSourceHash() {
        return sourceHash;
    }
}
