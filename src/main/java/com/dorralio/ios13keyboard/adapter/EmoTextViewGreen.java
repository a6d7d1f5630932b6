/*
 * Text view that adds nothing to AppCompatTextView beyond the two-argument constructor used for
 * XML inflation.
 */
package com.dorralio.ios13keyboard.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmoTextViewGreen extends AppCompatTextView {
    public EmoTextViewGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
