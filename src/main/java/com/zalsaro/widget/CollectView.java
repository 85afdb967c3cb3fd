/*
 * A checkbox whose change listener hears only user taps. setChecked detaches the listener around
 * the state change, so changes made in code stay silent. toggle goes straight to the parent, so
 * the listener fires.
 */
package com.zalsaro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CollectView extends AppCompatCheckBox {

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the last non-null listener so that setChecked can reattach it after a silent change.
     */
    public OnCheckedChangeListener checkedListener;

    @Override
    public void setChecked(boolean checked) {
        //解除选中监听
        super.setOnCheckedChangeListener(null);
        //调用父类的setChecked
        super.setChecked(checked);
        //重新设置监听
        super.setOnCheckedChangeListener(checkedListener);
    }

    /** A user's tap checks through the parent, so the listener hears it. */
    @Override
    public void toggle() {
        super.setChecked(!isChecked());
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        //保存监听器
        if (listener == null) {
            // A null listener is ignored, so this cannot remove the listener and the stored one
            // stays in place.
            return;
        }
        checkedListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
