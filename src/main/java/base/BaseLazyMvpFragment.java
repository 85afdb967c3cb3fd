package base;

import ui.base.BasePresenter;
import ui.base.VideoBaseFragment;

/**
 * Player page of the home menus. menuIndex is the page's position in the host's menu list; a page
 * whose isLazyLoad() is true gets onLazyLoad() the first time it is shown.
 */
public abstract class BaseLazyMvpFragment<V, T extends BasePresenter<V>> extends VideoBaseFragment<V, T> {

    public int menuIndex;

    public boolean isLazyLoad() {
        return false;
    }

    public void onLazyLoad() {
    }

    @Override
    public void onFirstVisible() {
        // The parent's first-visible work runs before onLazyLoad, and a page that is not lazy
        // never gets onLazyLoad.
        super.onFirstVisible();
        if (isLazyLoad()) {
            onLazyLoad();
        }
    }
}
