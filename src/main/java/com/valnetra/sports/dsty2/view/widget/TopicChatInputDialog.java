/*
 * A full-screen dialog hosts a ChatLayout handed in by the caller and switches the area under it
 * between the soft keyboard and an emoji grid. It also broadcasts the chat layout's height on
 * LiveEventBus so the host screen can make room for it. onCreate sizes the window, then setupViews
 * attaches the chat layout and records the emoji grid's natural height, and only then does
 * setupListeners wire clicks and the layout watcher to those views. Callers open it through
 * showInput or showInputWithNickName and feed keyboard height changes to updateInputHeight, which
 * resizes the emoji area, shows the grid or closes the dialog. dismiss restores the saved height,
 * posts 0 and flags the next layout to post again.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.widget.chat.ChatLayout;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.DialogIdRes;
import dialogres.LayoutRes;
import app.dialog.StyleRes;

import logging.Logger;

import java.util.List;

public class TopicChatInputDialog extends Dialog {

    private InputMethodManager inputMethodManager;
    private List<String> list = EmojiDataProvider.providerEmoji();
    private ChatLayout chatLayout;

    private Context context;

    private EditText inputEditText;
    private View emojiToggle;
    private EmojiLayout emojiLayout;
    private ViewGroup emojiPanel;
    /**
     * True while the last updateInputHeight call came from the keyboard; the emoji area then
     * mirrors the keyboard height and dismiss must hide the keyboard.
     */
    private boolean heightLocked;
    /**
     * Holds the emoji layout's measured height once its first layout has run, and is used to
     * restore that size after the keyboard has resized it.
     */
    private int savedHeight = 100;
    /**
     * Set by dismiss so the first layout after the next show posts a height even if the panel
     * height has not changed.
     */
    private boolean heightRepostNeeded;

    public TopicChatInputDialog(Activity ctx, ChatLayout chatLayout) {
        this(ctx, StyleRes.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    private void setupListeners() {
        emojiPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            private Rect rect = new Rect();

            private int keyboardY = 0;


            private int lastInputHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // The trigger is a change in the panel's height, but the value posted below is the
                // chat layout's height.
                int newheight = emojiPanel.getHeight();

                // lastInputHeight starts at -1, so the first layout of a showing dialog always
                // posts. After that, only real height changes, or the first layout after a
                // dismiss, post, which avoids flooding observers on every layout pass.
                if ((newheight != lastInputHeight || heightRepostNeeded) && isShowing()) {
                    lastInputHeight = newheight;
                    heightRepostNeeded = false;
                    // The key carries the context's hash code, so each host only receives events
                    // from the dialog built with its own context.
                    LiveEventBus
                            .get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class)
                            .post(TopicChatInputDialog.this.chatLayout.getHeight());
                }

            }
        });

        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is the only record of whether the emoji grid is
                // active, and updateInputHeight reads it when the keyboard is not driving the
                // height.
                boolean isEmojiPanelVisible = v.isSelected();
                v.setSelected(!isEmojiPanelVisible);
                if (!isEmojiPanelVisible) {
                    inputEditText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                } else {
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                }
            }

        });

        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(emoji));

        emojiLayout.setOnEmojiDeleteClickListener(v -> {
            try {
                // A DEL key-down is dispatched rather than editing the text directly, so the edit
                // text removes content before the cursor as a hardware backspace would.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                inputEditText.dispatchKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        findViewById(DialogIdRes.view_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    //隐藏对话框
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @SuppressWarnings("ConstantConditions")
    private void setupViews() {
        ViewGroup inputLayout = findViewById(DialogIdRes.chat_container);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // chatLayout must already be set and have no parent, because Android refuses to add a view
        // that is attached elsewhere; the Activity constructor sets it before the first show calls
        // onCreate.
        inputLayout.addView(this.chatLayout, params);
        inputEditText = chatLayout.getEditTextView();
        emojiToggle = chatLayout.getEmojiIconView();

        emojiLayout = findViewById(DialogIdRes.emoji_layout);
        // The read is posted so it runs after layout; before layout, getHeight returns 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                TopicChatInputDialog.this.savedHeight = TopicChatInputDialog.this.emojiLayout.getHeight();
        }
        });
        emojiPanel = findViewById(DialogIdRes.input_root);

    }

    /**
     * 插入Emoji
     *
     * @param emoji
     */
    private void insertEmoji(String emoji) {
        // The emoji goes in at the selection start, so a selected range is kept and the emoji is
        // placed in front of it.
        int pos = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (editable != null) {
            editable.insert(pos, emoji);
        }
    }

    /**
     * Alpha is used instead of visibility, so the emoji layout keeps its place and height in the
     * layout while the keyboard covers that area.
     */
    private void setEmojiPanelVisible(boolean isVisible) {
        emojiToggle.setSelected(isVisible);

        if (isVisible) {
            emojiLayout.setAlpha(1);
        } else {
            emojiLayout.setAlpha(0);
        }
    }


    private void clearNickName() {

        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    private void setNickNameText(String nickName) {
        if (chatLayout != null) {
            try {
                //拼上@
                chatLayout.setNickName("@" + nickName);
            }catch (Exception e){
                Logger.log("devlog","e:"+e.toString());
            }

        }
    }


    @Override
    public void dismiss() {
        super.dismiss();


        try {
            // 如果之前是键盘
            // 隐藏键盘
            if (heightLocked) {
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }

            heightLocked = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            // Restoring savedHeight means the next showing starts at the grid's natural size
            // rather than the last keyboard height.
            layoutParams.height = savedHeight;
            emojiLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chatLayout != null) {
            chatLayout.setNickName("");
        }



        // Posting 0 tells the host that the input area is gone.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
        heightRepostNeeded = true;
    }


    /**
     * In landscape, which is any orientation that is not portrait, the dialog closes. Otherwise a
     * keyboard height locks the emoji area to that size with the grid transparent. For example, an
     * 800px keyboard gives an 800px area. A non-keyboard update shows the grid at savedHeight if
     * the emoji toggle is selected, and closes the dialog if it is not.
     */
    public void updateInputHeight(int height, boolean isKeyboard) {
        if (emojiLayout == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null || resources.getConfiguration() == null) {
            return;
        }

        boolean isLandscape = resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
        if (isLandscape) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }

        heightLocked = isKeyboard;

        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
        if (heightLocked) {
            setEmojiPanelVisible(false);
            layoutParams.height = height;
        } else {
            if (emojiToggle.isSelected()) {
                setEmojiPanelVisible(true);
                layoutParams.height = savedHeight;
            } else {
                if (isShowing()) {
                    dismiss();
                }
            }
        }
        emojiLayout.setLayoutParams(layoutParams);

    }

    @SuppressWarnings("all")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_topic_chat_input);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window fills the screen so that taps outside the chat layout reach the outside view
        // and dismiss the dialog.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);

        // This must be set before setupListeners, whose handlers use it, and setupViews must run
        // first because the listeners attach to the views it looks up.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setupViews();
        setupListeners();
    }

    public void showInput(boolean showInput) {

        Window popWindow = getWindow();
        if (popWindow != null) {
            if (showInput) {
                // The soft input mode is set before show() so the window opens with the keyboard
                // already in the wanted state.
                popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        // The first show() runs onCreate, which is why the view fields are only used after this
        // call.
        show();
        if (showInput && inputEditText != null) {
            inputEditText.requestFocus();
        } else {
            if (inputEditText != null) {
                inputEditText.clearFocus();
            }
        }

        // Showing the keyboard hides the emoji grid, and opening without the keyboard shows the
        // grid with the toggle selected.
        setEmojiPanelVisible(!showInput);

        // Any "@" mention from an earlier open is cleared.
        clearNickName();

    }

    @Override
    public void show() {
        super.show();
    }

    public void showInputWithNickName(boolean showInput, String nickName) {
        Window popWindow = getWindow();
        if (popWindow != null) {
            if (showInput) {
                popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        show();
        if (showInput && inputEditText != null) {
            inputEditText.requestFocus();
        } else {
            if (inputEditText != null) {
                inputEditText.clearFocus();
            }
        }

        // Behaves like showInput, but sets an "@" mention in place of clearing it.
        setEmojiPanelVisible(!showInput);

        setNickNameText(nickName);

    }

    public TopicChatInputDialog(Context context, int theme) {
        super(context, theme);
        // This context supplies the event key, the resources for the orientation check and the
        // InputMethodManager.
        this.context = context;
    }

}
