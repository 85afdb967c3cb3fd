/*
 * A FrameLayout that builds its one PinViewEditText in code and fills its own width with it.
 * Callers read the typed digits through getValue and tint them with setPinTextColor.
 */
package com.zalsaro.common.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * PIN entry of the parental lock: a PinViewEditText that takes up to four digits, shown masked.
 */
public class PinView extends FrameLayout {
    private static final int PIN_LENGTH = 4;

    private final PinViewEditText editText;

    /**
     * Passes null attributes so views built in code and views inflated from XML set up the field
     * the same way.
     */
    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new PinViewEditText(context);
        // The number class brings up a numeric keypad.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input is cut off at four characters, but getValue can still return fewer digits.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(PIN_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setPinTextColor(int color) {
        editText.setTextColor(color);
    }
}
