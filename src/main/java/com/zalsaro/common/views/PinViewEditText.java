/*
 * Keeps the cursor of a skinnable edit text at the end of its text, so that typed characters
 * always append. A selection that spans a range of characters is left alone.
 */
package com.zalsaro.common.views;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatEditText;

public class PinViewEditText extends SkinCompatEditText {

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //判断鼠标选择的光标位置，如果不在最后，强制移动到最后。
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public PinViewEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinViewEditText(Context context) {
        super(context);
    }
}
