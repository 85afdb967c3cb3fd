package presenter;

import android.content.Context;

import ui.base.BasePresenter;

/**
 * The downloads screen reads its list from LitePal and the download manager itself, so its
 * presenter holds only the context and issues no requests.
 */
public class DownloadPresenter extends BasePresenter<Object> {
    /**
     * Held only for the screen; no request goes through this presenter.
     */
    public Context context;

    public DownloadPresenter(Context context) {
        this.context = context;
    }
}
