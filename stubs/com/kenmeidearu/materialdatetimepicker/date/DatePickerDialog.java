/*
 * Stand-in for the date and time picker library the screens were written against, which no
 * registry here serves. It keeps the members the screens call and shows the platform's date
 * picker, then, unless it is in date-only mode, the platform's time picker.
 */
package com.kenmeidearu.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second);
    }

    private OnDateSetListener listener;
    private int year, monthOfYear, dayOfMonth, hourOfDay, minute;
    private boolean is24HourMode;
    private boolean dateOnly;
    private Calendar maxDate;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, boolean is24HourMode) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    public void dateOnly(boolean dateOnly) {
        this.dateOnly = dateOnly;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this, year, monthOfYear, dayOfMonth);
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, final int pickedYear, final int pickedMonth, final int pickedDay) {
        if (dateOnly) {
            listener.onDateSet(this, pickedYear, pickedMonth, pickedDay, hourOfDay, minute, 0);
            return;
        }
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int pickedHour, int pickedMinute) {
                listener.onDateSet(DatePickerDialog.this, pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute, 0);
            }
        }, hourOfDay, minute, is24HourMode).show();
    }
}
