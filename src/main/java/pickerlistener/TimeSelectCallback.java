package pickerlistener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date confirmed in a DatePickerBuilder picker.
 */
public interface TimeSelectCallback {
    /**
     * date is the picked moment; v is the view the picker passes along with it.
     */
    void onTimeSelect(Date date, View v);
}
