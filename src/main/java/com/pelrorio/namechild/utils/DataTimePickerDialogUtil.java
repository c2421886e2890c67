/*
 * Shows a dialog for picking a date and time, starting at the current moment, and writes the pick
 * as "yyyy-MM-dd HH:mm" into a caller's TextView when the positive button is pressed. showDialog
 * inflates the layout, binds the two pickers, seeds them and a BirthdayModel through initPickers,
 * builds the dialog, then calls onDateChanged once. After that, every change in either picker goes
 * through onDateChanged. It reads both pickers, refreshes the dialog title and dateText, and
 * copies the values into the BirthdayModel that getBirthday returns.
 */
package com.pelrorio.namechild.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.BirthdayModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DataTimePickerDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    /**
     * Assigned in showDialog. onDateChanged retitles it, so it must be non-null before any picker
     * callback runs.
     */
    private AlertDialog dialog;
    private Activity activity;
    /**
     * Last value formatted by onDateChanged, copied into the target TextView only by the positive
     * button.
     */
    private String dateText;
    /**
     * Initial title from initPickers. It is replaced by the formatted text once showDialog calls
     * onDateChanged.
     */
    private String title;
    /**
     * Null until ButterKnife.bind runs in showDialog. Each call rebinds both fields to freshly
     * inflated views.
     */
    @BindView(R.id.datepicker)
    public DatePicker datePicker;
    @BindView(R.id.timepicker)
    public TimePicker timePicker;

    public DataTimePickerDialogUtil(Activity activity) {
        this.activity = activity;
    }


    /**
     * Each call inflates a new layout and replaces dialog, so only the most recent dialog receives
     * title updates.
     */
    public AlertDialog showDialog(final TextView textView) {//通过布局填充器获取布局
        final ScrollView scrollView = (ScrollView) activity.getLayoutInflater()
                .inflate(R.layout.common_datetime, null);
        // Binding must come before initPickers, which dereferences both picker fields.
        ButterKnife.bind(this, scrollView);
        initPickers(datePicker, timePicker);//创建对话框并进行事件监听
        timePicker.setIs24HourView(true);
        // Attached only after initPickers, so its setCurrentHour and setCurrentMinute calls cannot
        // reach onTimeChanged before the new dialog exists.
        timePicker.setOnTimeChangedListener(this);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(scrollView)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {//当"确定"按钮被单击时，将日期与时间显示在文本框中，AlertDialog窗口消失
                                // The dialog closes by itself after this handler returns.
                                textView.setText(dateText);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {//当"取消"按钮被单击时，AlertDialog窗口消失

                            }
                        }).show();//注意：创建了窗口后，显示时间与当前时间为一致的
        // Placed after show() has assigned dialog, so setTitle has a target. The arguments are
        // ignored. This fills dateText even if the user changes nothing.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    /**
     * Null until initPickers has run. After that, the same instance keeps being updated by picker
     * changes.
     */
    public BirthdayModel getBirthday() {
        return birthday;
    }

    private BirthdayModel birthday;

    /**
     * Seeds both pickers and a new BirthdayModel from the current clock. Calendar.MONTH is
     * zero-based: March reads as 2, the picker gets the raw 2, and the title and birthday get 3.
     * Minutes are concatenated unpadded, so hour 9 and minute 5 give "9:5".
     */
    public void initPickers(final DatePicker datePicker, final TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        title = year + "年" + (month + 1) + "月" + day + "日 " + hour + ":" + min;
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        birthday = new BirthdayModel();
        birthday.setYear(year);
        birthday.setMonth(month + 1);
        birthday.setDay(day);
        birthday.setHour(hour);
        birthday.setMin(min);
    }


    /**
     * Ignores its parameters and rebuilds the selection from the pickers, which lets showDialog
     * and onTimeChanged call it with placeholder arguments.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds stay as getInstance set them. The minute-level format below
        // drops them.
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // HH and mm pad to two digits, so hour 9 and minute 5 show as "09:05".
        dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        dialog.setTitle(dateText);
        // birthday is null only if initPickers never ran. The month is shifted back to 1–12, as in
        // initPickers.
        if(birthday!=null){
            birthday.setYear(calendar.get(Calendar.YEAR));
            birthday.setMonth(calendar.get(Calendar.MONTH) + 1);
            birthday.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            birthday.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            birthday.setMin(calendar.get(Calendar.MINUTE));
        }



    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // A time change is handled exactly like a date change, since both values are read from the
        // pickers.
        onDateChanged(null, 0, 0, 0);
    }
}
