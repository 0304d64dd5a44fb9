package utils;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

    /** The editor's text fields as HTML paragraphs and its pictures as img tags, in their order. */
    public static String getContentHtml(RichTextEditor editor) {
        StringBuilder html = new StringBuilder();
        ViewGroup column = editor == null ? null : (ViewGroup) editor.getChildAt(0);
        for (int i = 0; column != null && i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof EditText) {
                for (String line : String.valueOf(((EditText) child).getText()).split("\n", -1)) {
                    if (!line.trim().isEmpty()) {
                        html.append("<p>").append(Html.escapeHtml(line)).append("</p>");
                    }
                }
            } else if (child.getTag() instanceof String) {
                html.append("<img src=\"").append(child.getTag()).append("\"/>");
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
