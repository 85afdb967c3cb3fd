/*
 * Shows the logged-in user's profile and lets the user edit nickname, birthday and gender, which
 * are saved together, while phone and email are changed in separate editor screens. initWidgets
 * must run before initData and initListeners, because both use the views it looks up. Edits
 * collect in newNickName, birthdayText and isMale. onSaveClick hands them to UpdateInfoTask, which
 * sends them off the main thread and, on success, writes them into the stored user info and closes
 * the page. The stored user info is the reference for phone and email: their watchers show a send
 * button only for a valid value that differs from it.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.LoginUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

import api.signing.ToastUtil;
import app.account.dialog.GenderDialog;
import pickerbuilder.DatePickerBuilder;
import util.DurationFormatter;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Edit Info Page.
 */

public class EditInfoActivity extends AutoBaseActivity {

    public TextView titleView3, sexLabel, nickNameLabel, phoneLabel, emailLabel, birthdayLabel;
    public View backView, sexContainer, nickNameContainer, phoneContainer, emailContainer, birthdayContainer;
    public EditText sexEdit, nickNameEdit, phoneEdit, emailEdit, birthdayEdit;

    public String spareText1 = "";
    public String spareText2 = "";
    public String spareText3 = "";
    /**
     * birthdayText holds the birthday as a decimal string of milliseconds. It is divided by 1000
     * before it is sent and saved, so it must parse as a long.
     */
    public String newNickName, birthdayText;
    /**
     * True only when the stored sex code is "1"; it is saved back as code 1 for true and 2 for
     * false.
     */
    public boolean isMale;
    public TextView emailButton, phoneButton, saveButton;
    /**
     * Set when the intent has a non-empty contentId extra. It makes onPhoneClick close this page
     * after starting the phone editor.
     */
    public boolean launchedWithContent;

