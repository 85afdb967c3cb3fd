/*
 * Collects options through chained setters and builds a platform DatePickerDialog from them in
 * build. The start date, the title and both button texts go straight into the dialog. The three
 * colours apply only if one of their setters was called, and only once the dialog is shown.
 * Confirming turns the picked year, month and day into a local-midnight Date and passes it, with
 * the picker view, to the callback.
 */
package pickerbuilder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import java.util.Calendar;
import java.util.GregorianCalendar;

import pickerlistener.TimeSelectCallback;

/**
 * Builds a date picker dialog that hands the confirmed day to a TimeSelectCallback. The platform
 * picker draws its own year, month and day wheels, so the wheel styling (fields, labels, text
 * sizes and colours, line spacing) is kept but not drawn.
 */
public class DatePickerBuilder {
    private final Context context;
    private final TimeSelectCallback callback;
    /**
     * Defaults to now, so without setDate the picker opens on today.
     */
    private Calendar date = Calendar.getInstance();
    private String titleText = "";
    private String submitText;
    private String cancelText;
    private int submitColor;
    private int cancelColor;
    private int bgColor;
    private boolean hasColors;
    private boolean[] shownFields;
    private String[] labels;
    private int contentTextSize;
    private int titleBgColor;
    private int outerTextColor;
    private int centerTextColor;
    private float lineSpacing;

    public DatePickerBuilder(Context context, TimeSelectCallback callback) {
        this.context = context;
        this.callback = callback;
        // By default the buttons use the platform's own OK and Cancel strings.
        submitText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public DatePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public DatePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DatePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        hasColors = true;
        return this;
    }

    public DatePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        hasColors = true;
        return this;
    }

    public DatePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        hasColors = true;
        return this;
    }

    public DatePickerBuilder setShownFields(boolean[] shownFields) {
        this.shownFields = shownFields;
        return this;
    }

    public DatePickerBuilder setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        // Six labels, in order: year, month, day, hours, minutes, seconds.
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public DatePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public DatePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public DatePickerBuilder setOuterTextColor(int outerTextColor) {
        this.outerTextColor = outerTextColor;
        return this;
    }

    public DatePickerBuilder setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        return this;
    }

    public DatePickerBuilder setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public DatePickerDialog build() {
        // The picker, Calendar.MONTH and GregorianCalendar all count months from 0, so values pass
        // through unchanged; for example, 5 March is month 2 at each step.
        DatePickerDialog dialog = new DatePickerDialog(context,
                (view, year, month, day) -> callback.onTimeSelect(new GregorianCalendar(year, month, day).getTime(), view),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(titleText);
        // Passing the dialog itself keeps DatePickerDialog's own positive-click handling, which
        // delivers the date; only the button text changes.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        // The negative button cancels the dialog without calling the date callback.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> d.cancel());
        // Any one colour setter turns all three colours on. For example, calling only
        // setSubmitColor leaves bgColor and cancelColor at 0, so the background and cancel text
        // use colour 0, which is fully transparent.
        if (hasColors) {
            // The window background and the buttons are set in the show listener, since the
            // buttons exist only after the dialog is shown.
            dialog.setOnShowListener(d -> {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));
                Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                submit.setTextColor(submitColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
            });
        }
        return dialog;
    }
}
