/*
 * Edits the user's personal description, capped at 100 characters. launch passes the current
 * UserInfo, and initListeners pre-fills the editor and records it as savedDesc. A TextWatcher
 * trims anything over 100 characters, refreshes the counter and enables save only for non-empty
 * text. On save, onViewClicked filters the text and rejects empty, over-long or unchanged input;
 * otherwise saveDesc sends it to the repository. On success the cached user info is updated, an
 * UpdateUserInfo event is posted and the screen closes.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ApiCallback;

import feedback.MethodCallback;

import repository.UserRepository;

import res.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 功能描述：简介编辑
 */
public class AlphaEmptyPlayerActivity extends SystemBarActivity {
  /**
   * 匹配汉字的正则表达式
   */
  static Pattern chineseCharPattern = Pattern.compile("[\\u4e00-\\u9fa5]");
  private CommonTitleBar titleBar;
  private Button saveButton;
  private EditText descEditText;
  private TextView wordCountView;
  private TextView errorText;

  private UserRepository presenter = new UserRepository();

  /**
   * inputDesc holds the filtered text of the latest save attempt, and savedDesc holds the value
   * already stored, which is used to reject an unchanged save.
   */
  private String inputDesc = "";
  private String savedDesc = "";

  public static void launch(Activity activity, UserInfo userInfo) {
    Intent intent = new Intent(activity, AlphaEmptyPlayerActivity.class);
    intent.putExtra("info", userInfo);
    activity.startActivity(intent);
  }

  @Override
  protected void initData() {
    saveButton.setOnClickListener(this);
    titleBar.setListener(new CommonTitleBar.TitleBarListener() {
      @Override
      public void onClicked(View view, int direction, String extra) {
        if (direction == 2) {
          finish();
        }
      }
    });
  }

  //调保存简介接口
  public void saveDesc(String desc) {
    showLoadingWithMessage("保存中…");
    Map<String, String> params = new HashMap<String, String>();
    params.put("personalDesc", desc);
    presenter.updateUserInfo(params, new ApiCallback<String>(this) {

      @Override
      public void onSuccess(String entity) {
        // Both callbacks skip dismissing the dialog and updating views once the activity is
        // finishing.
        if (!isFinishing()) {
          dismissLoadingDialog();
          onSaveSuccess();
        }
      }

      @Override
      public void onFailed(int code, String desc) {
        if (!isFinishing()) {
          dismissLoadingDialog();
          showError(desc);
        }
      }
    });
  }


  public void onSaveSuccess() {
    showToastLong(getString(StringIds.desc_saved));
    // inputDesc was captured in onViewClicked before saveDesc ran, so it becomes the new baseline.
    savedDesc = inputDesc;
    UserInfo userInfo = UserManager.getUserInfo();
    if (userInfo != null) {
      userInfo.setPersonalDesc(savedDesc);
      UserManager.saveUserInfo(userInfo);
    }
    // The event carries type 7 with the new description as its last argument; the four middle
    // strings are empty.
    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "", "", "", inputDesc));
    finish();
  }

  @Override
  protected void initListeners() {
    UserInfo info = getIntent().getParcelableExtra("info");
    if (info != null) {
      String personalDesc = info.getPersonalDesc();
      if (!TextUtils.isEmpty(personalDesc)) {
        descEditText.setText(personalDesc);
        descEditText.setSelection(descEditText.getText().length());
      }
      // This is assigned even when the description is null or empty; onViewClicked turns null into
      // "" before comparing.
      savedDesc = personalDesc;
    }
    // Shows the pre-filled length, for example "42/100".
    wordCountView.setText(getTextLength() + "/100");
  }

  private long getTextLength() {
    if (descEditText != null && descEditText.getText() != null)
      return descEditText.getText().length();
    else
      return 0;
  }

  @Override
  protected void initViews() {
    saveButton = findViewById(IdRes.btn_save);
    descEditText = findViewById(IdRes.et_desc);
    wordCountView = findViewById(IdRes.tv_word_count);
    errorText = findViewById(IdRes.tv_error);
    titleBar = findViewById(IdRes.title_bar);
    descEditText.addTextChangedListener(textWatcher);
  }

  private TextWatcher textWatcher = new TextWatcher() {
    private int selectionStart;
    private int selectionEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Any edit clears the message left by a previous save attempt.
      errorText.setText("");
      saveButton.setEnabled(!TextUtils.isEmpty(editable));
      if (TextUtils.isEmpty(editable)) {
        saveButton.setAlpha(0.5f);
      } else {
        saveButton.setAlpha(1f);
      }
      selectionStart = descEditText.getSelectionStart();
      selectionEnd = descEditText.getSelectionEnd();
      // The watcher is detached while deleting, so the deletions below do not re-enter
      // afterTextChanged; it is reattached afterwards.
      descEditText.removeTextChangedListener(textWatcher);
      // Each pass removes the character just before the cursor until the length is 100. For
      // example, pasting 5 characters at the end of 98 gives length 103 with the cursor at 103, so
      // three passes remove positions 102, 101 and 100.
      while (editable.length() > 100) {
        editable.delete(selectionStart - 1, selectionEnd);
        selectionStart--;
        selectionEnd--;
      }
      descEditText.addTextChangedListener(textWatcher);
      updateWordCount();
    }
  };


  @Override
  protected void onViewClicked(View view) {
    if (view.getId() == IdRes.btn_save) {
      //保存
      MethodCallback.INSTANCE.perform();
      inputDesc = descEditText.getText().toString();
      // The length and equality checks below run on the filtered text, not on what the editor
      // shows.
      inputDesc = ListUtils.filterText(inputDesc);
      // Whitespace-only input counts as empty.
      if (inputDesc.trim().length() == 0) {
        showError("简介不能为空");
      } else if (inputDesc.length() > 100) {
        showError("简介不能超过100字");
      } else {
        if (TextUtils.isEmpty(savedDesc)) {
          savedDesc = "";
        }
        // Identical text is rejected locally and no request is sent.
        if (savedDesc.equals(inputDesc)) {
          showError("请修改个人简介，再保存");
        } else {
          saveDesc(inputDesc);
        }
      }
    }
  }


  @Override
  public CommonTitleBar getTitleBar() {
    return titleBar;
  }


  private void updateWordCount() {
    // The two subtractions cancel out, so count ends equal to the current length: a length of 30
    // gives 70, then 30, shown as "30/100".
    long count = 100 - getTextLength();
    count = 100 - count;
    wordCountView.setText(count+"/100");
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.activity_empty_player;
  }

  public void showError(String error) {
    // Every error is shown with a leading asterisk.
    errorText.setText("*" + error);
  }
}