    @Override
    public int getLayoutId() {
        return R.layout.me_main_edit_profile_layout;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initWidgets() {
        titleView3 = (TextView) findViewById(R.id.base_title);
        backView = findViewById(R.id.iv_back);

        nickNameContainer = findViewById(R.id.edit_info_user_name);
        nickNameLabel = (TextView) nickNameContainer.findViewById(R.id.tv_title);
        nickNameEdit = (EditText) nickNameContainer.findViewById(R.id.edit_value);

        emailContainer = findViewById(R.id.edit_info_email);
        emailLabel = (TextView) emailContainer.findViewById(R.id.tv_title);
        emailEdit = (EditText) emailContainer.findViewById(R.id.edit_value);
        emailButton = (TextView) emailContainer.findViewById(R.id.tv_post);

        phoneContainer = findViewById(R.id.edit_info_phone);
        phoneLabel = (TextView) phoneContainer.findViewById(R.id.tv_title);
        phoneEdit = (EditText) phoneContainer.findViewById(R.id.edit_value);
        phoneButton = (TextView) phoneContainer.findViewById(R.id.tv_post);

        birthdayContainer = findViewById(R.id.edit_info_birthday);
        birthdayLabel = (TextView) birthdayContainer.findViewById(R.id.tv_title);
        birthdayEdit = (EditText) birthdayContainer.findViewById(R.id.edit_value);

        sexContainer = findViewById(R.id.edit_info_sex);
        sexLabel = (TextView) sexContainer.findViewById(R.id.tv_title);
        sexEdit = (EditText) sexContainer.findViewById(R.id.edit_value);

        saveButton = (TextView) findViewById(R.id.btn_save);

        // Email and phone boxes take no focus or cursor, so a tap reaches their click listeners,
        // which open the editor screens instead of the keyboard.
        emailEdit.setCursorVisible(false);
        emailEdit.setFocusable(false);
        emailEdit.setFocusableInTouchMode(false);

        phoneEdit.setCursorVisible(false);
        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(false);
    }

    @Override
    public void initData() {
        String contentId = getIntent().getStringExtra("contentId");
        if (contentId != null && !contentId.isEmpty()) {
            launchedWithContent = true;
        }

        titleView3.setText(getString(R.string.edit_info_title));
        nickNameLabel.setText(getString(R.string.edit_info_nick_name));
        phoneLabel.setText(getString(R.string.edit_info_phone_number));
        emailLabel.setText(getString(R.string.edit_info_email_address));
        birthdayLabel.setText(getString(R.string.edit_info_date_of_birth));
        sexLabel.setText(getString(R.string.edit_info_gender));

        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        nickNameEdit.setText(userInfo.getNickName());
        newNickName = userInfo.getNickName();
        // The stored birthday is in seconds and is scaled to milliseconds here; for example,
        // 946684800 becomes "946684800000".
        birthdayText = String.valueOf(userInfo.getBirthday() * 1000L);
        if (!birthdayText.isEmpty()) {
            birthdayEdit.setText(DurationFormatter.formatTimestamp(birthdayText));
        }
        phoneEdit.setText(userInfo.getPhone());
        emailEdit.setText(userInfo.getEmail());
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Any code other than "1", including an empty one, is shown as female.
        isMale = userInfo.getSex().equals("1");
        if (isMale) {
            sexEdit.setText(getString(R.string.edit_info_male));
        } else {
            sexEdit.setText(getString(R.string.edit_info_female));
        }

        nickNameEdit.setSelection(nickNameEdit.length());

        // Birthday and gender come from dialogs, so these boxes are made non-focusable and never
        // take typed input.
        birthdayEdit.setCursorVisible(false);
        birthdayEdit.setFocusable(false);
        sexEdit.setCursorVisible(false);
        sexEdit.setFocusable(false);
    }

    @Override
    public void initListeners() {
        phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start EditPhoneActivity for result
                Intent editPhoneIntent = new Intent(EditInfoActivity.this, EditPhoneActivity.class);
                // The current phone number goes to the editor as the contentId extra.
                editPhoneIntent.putExtra("contentId", phoneEdit.getText().toString());
                startActivityForResult(editPhoneIntent, 4098);
            }
        });

        emailEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start EditEmailActivity for result
                Intent editEmailIntent = new Intent(EditInfoActivity.this, EditEmailActivity.class);
                editEmailIntent.putExtra("contentId", emailEdit.getText().toString());
                startActivityForResult(editEmailIntent, 4098);
            }
        });

        nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String newNickName = s.toString();
                // An empty box leaves newNickName unchanged, so clearing the field still saves the
                // last non-empty value; any other text, the stored nickname too, is what is saved.
                if (newNickName.length() > 0) {
                    EditInfoActivity.this.newNickName = newNickName;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newEmail = s.toString();
                LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
                // The button shows only for an address LoginUtils.isEmail accepts that differs
                // from the stored one. For example, typing the stored address back hides it again.
                if (LoginUtils.isEmail(newEmail) && !newEmail.equals(userInfo.getEmail())) {
                    emailButton.setVisibility(View.VISIBLE);
                } else if (emailButton.getVisibility() == View.VISIBLE) {
                    emailButton.setVisibility(View.GONE);
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPhone = s.toString();
                // The button shows only for a number LoginUtils.isHkPhone accepts that differs
                // from the stored phone. A rejected number hides it.
                if (LoginUtils.isHkPhone(newPhone)) {
                    LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
                    if (newPhone.equals(userInfo.getPhone())) {
                        phoneButton.setVisibility(View.GONE);
                    } else {
                        phoneButton.setVisibility(View.VISIBLE);
                    }
                } else if (phoneButton.getVisibility() == View.VISIBLE) {
                    phoneButton.setVisibility(View.GONE);
                }
            }
        });

        birthdayEdit.setOnClickListener(this::onBirthdayClick);

        sexEdit.setOnClickListener(this::onSexClick);

        phoneButton.setOnClickListener(this::onPhoneClick);

        saveButton.setOnClickListener(this::onSaveClick);

        emailButton.setOnClickListener(this::onEmailClick);

        backView.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads phone and email each time the page comes back to the front, so changes made in
        // the editor screens appear here. setText fires the watchers, which hide both send buttons
        // because the values now equal the stored ones.
        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        phoneEdit.setText(userInfo.getPhone());
        emailEdit.setText(userInfo.getEmail());
    }

    // Handle onActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result hides a button. Request code 4098 hides the email button; any
        // other code, such as 4097 from onPhoneClick, hides the phone button.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4098) {
                emailButton.setVisibility(View.GONE);
            } else {
                phoneButton.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSexClick(View v) {
        // Show gender selection dialog
        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        String currentSex = userInfo.getSex();
        // An empty stored code opens the dialog with male preselected.
        if (currentSex.isEmpty()) {
            currentSex = "1";
        }

        GenderDialog genderDialog = new GenderDialog(this);
        genderDialog.setMale(currentSex.equals("1"));
        // The dialog reports male as true; it is handed on as the label the handler compares.
        genderDialog.setGenderCallback(male -> {
            onGenderSelected(getString(male ? R.string.edit_info_male : R.string.edit_info_female));
            return kotlin.Unit.INSTANCE;
        });
        genderDialog.show();

    }

    private void onGenderSelected(String selectedSex) {
        // The choice is matched against the localized labels, so selectedSex must be one of the
        // two strings built in onSexClick.
        if (selectedSex.equals(getString(R.string.edit_info_male))) {
            // Handle male selection
            isMale = true;
            sexEdit.setText(getString(R.string.edit_info_male));
        } else {
            // Handle female selection
            isMale = false;
            sexEdit.setText(getString(R.string.edit_info_female));
        }
    }

    private void onPhoneClick(View v) {
        // Start EditPhoneActivity
        Intent editPhoneIntent = new Intent(EditInfoActivity.this, EditPhoneActivity.class);
        editPhoneIntent.putExtra("contentId", phoneEdit.getText().toString());
        startActivityForResult(editPhoneIntent, 4097);
        // When the page was opened with a contentId, it closes right after starting the phone
        // editor, so the result callback does not run here.
        if (launchedWithContent) {
            finish();
        }
    }

    private void onSaveClick(View v) {
        // Sends the current nickname, birthday and gender in the background. The page stays open
        // until onPostExecute handles the result.
        new UpdateInfoTask().execute();
    }

    /**
     * An inner task that reads and writes the activity's fields: it sends them in doInBackground,
     * then stores them in onPostExecute on the main thread.
     */
    public class UpdateInfoTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            // The call sends gender as 1 for male and 2 for female, the birthday in seconds and
            // the nickname, with every other argument an empty string.
            APIXMediaUser apiUser = new APIXMediaUser();
            // An empty birthday is sent as 0 seconds. Otherwise the milliseconds are divided by
            // 1000; for example, "946684800000" gives "946684800".
            if (birthdayText.isEmpty()) {
                birthdayText = "0";
            }
            // Convert birthday to seconds
            String birthdaySeconds = String.valueOf(Long.valueOf(birthdayText) / 1000L);
            // Update user info
            return apiUser.update("",
                    "",
                    "",
                    isMale ? 1 : 2,
                    birthdaySeconds,
                    "",
                    newNickName,
                    "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement elementReturn) {

            // Check if update is successful
            if (elementReturn != null && elementReturn.resultCode == 0) {

                // Update the stored user info
                LoginData loginData = UserInfoUtils.getUserInfo();
                // Runs only for resultCode 0. It writes the same seconds, nickname and sex code
                // into the stored info so later reads through UserInfoUtils see them, then closes
                // the page.
                loginData.getUserInfo().setBirthday(Long.valueOf(birthdayText) / 1000L);
                loginData.getUserInfo().setNickName(newNickName);
                loginData.getUserInfo().setSex(isMale ? "1" : "2");
                UserInfoUtils.saveUserInfo(loginData);

                EditInfoActivity.this.finish();

                super.onPostExecute(elementReturn);

            } else if (elementReturn != null) {
                // A non-zero code shows an error toast and keeps the page open with the edits. A
                // null result does nothing.
                ToastUtil.showErrorCode(elementReturn.resultCode, EditInfoActivity.this);
            }
        }
    }

    private void onEmailClick(View v) {
        // Start EditEmailActivity
        Intent editEmailIntent = new Intent(EditInfoActivity.this, EditEmailActivity.class);
        editEmailIntent.putExtra("contentId", emailEdit.getText().toString());
        startActivityForResult(editEmailIntent, 4098);
    }

    private void onBirthdayClick(View v) {
        // Show date picker dialog
        Calendar calendar = new GregorianCalendar();
        try {
            // If the box text cannot be parsed, the calendar keeps the current time, so the picker
            // opens on today.
            calendar.setTimeInMillis(DurationFormatter.parseMillis(birthdayEdit.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DatePickListener writes the chosen date back into the box and into birthdayText. Of the
        // six fields, only the first three are shown, and every label is empty.
        new DatePickerBuilder(this, new DatePickListener(this))
                .setCancelText(getString(R.string.dialog_cancel)).setShownFields(new boolean[]{true, true, true, false, false, false})
                .setSubmitText(getString(R.string.dialog_ok)).setContentTextSize(18).setTitleText("")
                .setDate(calendar)
                .setSubmitColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.splash_bg_color))
                .setOuterTextColor(getResources().getColor(R.color.skin_fourth_text_color))
                .setCancelColor(getResources().getColor(R.color.white))
                .setCenterTextColor(getResources().getColor(R.color.skin_main_text_color_news))
                .setLabels("", "", "", "", "", "")
                .setBgColor(getResources().getColor(R.color.splash_bg_color))
                .setLineSpacing(1.5f)
                .build()
                .show();
    }

    private void onBackClick(View v) {
        // Closes without sending anything, so unsaved nickname, birthday and gender edits are
        // dropped.
        EditInfoActivity.this.finish();
    }
}
