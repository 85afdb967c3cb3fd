/*
 * Loads the user's integral history through the integral API and passes the returned orders to the
 * attached IntegralOrderListener view. The request runs inside an Observable prepared by the
 * inherited apiRequest, and its subscription is registered with addDisposable. A thrown API
 * exception, a non-zero result code or an empty orders list sends nothing to the view, and
 * failures are ignored.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaIntegral;
import com.tellato.xmedia.elements.ReturnIntegralElement;

import ui.base.BasePresenter;
import app.element.listener.IntegralOrderListener;
import api.ApiCallback;
import api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class IntegralHistoryPresenter extends BasePresenter<IntegralOrderListener> {
    public APIXMediaIntegral integralApi;
    public Context context;

    public IntegralHistoryPresenter(Context context) {
        this.context = context;
        this.integralApi = new APIXMediaIntegral();
    }

    public void loadHistory() {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnIntegralElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnIntegralElement> emitter) {
                        // An exception from getIntegralHistory is swallowed here, so no value is
                        // emitted and onSuccess never runs for this request.
                        try {
                            ReturnIntegralElement history = getIntegralApiOf().getIntegralHistory();
                            emitter.onNext(history);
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
                // Only result code 0 is treated as success; any other code or a null response is
                // dropped without a view callback.
                if (integralElement != null && integralElement.resultCode == 0) {
                    // Emptiness is checked on the orders that are passed to the view.
                    // A null orders list throws.
                    if (!integralElement.orders.isEmpty()) {
                        getHistoryView().onOrdersLoaded(integralElement.orders);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private IntegralOrderListener getHistoryView() {
        // The cast assumes the attached view implements IntegralOrderListener.
        return (IntegralOrderListener)this.getView();
    }

    private APIXMediaIntegral getIntegralApiOf() {
        return integralApi;
    }
}
