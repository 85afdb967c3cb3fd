/*
 * Drives the personal-center tab. It switches between the signed-in and signed-out views, shows
 * the user's name and a horizontal strip of recent play history, and routes taps on its entries to
 * other screens. Every bound view shares the fragment as click listener, and onClick picks the
 * action by view id. Each onResume re-reads the saved token and, when signed in, reloads the
 * history strip. Signing out goes through a confirmation dialog and the presenter, while onTick
 * clears local login data, ends the Google and Facebook sessions and releases the dialog.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.listener.TickListener;
import app.presenter.AccountPresenter;
import app.recording.ui.RecordingListAdapter;
import app.ui.list.SignoutDialog;

import butterknife.BindView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.tellato.xmedia.elements.ElementRecordInfo;
import com.tellato.xmedia.elements.ReturnRecordElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.AccountActivity;
import com.zalsaro.mobile.activity.ChangePwActivity;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.activity.PersonalCenterFavouritesActivity;
import com.zalsaro.mobile.activity.PersonalCenterFenbeMexActivity;
import com.zalsaro.mobile.activity.PurchaseHistoryActivity;
import com.zalsaro.mobile.activity.RedeemCodeActivity;
import com.zalsaro.mobile.activity.RegisterActivity;
import com.zalsaro.mobile.activity.SubscriptionActivity;
import com.zalsaro.mobile.mobile.me.history.HistoryActivity;
import com.zalsaro.mobile.mobile.me.setting.SettingActivity;

import api.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import ui.base.BaseMvpFragment;

import java.util.ArrayList;

public class PersonalCenterFragment extends BaseMvpFragment<TickListener, AccountPresenter> implements TickListener, View.OnClickListener {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.recording)
    TextView tVRecording;
    @BindView(R.id.ll_record_parent)
    LinearLayout llRecordParent;
    @BindView(R.id.rv_recording_list)
    RecyclerView recyclerView;
    @BindView(R.id.favorites)
    TextView tvFavorite;
    @BindView(R.id.subscription)
    TextView tvSubscription;
    @BindView(R.id.buy)
    TextView tvBuy;
    @BindView(R.id.redemption_code)
    TextView tvRedemptionCode;
    @BindView(R.id.parental_lock)
    TextView tvParentalLock;
    @BindView(R.id.change_password)
    TextView tvChangePassword;
    @BindView(R.id.sign_out)
    TextView tvSignOut;
    @BindView(R.id.has_sign_in)
    View hasSignInView;
    @BindView(R.id.not_sign_in)
    View notSignInView;
    @BindView(R.id.sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.user_name)
    TextView tvUsername;
    @BindView(R.id.btn_setting)
    ImageView btnSetting;
    @BindView(R.id.user_info_parent)
    RelativeLayout rlUserInfoParent;

    /**
     * The history request asks for page 0 with 20 entries.
     */
    public final int startPage = 0;
    public final int pageSize = 20;
    /**
     * Created once and handed to recordingAdapter; loadRecordings refills it in place and then
     * notifies the adapter.
     */
    public final ArrayList<ElementRecordInfo> recordings = new ArrayList<>();
    public RecordingListAdapter recordingAdapter;
    /**
     * Holds the last dialog shown, either the phone notice or the sign-out confirmation; onTick
     * and onDestroyView release it.
     */
    public SignoutDialog dialog;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initData() {
        super.initData();
        // Every listed view is routed to onClick below.
        setClickListeners(ivEdit, tvFavorite, tvSubscription, tvBuy, tvRedemptionCode, tvParentalLock, tvChangePassword, tvSignOut, tVRecording,
                llRecordParent, rlUserInfoParent, btnSignIn, btnRegister, btnSetting);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the history entries scroll sideways as one strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recordingAdapter = new RecordingListAdapter(getContext(), R.layout.me_main_personal_recording_item, recordings);
        recyclerView.setAdapter(recordingAdapter);
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(getContext());
    }

    public void setClickListeners(View... views) {
        for (View view : views) {
            // Views that come through as null are skipped instead of causing a
            // NullPointerException.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stays null for sign-out and for the parental lock without a phone number, which show a
        // dialog instead of starting a screen.
        Intent intent = null;

        if (id == R.id.favorites) {
            intent = new Intent(getActivity(), PersonalCenterFavouritesActivity.class);
        } else if (id == R.id.recording || id == R.id.ll_record_parent) {
            intent = new Intent(getActivity(), HistoryActivity.class);
        } else if (id == R.id.subscription) {
            intent = new Intent(getActivity(), SubscriptionActivity.class);
        } else if (id == R.id.buy) {
            intent = new Intent(getActivity(), PurchaseHistoryActivity.class);
        } else if (id == R.id.redemption_code) {
            intent = new Intent(getActivity(), RedeemCodeActivity.class);
        } else if (id == R.id.change_password) {
            intent = new Intent(getActivity(), ChangePwActivity.class);
        } else if (id == R.id.parental_lock) {
            LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
            // The parental lock needs a bound phone number. With an empty one, only a notice
            // dialog with no cancel button is shown.
            if (userInfo.getPhone().isEmpty()) {
                dialog = new SignoutDialog(getContext());
                dialog.hideCancelButton().setMessage(getString(R.string.parent_lock_bind_mobile)).show();
            } else {
                intent = new Intent(getActivity(), PersonalCenterFenbeMexActivity.class);
            }
        } else if (id == R.id.sign_out) {
            dialog = new SignoutDialog(getContext());
            // Confirming calls presenter.logout and cancelling releases the dialog. Local login
            // data is cleared in onTick, not here.
            dialog.setListener(new SignoutDialog.SignoutClickListener() {
                @Override
                public void onDialogOkClick(View v) {
                    presenter.logout();
                }

                @Override
                public void onDialogCancelClick(View v) {
                    dialog.release();
                }
            }).setMessage(getString(R.string.sign_out_message)).show();

        } else if (id == R.id.user_info_parent || id == R.id.iv_edit) {
            intent = new Intent(getActivity(), AccountActivity.class);
        } else if (id == R.id.sign_in) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else if (id == R.id.btn_register) {
            intent = new Intent(getActivity(), RegisterActivity.class);
        } else if (id == R.id.btn_setting) {
            intent = new Intent(getActivity(), SettingActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserState();
    }

    public final void refreshUserState() {

        String token = UserInfoUtils.getToken();

        // A non-empty token selects the signed-in view and an empty one the not-signed-in view.
        if (token.isEmpty()) {
            notSignInView.setVisibility(View.VISIBLE);
            hasSignInView.setVisibility(View.GONE);
            // Signed out there is no user info, so no name to show.
            return;
        } else {
            hasSignInView.setVisibility(View.VISIBLE);
            notSignInView.setVisibility(View.GONE);
        }

        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        // A non-empty nickname wins. When the nickname is empty, the account name is shown
        // instead.
        if (!(userInfo.getNickName()).isEmpty()) {
            tvUsername.setText(userInfo.getNickName());
        } else {
            tvUsername.setText(userInfo.getName());
        }
        // History is requested only when signed in, because the signed-out branch returns early.
        loadRecordings();
    }

    /**
     * Fills the watch-history strip with the first page of the play history, of every type.
     */
    public final void loadRecordings() {
        // Wraps the getPlayHistory call for startPage and pageSize in an Observable that emits its
        // result. It passes this to apiRequest, whose subscription delivers the result to the
        // callback below.
        presenter.apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnRecordElement>) emitter ->
                        emitter.onNext(presenter.recordApi.getPlayHistory("", startPage, pageSize))))
                .subscribe(getContext(), new ApiCallback<ReturnRecordElement>(getContext(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the presenter, which collects its disposables.
                        presenter.addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ReturnRecordElement element) {
                        // Replaces rather than appends, so repeated onResume calls do not
                        // duplicate entries. A null contents leaves the strip empty.
                        recordings.clear();
                        if (element.contents != null) {
                            recordings.addAll(element.contents);
                        }
                        recordingAdapter.notifyDataSetChanged();
                    }
                });
    }

    public final void clearLoginData() {
        // Clears stored user data and then re-runs refreshUserState, so the views follow the new
        // stored state.
        UserInfoUtils.clearAllData();
        refreshUserState();
    }

    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    public final void signOutGoogle() {
        // Builds sign-in options that request email only to obtain a GoogleSignInClient and call
        // signOut on it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        mGoogleSignInClient.signOut();

    }

    @Override
    public void onTick() {
        clearLoginData();
        signOutGoogle();
        signOutFacebook();
        dialog.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases any dialog still held when the view goes away; dialog stays null if none was
        // ever shown.
        super.onDestroyView();

        if (dialog != null) {
            dialog.release();
        }
    }
}
