/*
 * Shows the signed-in user's profile screen with name, email and avatar, plus entries that open
 * other screens, a contact link, avatar change and sign-out. onCreate restores any pending camera
 * file path, then initViews2 binds the views, starts observing the event-state LiveData and closes
 * the screen when no token is stored. onResume refreshes the profile text and avatar, and asks
 * eventModel about new events. A taken or picked photo returns through onActivityResult, which
 * saves the path, passes it to the presenter's updateAvatar and displays it. Sign-out runs from a
 * confirmation dialog to presenter.logout and then to onTick, which clears local data, signs out
 * of Google and Facebook and returns to HomeActivity.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.list.SignoutDialog;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.FileUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.download.DownloadActivity;
import com.zalsaro.mobile.mobile.me.favour.FavouritesActivity;
import com.zalsaro.mobile.mobile.me.history.HistoryActivity;
import com.zalsaro.mobile.player.base.BaseActivity;
import com.zalsaro.network.bean.event.EventExistNew;
import com.zalsaro.network.viewModel.EventModel;

import app.presenter.AccountPresenter;
import app.element.listener.TickListener;
import app.subscription.PortraitChooseDialog;
import app.player.url.DateUtils2;

import com.zalsaro.common.Constant;

import java.io.File;

import util.ImageLoader;
import util.LinkUtils;

public class PersonalCenterActivity extends BaseActivity<TickListener, AccountPresenter> implements SignoutDialog.SignoutClickListener, TickListener, View.OnClickListener {

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so a camera result and a
     * gallery result are told apart.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_CHOOSE_PHOTO = 1;
    /**
     * Added as a lifecycle observer in initViews2; its existNew LiveData drives the eventState
     * badge.
     */
    public final EventModel eventModel = new EventModel();
    public RelativeLayout userInfoParent;
    public RoundedImageView avatarView;
    public TextView usernameView, emailView, recordingView, myDownloadView, privacyView;
    public TextView favoritesView, subscriptionView, transactionHistoryView, redemptionCodeView, termsServiceView;
    public ImageView editIconView;
    public TextView signOutView;
    public SignoutDialog signOutDialog;
    public ImageView eventState;
    public View eventList;
    /**
     * Camera output target, set in onTakePhoto and restored in onCreate from saved state, because
     * the activity can be recreated while the camera app is in front and the result must read the
     * same path.
     */
    public File photoFile;
    /**
     * Called from onCreate. Observing before eventState is looked up works because LiveData
     * delivers only once the owner is started, which is after this method returns.
     */
    public final void initViews2() {
        getLifecycle().addObserver(eventModel);
        observeEventState();
        usernameView = findViewById(R.id.tv_username);
        emailView = findViewById(R.id.tv_email);
        recordingView = findViewById(R.id.recording);//Recordings
        favoritesView = findViewById(R.id.favorites);//Favourites
        subscriptionView = findViewById(R.id.subscription);//My Subscription
        myDownloadView = findViewById(R.id.my_download);//My Download
        transactionHistoryView = findViewById(R.id.transaction_history);//Transaction History
        redemptionCodeView = findViewById(R.id.redemption_code);//Redemption Code
        privacyView = findViewById(R.id.privacy);
        termsServiceView = findViewById(R.id.terms_service);
        eventList = findViewById(R.id.event_list);

        // These three entries are shown only when the flag is set; otherwise they keep their
        // visibility from the layout.
        if (UserInfoUtils.getIsJump()) {
            transactionHistoryView.setVisibility(View.VISIBLE);
            subscriptionView.setVisibility(View.VISIBLE);
            redemptionCodeView.setVisibility(View.VISIBLE);
        }

        eventState = findViewById(R.id.event_state);
        ((TextView) findViewById(R.id.textview_contact_us)).setText(UserInfoUtils.getContactEmail());
        // ACTION_SENDTO with a mailto URI offers only mail apps; the catch keeps the screen alive
        // when no app can handle it.
        findViewById(R.id.textview_contact_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + UserInfoUtils.getContactEmail()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        signOutView = findViewById(R.id.sign_out);//Sign out
        editIconView = findViewById(R.id.iv_edit);
        userInfoParent = findViewById(R.id.user_info_parent);
        avatarView = findViewById(R.id.iv_avatar);
        // Without a token the screen closes before the avatar load and click wiring; onResume
        // checks the token again, so it also skips its refresh.
        if(UserInfoUtils.getToken().isEmpty()){
            finish();
            return;
        }
        ImageLoader.getInstance().loadWithPlaceholder(avatarView, UserInfoUtils.getUserInfo().getUserInfo().getAvatar(), R.drawable.me_sign_icon, this);
        // Registers this activity as the one click handler for every listed view, which onClick
        // then dispatches by view id.
        setClickListeners(editIconView, favoritesView, subscriptionView, transactionHistoryView, redemptionCodeView, eventList, signOutView, recordingView, userInfoParent, myDownloadView, avatarView, privacyView, termsServiceView);
    }

    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Builds options matching a default sign-in with email, then signs out; the returned Task is
     * not awaited, so this returns before sign-out finishes.
     */
    public final void signOutGoogle() {
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignIn.getClient(getAppContext(), googleSignInOptions).signOut();
    }

    /**
     * Logs out of Facebook only when a current access token exists, clears all stored user data,
     * then opens HomeActivity and finishes this screen.
     */
    public final void logoutUser() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        UserInfoUtils.clearAllData();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    /**
     * Null views are skipped, so an id missing from the layout does not throw here.
     */
    public void setClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public final void observeEventState() {
        // Bound to this activity's lifecycle, so updates arrive only while it is started and stop
        // after destroy.
        eventModel.getExistNewLiveData().observe(this, this::updateEventState);
    }

    private void updateEventState(EventExistNew isExist) {
        // An effective result shows the badge; otherwise GONE hides it and frees its layout space.
        if (isExist.isEffective()) {
            eventState.setVisibility(View.VISIBLE);
        } else {
            eventState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With EXTRA_OUTPUT set, the camera writes into photoFile instead of returning the image
        // in data, so data is not read here.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (!photoFile.getAbsolutePath().isEmpty() && !photoFile.getAbsolutePath().isEmpty()) {
                // Order: save the path to preferences, hand it to the presenter, then show it with
                // Glide straight from the file.
                PreferenceUtils.saveAvatarPath(photoFile.getPath());
                presenter.updateAvatar(photoFile.getPath());
                Glide.with(this)
                        .load(photoFile.getPath())
                        .into(avatarView);

            }
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            try {
                // data.getData() is the picked image's content URI, and FileUtil.getPath turns it
                // into a file path; any exception, including a null intent, is only printed and
                // the avatar stays unchanged.
                String path = FileUtil.getPath(this, data.getData());
                PreferenceUtils.saveAvatarPath(path);
                presenter.updateAvatar(path);
                ImageLoader.getInstance().load(avatarView, path, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for branches that open a dialog or request a link, so only navigation
        // branches start an activity at the end.
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.favorites) {
            intent = new Intent(this, FavouritesActivity.class);
        } else if (id == R.id.ll_record_parent || id == R.id.recording) {
            intent = new Intent(this, HistoryActivity.class);
        } else if (id == R.id.subscription) {//Subscription
            intent = new Intent(this, SubscriptionActivity.class);
        } else if (id == R.id.transaction_history) {
            intent = new Intent(this, PurchaseHistoryActivity.class);
        } else if (id == R.id.redemption_code) {
            intent = new Intent(this, RedeemCodeActivity.class);
        } else if (id == R.id.my_download) {
            intent = new Intent(this, DownloadActivity.class);
        } else if (id == R.id.sign_out) {//Sign out
            // A new dialog is made on each tap and kept in the field so onDestroy, the cancel
            // handler and onTick can release it.
            signOutDialog = new SignoutDialog(this);
            signOutDialog
                    .setListener(this)
                    .setMessage(getString(R.string.sign_out_message))
                    .show();
        } else if (id == R.id.user_info_parent || id == R.id.iv_edit) {
            intent = new Intent(this, AccountActivity.class);
        } else if (id == R.id.iv_avatar) {
            PortraitChooseDialog dialog = new PortraitChooseDialog(this);
            dialog.setonButtonClickListener(new PortraitChooseDialog.PortraitChooseListener() {
                @Override
                public void onTakePhoto() {
                    //拍照
                    File path = new File(Constant.Companion.getIMG());
                    // Creates the image directory if missing; the mkdirs result is not checked.
                    if (!path.exists())
                        path.mkdirs();
                    // The name is the directory plus "/IMG_", a timestamp and ".jpg", so each
                    // capture gets a separate file.
                    String fileName = path.getPath() + "/IMG_" + DateUtils2.currentDateTimeFileName() + ".jpg";
                    photoFile = new File(fileName);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Below API 23 a file URI is passed directly; from 23 up a FileProvider
                    // content URI with authority packageName + ".provider" is used and the read
                    // grant is added, since file URIs handed to other apps throw from API 24.
                    if (Build.VERSION.SDK_INT < 23) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        Uri uri = FileProvider.getUriForFile(PersonalCenterActivity.this, (getApplicationInfo().packageName + ".provider"), photoFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }

                @Override
                public void onChoosePhoto() {
                    // Opens a picker limited to images; the chosen URI comes back under
                    // REQUEST_CHOOSE_PHOTO.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
                }
            });
            dialog.show();
        } else if (id == R.id.event_list) {
            intent = new Intent(this, EventListActivity.class);
        }else if(id == R.id.privacy){
            // Nothing opens here; the link is fetched through LinkUtils and shown by
            // privacyListener or termsListener.
            LinkUtils.requestPrivacy(privacyListener);
        }else if(id == R.id.terms_service){
            LinkUtils.requestTerms(termsListener);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Opens the terms URL in WebActivity with the terms title; an empty URL or a failure is
     * ignored, so the tap then does nothing visible.
     */
    public final LinkUtils.Callback termsListener = new LinkUtils.Callback() {
        @Override
        public void onSuccess(String url) {
            if (!url.isEmpty()) {
                Intent intent = new Intent(PersonalCenterActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url_address", url);
                bundle.putString("title", getString(R.string.setting_about_terms_service));
                bundle.putBoolean("url", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        @Override
        public void onFailure() {
        }
    };

    /**
     * Same flow as termsListener, differing only in the title string.
     */
    public final LinkUtils.Callback privacyListener = new LinkUtils.Callback() {
        @Override
        public void onSuccess(String url) {
            if (!url.isEmpty()) {
                Intent intent = new Intent(PersonalCenterActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url_address", url);
                bundle.putString("title", getString(R.string.setting_about_privacy));
                bundle.putBoolean("url", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        @Override
        public void onFailure() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path written by onSaveInstanceState, so a camera result delivered
        // after recreation still finds the file.
        String savedPhotoPath = savedInstanceState != null ? savedInstanceState.getString("photo_file_path") : null;
        if (savedPhotoPath != null) {
            photoFile = new File(savedPhotoPath);
        }
        initViews2();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only while a capture path exists; the key matches the one read in onCreate.
        if (photoFile != null) {
            outState.putString("photo_file_path", photoFile.getPath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if sign-out was tapped.
        if (signOutDialog != null)
            signOutDialog.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile edits made in AccountActivity show on return. The
        // nickname is preferred and name is the fallback when it is empty; the email row is hidden
        // when the email is empty.
        if(!UserInfoUtils.getToken().isEmpty()){
            eventModel.isExistNewEvent();
            LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
            if (!userInfo.getNickName().isEmpty()) {
                usernameView.setText(userInfo.getNickName());
            } else {
                usernameView.setText(userInfo.getName());
            }
            if (!userInfo.getEmail().isEmpty()) {
                emailView.setVisibility(View.VISIBLE);
                emailView.setText(userInfo.getEmail());
            } else {
                emailView.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadWithPlaceholder(avatarView, UserInfoUtils.getUserInfo().getUserInfo().getAvatar(), R.drawable.me_sign_icon, this);
        }
    }


    @Override
    public void onDialogCancelClick(View view) {
        // Cancel only releases the dialog; the session and stored data stay.
        signOutDialog.release();
    }

    @Override
    public void onDialogOkClick(View view) {
        // Sign out is completed in onTick, once the server has ended the session.
        presenter.logout();
    }

    @Override
    public void onTick() {
        signOutDialog.release();
        logoutUser();
        signOutGoogle();
        signOutFacebook();
        PreferenceUtils.clearAvatarPath();
    }
}
