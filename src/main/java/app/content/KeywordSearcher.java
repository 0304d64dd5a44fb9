/*
 * Sends text with a tag to a content-check service through one shared ChatRepository and reports
 * the keywords the service flags. Both search methods show a loading dialog, dismiss it when the
 * callback arrives, and parse the JSON reply the same way. A blocking code shows a toast and
 * returns; otherwise the comma-separated "data" string becomes a keyword array. searchHighlighted
 * hands back the text with those keywords colored; searchList hands back the array itself.
 */
package app.content;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import callback.ApiCallback;

import app.resources3.ColorRes;
import app.resources3.StringRes;

import com.valnetra.sports.baselib.widget.dialog.BFDialogLoading;
import com.valnetra.sports.common.data.bean.InspectionType;

import java.util.List;

import org.json.JSONObject;

import repository.ChatRepository;

import toast.ToastUtils;

import util.SplitUtils;

public class KeywordSearcher {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the one
     * ChatRepository.
     */
    private static KeywordSearcher instance = null;

    private ChatRepository client;

    private KeywordSearcher() {
        client = new ChatRepository();
    }

    public static KeywordSearcher getInstance() {
        if (instance == null) {
            instance = new KeywordSearcher();
        }
        return instance;
    }

    /**
     * type picks the success toast: 1 uses keyword_tip_type_one, any other value uses keyword_tip.
     * onSuccess2 gets the highlighted text. onFailed2 gets 200 for an empty reply, empty or
     * JSON-null data, or any parse error, and gets the request's own code when the request fails.
     * A blocked reply calls neither listener method.
     */
    public void searchHighlighted(int type, String text, String tag, AppCompatActivity activity, SpannedResultListener listener) {
        // The dialog is dismissed first in both callback branches, so it closes whatever the
        // outcome.
        BFDialogLoading bfDialogLoading = new BFDialogLoading(activity);
        bfDialogLoading.show();

        client.search(text, tag, new ApiCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                bfDialogLoading.dismiss();
                try {
                    boolean blackFlag = false;
                    String[] blackKeywords;
                    // An empty body goes to the else branch and reports onFailed2(200).
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a present "code" that is not 200 blocks. Without a "code" key the
                        // response goes on to read "data". A tag equal to one of the three
                        // InspectionType constants is never blocked.
                        if (jsonObject.has("code") && jsonObject.getInt("code") != 200
                                && !InspectionType.CMS_POST.equals(tag) && !InspectionType.HEADLINE_POST.equals(tag) && !InspectionType.MATERIAL_COMMENT.equals(tag)) {
                            blackFlag = true;
                        }
                        // When blocked, the service's msg replaces the default message if it is
                        // present and non-empty, and the method returns without notifying the
                        // listener.
                        if (blackFlag) {
                            String errmsg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                            if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                errmsg = jsonObject.getString("msg");
                            }
                            ToastUtils.show(errmsg);
                            return;
                        } else {
                            // get throws if "data" is absent, which lands in the catch below and
                            // reports onFailed2(200).
                            Object data = jsonObject.get("data");
                            String searchContent = data.toString();
                            // A JSON null in data prints as "null", so it is treated like an empty
                            // string and reported as a failure.
                            if (!TextUtils.isEmpty(searchContent) && !"null".equalsIgnoreCase(searchContent)) {
                                // The comma-separated keywords are copied from the list into a
                                // plain array for SpanHighlighter.
                                List<String> list = SplitUtils.toList(SplitUtils.split(searchContent, ","));
                                blackKeywords = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    blackKeywords[i] = list.get(i);
                                }
                            } else {
                                listener.onFailed2(200);
                                return;
                            }
                        }
                    } else {
                        listener.onFailed2(200);
                        return;
                    }
                    // Each keyword occurrence in the original text is colored with the
                    // color_ff0000 resource; SpanHighlighter treats the keywords as regular
                    // expressions.
                    SpannableString spannableString = SpanHighlighter.highlight(activity.getResources().getColor(ColorRes.color_ff0000), text, blackKeywords);
                    Log.e("===z", "searchContent = " + spannableString);
                    ToastUtils.show(type == 1 ? activity.getResources().getString(StringRes.keyword_tip_type_one) : activity.getResources().getString(StringRes.keyword_tip));
                    listener.onSuccess2(spannableString);
                } catch (Exception e) {
                    // If the first onFailed2 call itself throws, it is called once more from the
                    // inner catch.
                    try {
                        e.printStackTrace();
                        listener.onFailed2(200);
                    } catch (Exception exp1) {
                        exp1.printStackTrace();
                        listener.onFailed2(200);
                    }
                }
            }

            @Override
            public void onFailed(int code, String errmsg) {
                bfDialogLoading.dismiss();
                listener.onFailed2(code);
                ToastUtils.show(errmsg);
            }
        });
    }

    /**
     * Uses the same request and parsing as searchHighlighted. On success it always toasts
     * keyword_tip and passes the raw keyword array to onSuccess3. Failures go to onFailed3 with
     * the same codes, and a blocked reply again calls neither listener method.
     */
    public void searchList(String text, String tag, AppCompatActivity activity, StringListResultListener listener) {
        BFDialogLoading bfDialogLoading = new BFDialogLoading(activity);
        bfDialogLoading.show();

        client.search(text, tag, new ApiCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                bfDialogLoading.dismiss();
                boolean blackFlag = false;

                try {
                    String[] blackKeywords;
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("code") && jsonObject.getInt("code") != 200
                                && !InspectionType.CMS_POST.equals(tag) && !InspectionType.HEADLINE_POST.equals(tag) && !InspectionType.MATERIAL_COMMENT.equals(tag)) {
                            blackFlag = true;
                        }
                        if (blackFlag) {
                            String errmsg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                            if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                errmsg = jsonObject.getString("msg");
                            }

                            ToastUtils.show(errmsg);
                            return;
                        } else {
                            Object data = jsonObject.get("data");
                            String searchContent = data.toString();

                            if (!TextUtils.isEmpty(searchContent) && !"null".equalsIgnoreCase(searchContent)) {
                                List<String> list = SplitUtils.toList(SplitUtils.split(searchContent, ","));
                                blackKeywords = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    blackKeywords[i] = list.get(i);
                                }
                            } else {
                                listener.onFailed3(200);
                                return;
                            }
                        }
                    } else {
                        listener.onFailed3(200);
                        return;
                    }

                    ToastUtils.show(activity.getResources().getString(StringRes.keyword_tip));
                    listener.onSuccess3(blackKeywords);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailed3(200);
                }
            }

            @Override
            public void onFailed(int code, String errmsg) {
                bfDialogLoading.dismiss();
                listener.onFailed3(code);
                ToastUtils.show(errmsg);
            }
        });
    }

    /**
     * Receives searchHighlighted's result: either the colored text, or a code that is 200 for
     * reply-handling failures and the request's own code otherwise.
     */
    public interface SpannedResultListener {
        void onFailed2(int code);

        void onSuccess2(SpannableString t);
    }

    /**
     * Receives searchList's result: either the keyword array, or a failure code with the same
     * meaning as in SpannedResultListener.
     */
    public interface StringListResultListener {
        void onFailed3(int code);

        void onSuccess3(String[] t);
    }
}
