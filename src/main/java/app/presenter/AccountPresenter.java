/*
 * Runs two account actions, logout and avatar update, as calls on the user API wrapped in an
 * Observable. Each Observable is prepared by the inherited apiRequest and executed with an
 * ApiCallback. Every callback hands its subscription to addDisposable. Logout reports to the
 * attached TickListener view through onTick, while the avatar update writes the new avatar into
 * locally stored login data and sends nothing to the view. Failures are ignored in both.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaRecord;
import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;

import ui.base.BasePresenter;
import app.element.listener.TickListener;
import api.ApiCallback;
import api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class AccountPresenter extends BasePresenter<TickListener> {
    public APIXMediaUser userApi = new APIXMediaUser();
    public APIXMediaRecord recordApi = new APIXMediaRecord();
    public Context context;

    public AccountPresenter(Context context) {
        this.context = context;
    }

    public void logout() {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                        // The API call runs inside subscribe, so it happens when the prepared task
                        // executes, not when logout is entered.
                        ReturnDefaultElement logoutElement = getUserApi().logout();
                        emitter.onNext(logoutElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnDefaultElement returnDefault) {
                // Any delivered response triggers onTick, whatever its result code and even when
                // it is null.
                getAccountView().onTick();
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    /**
     * avatarUrl is final so the anonymous subscribe can capture it.
     */
    public void updateAvatar(final String avatarUrl) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                        ReturnDefaultElement updateElement = getUserApi().updateUserIcon(avatarUrl);
                        emitter.onNext(updateElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnDefaultElement returnDefault) {
                // The avatar is saved back into stored login data only when the update
                // succeeded. A null stored user throws here.
                if (returnDefault == null || returnDefault.resultCode != 0) {
                    return;
                }
                LoginData loginData = UserInfoUtils.getUserInfo();
                // The stored avatar is the avatar field returned by the server, not the avatarUrl
                // argument. The changed login data is then saved back through UserInfoUtils.
                loginData.getUserInfo().setAvatar(returnDefault.avatar);
                UserInfoUtils.saveUserInfo(loginData);
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    private TickListener getAccountView() {
        // The cast assumes the attached view implements TickListener.
        return (TickListener)this.getView();
    }

    private APIXMediaUser getUserApi() {
        return userApi;
    }
}
