/*
 * Callbacks for a news screen: loading indicators, a page of InfoNews items or an error tagged
 * with the page number, and short messages.
 */
package app.news;

import com.valnetra.sports.dsty1.data.InfoNews;

import java.util.List;

public interface NewsView {
    void showLoading();

    void hideProgress();

    void showNewsList(List<InfoNews> newsList, int currentPage);

    void showError(int currentPage, String errorMsg);

    void showPage(int page);

    void showToast(String msg);

    void showWarning(String msg);
}
