/*
 * Adds an empty onReady hook to BaseMvpFragment for subclasses.
 */
package ui.base;

public abstract class BaseMvpFragment2<V, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {

    public void onReady() {

    }

}
