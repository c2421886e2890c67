/*
 * Looks up the dialog helper's date and time pickers by id inside a given view, assigns them to
 * its fields, and nulls them again on unbind. Only a two-argument constructor exists, so the
 * caller always supplies the view to search.
 */
package com.pelrorio.namechild.utils;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class DataTimePickerDialogUtil_ViewBinding implements Unbinder {
  private DataTimePickerDialogUtil target;

  @UiThread
  public DataTimePickerDialogUtil_ViewBinding(DataTimePickerDialogUtil target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTimePickerDialogUtil target = this.target;
    // unbind works once; a second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.timePicker = null;
  }
}
