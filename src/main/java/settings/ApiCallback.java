package settings;

import storage.SpHelper;

/**
 * The current football list settings (odds index type, match reminder type, odds company) as
 * the lists read them. The setting dialogs store a new value and then update it here.
 */
public final class ApiCallback {

    public static final ApiCallback INSTANCE = new ApiCallback();

    private volatile String indexType;
    private volatile Integer matchRemind;
    private volatile Integer oddCompany;

    private ApiCallback() {
    }

    public void updateIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void updateMatchRemind(int remindType) {
        this.matchRemind = remindType;
    }

    public void updateOddCompany(int companyId) {
        this.oddCompany = companyId;
    }

    /** The odds index type ("1" by default). */
    public String getIndexType() {
        String v = indexType;
        return v != null ? v : SpHelper.getString("f_index_type", "1");
    }

    public int getMatchRemind() {
        Integer v = matchRemind;
        return v != null ? v : SpHelper.getInt("FOOTBALL_MATCH_REMIND_TYPE", 3);
    }

    public int getOddCompany() {
        Integer v = oddCompany;
        return v != null ? v : SpHelper.getInt("f_odd_company_id", 0);
    }
}
