/*
 * Bottom-anchored, full-width input dialog that caps text at 200 characters with a length filter
 * and shows a live count of typed characters against that cap. Construction runs initViews, then
 * initWindow, then turns cancelling off. The root's layout listener watches the visible frame to
 * detect the soft keyboard, and it closes the dialog when a keyboard that was showing goes away.
 * Send passes the trimmed text to the listener without closing the dialog. Cancel, Enter, Back and
 * the keyboard closing all end in dismiss, which also notifies the listener while the dialog is
 * showing.
 */
package app.ui.dialog2;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.click.LengthInputFilter;
import app.main.feature.user.R;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * 输入弹框(带长度限制)
 */
public class TextInputDialog extends AppCompatDialog {
    private Context context;
    private InputMethodManager inputMethodManager;
    private RelativeLayout panel;
    private TextView cancelView;
    private TextView sendView;
    private int keyboardHeight = 0;
    private TextView countView;
    private EditText input;
    /**
     * Shared by the filter and the counter, both set up once in initViews; with no setter the cap
     * is 200 for every instance.
     */
    private int maxLength = 200;
    private OnTextSendListener listener;

    public TextInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        getWindow().setWindowAnimations(R.style.DialogWindowAnim);
        initViews();
        initWindow();
        setCanceledOnTouchOutside(false);
        // Comes after initWindow's setCancelable(true), so the dialog ends up non-cancelable.
        setCancelable(false);
    }

    public void setHint(String hintString) {
        input.setHint(hintString);
    }

    /**
     * The length filter may shorten editTextString. The cursor is placed after the
     * last character.
     */
    public void setText(String editTextString) {
        input.setText(editTextString);
        // Measured after the filter runs, so a string longer than 200 still leaves the cursor at a
        // valid end position.
        input.setSelection(input.getText().length());
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        setContentView(R.layout.dialog_publish_test_layout);
        input = findViewById(R.id.et_input_message);
        countView = findViewById(R.id.tv_text_num);
        cancelView = findViewById(R.id.btn_cancel);
        sendView = findViewById(R.id.btn_send);
        final RelativeLayout root = findViewById(R.id.dialog_root);

        input.setFilters(new InputFilter[]{new LengthInputFilter(maxLength)});
        input.requestFocus();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts the UTF-16 chars of the whole text; the counter is rebuilt on every
                // change, including setText.
                int textLength = editable.toString().length();

                //改变输入文字个数提示
                SpannableString sp = new SpannableString(textLength + "/" + maxLength);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_count_color)), 0, sp.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                countView.setText(sp);

            }
        });

        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        input.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int code, KeyEvent event) {
                // Enter and Back both close the dialog and are consumed, so Enter never inserts a
                // line break.
                if ((code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_BACK)) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        panel = (RelativeLayout) findViewById(R.id.panel);

        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView()
                        .getHeight();
                // Positive when part of the root view lies below the visible frame, which is read
                // as the keyboard being up. With a 1800 px root and a visible bottom of 1100, len
                // 700 is stored. When the bottom goes back to 1800, len is 0 and the stored 700
                // triggers dismiss, after which len replaces it.
                int len = screenHeight - r.bottom;
                if (len > 0) {

                } else if (keyboardHeight > 0) {
                    dismiss();
                }
                keyboardHeight = len;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is trimmed and the dialog is left open; closing after a send is up
                    // to the listener.
                    String text = input.getText().toString().trim();
                    listener.onSend(text);
                }
            }
        });
    }

    private void initWindow() {
        final Window window = getWindow();
        // Gravity here and the MATCH_PARENT width below place the dialog as a full-width strip at
        // the bottom, with its height sized to the content.
        window.setGravity(Gravity.BOTTOM);
        final WindowManager manager = getWindow().getWindowManager();
        @SuppressWarnings("deprecation")
        final
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p); //设置生效
        setCancelable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        // Reset so a later show starts with no keyboard recorded and the first layout without a
        // keyboard does not close it at once.
        keyboardHeight = 0;
        // listener.dismiss runs only while showing, so a second dismiss call on a hidden dialog
        // does not notify again.
        if (isShowing()) {
            if (listener != null) {
                listener.dismiss();
            }
        }
        super.dismiss();
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        // With no listener set, Send does nothing and closing notifies no one.
        this.listener = listener;
    }

    public interface OnTextSendListener {
        void onSend(String text);

        void dismiss();
    }

    @Override
    public void show() {

        super.show();
    }

}
