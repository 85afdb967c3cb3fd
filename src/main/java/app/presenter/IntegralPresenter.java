/*
 * Backs an IntegralGoodsListener view with three integral API calls: a paged goods list, posting
 * an integral addition, and reading the current integral total. Each call runs inside an
 * Observable prepared by apiRequest, with its subscription registered through addDisposable. An
 * API exception is swallowed inside subscribe, so nothing is emitted. The view hears back only on
 * result code 0, and failures are ignored everywhere. A successful addition asks the view to
 * refresh through onGoodsRefresh.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaIntegral;
import com.tellato.xmedia.elements.ReturnIntegralElement;

import ui.base.BasePresenter;
import app.element.listener.IntegralGoodsListener;
import api.ApiCallback;
import api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class IntegralPresenter extends BasePresenter<IntegralGoodsListener> {
    public APIXMediaIntegral integralApi;
    public Context context;

    public IntegralPresenter(Context context) {
        this.context = context;
        this.integralApi = new APIXMediaIntegral();
    }

    /**
     * category, page and pageSize go to getIntegralGoodsList unchanged.
     */
    public void loadGoodsList(final String category, final int page, final int pageSize) {
        ApiRequest.RequestTask bResponse =
                this.apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnIntegralElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnIntegralElement> emitter) {
                        // A thrown API exception is swallowed, so no value is emitted and the view
                        // gets no callback for this page.
                        try {
                            ReturnIntegralElement goodsList = getIntegralApi().getIntegralGoodsList(category, page, pageSize);
                            emitter.onNext(goodsList);
                        } catch (Exception exceptionIO) {
                        }
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnIntegralElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnIntegralElement integralElement) {
                if (integralElement != null && integralElement.resultCode == 0) {
                    // An empty goods list sends no callback, so the view keeps its previous goods.
                    // A null list sends no callback either.
                    if (integralElement.goodsList != null && !integralElement.goodsList.isEmpty()) {
                        getGoodsView().onGoodsLoaded(integralElement.goodsList);
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * The integral amount is a string and is posted as given.
     */
    public void addIntegral(final String integral) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnIntegralElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnIntegralElement> emitter) {
                        try {
                            ReturnIntegralElement postElement = getIntegralApi().postIntegralAdd(integral);
                            emitter.onNext(postElement);
                        } catch (Exception exceptionIO) {
                        }
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnIntegralElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnIntegralElement integralElement) {
                if (integralElement != null && integralElement.resultCode == 0) {
                    // Only a refresh signal is sent; this presenter does not reload the goods
                    // itself.
                    getAddView().onGoodsRefresh();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void loadCurrentIntegral() {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnIntegralElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnIntegralElement> emitter) {
                        try {
                            ReturnIntegralElement integralElement = getIntegralApi().getCurrentIntegral();
                            emitter.onNext(integralElement);
                        } catch (Exception exceptionIO) {
                        }
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnIntegralElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnIntegralElement integralElement) {
                // The current integral is reported only when the response also carries a non-empty
                // goodsList. Example: result code 0 with currentIntegral set but an empty
                // goodsList sends nothing.
                if (integralElement == null || integralElement.resultCode != 0
                        || integralElement.goodsList == null || integralElement.goodsList.isEmpty()) {
                    return;
                }
                IntegralPresenter.this.getIntegralView().onPointsChanged(integralElement.currentIntegral);
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * This getter, getAddView and getGoodsView all return the same cast of getView and differ only
     * in name.
     */
    private IntegralGoodsListener getIntegralView() {
        return (IntegralGoodsListener)this.getView();
    }

    private IntegralGoodsListener getAddView() {
        return (IntegralGoodsListener)this.getView();
    }

    private APIXMediaIntegral getIntegralApi() {
        return integralApi;
    }

    private IntegralGoodsListener getGoodsView() {
        return (IntegralGoodsListener)this.getView();
    }
}
