/*
 * An AppCompatEditText that adds no behaviour of its own; the constructor only passes the context
 * and the XML attributes through.
 */
package com.calvatro.comp.ui.base.im.component.inputmore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the chat input.
 */
public class TIMMentionEditText extends AppCompatEditText {

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
