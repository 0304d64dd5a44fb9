/*
 * Handles the odds-company picker. loadCompanies fetches the list into companies, and the other
 * methods work on lists the caller passes in. markSelected, countSelected and indexOfBook all
 * match companies by bookId and return without error on a null list.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.entity.CusDataBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Odds companies the user can choose from, with selection helpers.
 */
public class CompanyVM extends BaseViewModel {
    static final String MARK_SELECTED_PATH = "/app/company/markSelected";
    static final String COUNT_SELECTED_PATH = "/app/company/countSelected";
    static final String LOAD_COMPANIES_PATH = "/app/company/loadCompanies";
    static final String INDEX_OF_BOOK_PATH = "/app/company/indexOfBook";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CusDataBean>> companies = new LiveDataWrap<>();

    public CompanyVM(@NonNull Application application) {
        super(application);
    }

    /** Marks the companies of list that are among the selected ones. */
    public void markSelected(List<CusDataBean> selected, List<CusDataBean> list) {
        if (selected == null || list == null) {
            return;
        }
        for (CusDataBean bean : list) {
            for (CusDataBean chosen : selected) {
                // A company counts as chosen when its non-null bookId equals any chosen bookId.
                // This only sets the flag to true and never clears it, so companies already
                // flagged stay selected. Each list entry is compared with every chosen entry.
                if (bean.getBookId() != null && bean.getBookId().equals(chosen.getBookId())) {
                    bean.setSelected(true);
                }
            }
        }
    }

    /** Number of selected companies in the list. */
    public int countSelected(List<CusDataBean> data) {
        // Counts the flags as they are now; a null list gives 0.
        int count = 0;
        if (data != null) {
            for (CusDataBean bean : data) {
                if (bean.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void loadCompanies() {
        Map<String, Object> params = new HashMap<>();
        // The request is sent with no parameters; the reply goes to companies as data, or as an
        // error code and message.
        addDisposable(api.queryEntityList(true, params, LOAD_COMPANIES_PATH, CusDataBean.class)
                .subscribe(data -> companies.setData(data),
                        (ErrorConsumer) error -> companies.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Position of the company with the book id, -1 if absent. */
    public int indexOfBook(String bookId, List<CusDataBean> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Returns the first match. Entries with a null bookId are skipped, so a null
                // bookId argument finds nothing and gives -1. For ids ["a","b","a"] and "a" the
                // result is 0.
                if (data.get(i).getBookId() != null && data.get(i).getBookId().equals(bookId)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
