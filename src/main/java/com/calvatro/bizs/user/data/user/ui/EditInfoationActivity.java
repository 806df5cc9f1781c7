/*
 * Single-field edit screen: onCreate inflates the layout, binds the views and fills the title,
 * label and editable text from the launching intent's extras. Confirm packs the typed text under
 * KEY_EDIT_MSG into a result intent, sets RESULT_OK and finishes; back delegates to onBackPressed;
 * clear empties the input. The KEY_ constants are the contract shared with the launching screen.
 */
package com.calvatro.bizs.user.data.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.base.ViewCacheActivity;
import app.biz.user.res.R;

public class EditInfoationActivity extends ViewCacheActivity implements View.OnClickListener {

    private static String TAG = "EditUserInfo";

    /**
     * The first three keys are read from the launching intent in onCreate; KEY_EDIT_MSG carries
     * the edited text back in the result.
     */
    public final static String KEY_TITLE = "keyTitle";
    public final static String KEY_SHOW_TXT = "keyShowTxt";
    public final static String KEY_EDIT_TXT = "keyEditTxt";
    public final static String KEY_EDIT_MSG = "keyEditMsg";


    private ImageView backButton;
    private TextView confirmButton;
    private TextView titleText;
    private TextView showText;
    private EditText editText;
    private ImageView clearButton;
    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the
     * activity itself is the click listener for back, confirm and clear.
     */
    public void initViews() {
        backButton = (ImageView) findViewById(R.id.edit_info_back);
        titleText = (TextView) findViewById(R.id.edit_info_title);

        confirmButton = (TextView) findViewById(R.id.edit_info_confirm);
        showText = (TextView) findViewById(R.id.edit_info_show);
        editText = (EditText) findViewById(R.id.edit_info_input);
        clearButton = (ImageView) findViewById(R.id.edit_info_clear);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * getStringExtra yields null for any extra the caller did not supply, so each argument may be
     * null.
     */
    public void fillData(String title, String textShow, String textEdit) {
        titleText.setText(title);
        showText.setText(textShow);
        editText.setText(textEdit);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.edit_info_confirm) {

            Bundle bundle = new Bundle();//创建Bundle对象
            //装入数据
            bundle.putString(KEY_EDIT_MSG, editText.getText().toString());
            Intent mIntent = new Intent(EditInfoationActivity.this, UserEditActivity.class);
            mIntent.putExtras(bundle);
            // The result is recorded before finish so it is delivered when the activity closes.
            setResult(RESULT_OK, mIntent);
            finish();
        } else if(v.getId() == R.id.edit_info_back) {

            // No result is set on this path, so a caller waiting for a result gets RESULT_CANCELED
            // by default.
            onBackPressed();
            Toast.makeText(this, "back", Toast.LENGTH_SHORT).show();
        } else if(v.getId() == R.id.edit_info_clear) {

            (editText.getText()).clear();
            Toast.makeText(this, "clear", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        initViews();

        // Runs after initViews, since fillData writes into the bound views.
        Intent intent = getIntent();
        fillData(intent.getStringExtra(KEY_TITLE), intent.getStringExtra(KEY_SHOW_TXT), intent.getStringExtra(KEY_EDIT_TXT));
    }
}
