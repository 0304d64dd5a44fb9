package app.content;

import com.valnetra.sports.dsty1.data.ArticleBean;

import html.ClickTypes;

/**
 * Prepares an article's HTML body for the article view: the result carries the article title and
 * its HTML content.
 */
public final class NewsHtmlParser {

    private NewsHtmlParser() {
    }

    public static ClickTypes parse(ArticleBean news) {
        ClickTypes data = new ClickTypes();
        if (news != null) {
            data.setTitle(news.getTitle());
            data.setHtml(news.getContent());
        }
        return data;
    }
}
