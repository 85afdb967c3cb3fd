package callback;

import android.view.View;

/**
 * A click listener that hands the click to its binding together with the id of the view's
 * listener, so one binding can serve several buttons.
 */
public final class ClickListenerBinding implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListenerBinding(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The fixed source id, not the view's own id, tells the callback which button was tapped.
        mListener.onClick(mSourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
