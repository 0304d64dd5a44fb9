package utils;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import com.valnetra.sports.dsty1.ui.home.widget.bfrich.RichTextEditor;

import java.util.Map;

/**
 * Turns the text of the rich post editor into what is published or kept as a draft: plain text,
 * and HTML with one paragraph per line (pictures referenced by address).
 */
public final class ApiCallback {

    private ApiCallback() {
    }

    /** The editor's text. */
    public static String getPlainText(RichTextEditor editor) {
        if (editor == null) {
            return "";
        }
        EditText input = editor.getEditText2();
        if (input != null && input.getText() != null) {
            return input.getText().toString();
        }
        return editor.getEditText() == null ? "" : String.valueOf(editor.getEditText().getText());
    }

    /** The editor's text as HTML paragraphs. */
    public static String getContentHtml(RichTextEditor editor) {
        String text = getPlainText(editor);
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            if (!line.trim().isEmpty()) {
                html.append("<p>").append(Html.escapeHtml(line)).append("</p>");
            }
        }
        return html.toString();
    }

    /** The HTML kept for a draft (same as the content). */
    public static String getDraftHtml(RichTextEditor editor) {
        return getContentHtml(editor);
    }

    /** The content HTML with local picture paths replaced by their uploaded addresses. */
    public static String buildHtmlWithUrls(RichTextEditor editor, Map<String, String> uploaded) {
        String html = getContentHtml(editor);
        if (uploaded != null) {
            for (Map.Entry<String, String> e : uploaded.entrySet()) {
                if (!TextUtils.isEmpty(e.getKey()) && e.getValue() != null) {
                    html = html.replace(e.getKey(), e.getValue());
                }
            }
        }
        return html;
    }

    /** Whether the HTML holds any text or picture. */
    public static boolean hasContent(String html) {
        if (TextUtils.isEmpty(html)) {
            return false;
        }
        if (html.contains("<img")) {
            return true;
        }
        return !html.replaceAll("<[^>]*>", "").replace("&nbsp;", "").trim().isEmpty();
    }
}
