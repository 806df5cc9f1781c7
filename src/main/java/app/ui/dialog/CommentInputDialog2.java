/*
 * Shows a full-width, bottom-anchored dialog with one text field for a short comment, limited to
 * maxLength characters, with a live count beside it. Pressing Enter or Back with non-blank text
 * hides the keyboard, hands the trimmed text to the listener's onSend and dismisses; blank text
 * leaves the dialog open. A layout listener on the input container measures the keyboard and
 * dismisses once it goes from shown to hidden. Every dismiss, by whichever path, reports the
 * current trimmed text through onTextSaved when a listener is set.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feed.inject.AppResources;
import app.click.LengthInputFilter;
import androidx.annotation.NonNull;

public class CommentInputDialog2 extends androidx.appcompat.app.AppCompatDialog {

  private Context context;

  private EditText editText;

  private RelativeLayout rootLayout;

  /**
   * Keyboard height from the previous layout pass, in pixels; a positive value means the keyboard
   * was showing, which the layout listener needs to detect the shown-to-hidden change.
   */
  private int keyboardHeight = 0;

  /**
   * Used both as the input filter's limit and as the denominator of the counter, so the two stay
   * in step.
   */
  private int maxLength = 10;

  private TextView counterView;

  private InputMethodManager inputMethodManager;

  private OnTextSendListener listener;

  public CommentInputDialog2(@NonNull Context context, int themeId) {
    super(context, themeId);
    this.context = context;
    getWindow().setWindowAnimations(AppResources.Styles.dialogAnimation);
    initViews();
    configureWindow();
    setCanceledOnTouchOutside(false);
    // Runs after configureWindow, so it overrides that method's setCancelable(true) and the dialog
    // ends up not cancelable.
    setCancelable(false);
  }

  private void initViews() {
    setContentView(AppResources.LayoutIds.commentInput);
    editText = (EditText) findViewById(AppResources.ViewIds.inputEditText);
    counterView = findViewById(AppResources.ViewIds.counterText);
    LinearLayout inputContainer = findViewById(AppResources.ViewIds.inputContainer);
    editText.setFilters(new InputFilter[]{new LengthInputFilter(maxLength)});
    editText.requestFocus();
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        int currentLength = s.toString().length();
        SpannableString countString = new SpannableString(currentLength + "/" + maxLength);
        // Colors all but the last three characters, which with the limit of 10 are the "/10"
        // suffix: 7 characters typed gives "7/10" and colors the range [0,1), the "7"; 10
        // characters gives "10/10" and colors "10".
        countString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), AppResources.Colors.counterColor)), 0, countString.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        counterView.setText(countString);
      }
    });
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    editText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK) {
          String content = editText.getText().toString().trim();
          if (!TextUtils.isEmpty(content)) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            listener.onSend(content);
            dismiss();
          }
          // The key is consumed even when the text is blank, so Back then neither closes the
          // dialog nor reaches other handlers.
          return true;
        }
        return false;
      }
    });
    rootLayout = (RelativeLayout) findViewById(AppResources.ViewIds.rootLayout);
    inputContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, taken as the keyboard: a 2000 px root with a
        // visible bottom of 1200 gives 800; with no keyboard the result is 0 or less.
        int keyboardHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
        // Dismiss once the soft keyboard has been hidden.
        if (keyboardHeight <= 0 && CommentInputDialog2.this.keyboardHeight > 0) {
          dismiss();
        }
        // Stored for the next layout pass, which compares its new reading against this one.
        CommentInputDialog2.this.keyboardHeight = keyboardHeight;
      }
    });
  }

  private void configureWindow() {
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(lp);
    setCancelable(true);
    // Asks for the soft keyboard to be shown when the window takes focus; the keyboard-hide
    // dismissal only fires after a positive height has been seen.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Reset so a reshown dialog starts as if no keyboard had been seen, and a layout pass without
    // the keyboard cannot dismiss it at once.
    keyboardHeight = 0;
    if (listener != null) {
      // After a send this reports the same text that onSend just received.
      String textToShow = editText.getText().toString().trim();
      listener.onTextSaved(textToShow);
    }
  }

  public void setHint(String hint) {
    editText.setHint(hint);
  }

  public void setText(String text) {
    editText.setText(text);
    // Puts the cursor after the inserted text; text must be non-null.
    editText.setSelection(text.length());
  }

  public void setListener(OnTextSendListener listener) {
    this.listener = listener;
  }

  @Override
  public void show() {
    super.show();
  }

  /**
   * onSend fires on a non-blank submit; onTextSaved fires on every dismiss with whatever text
   * remains.
   */
  public static interface OnTextSendListener {
    void onSend(String text);

    void onTextSaved(String text);
  }
}
