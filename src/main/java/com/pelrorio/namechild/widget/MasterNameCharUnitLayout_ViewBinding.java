/*
 * Finds four required TextViews by id inside a character unit layout and stores them in its
 * fields, then nulls those fields on unbind. The one-argument constructor searches the layout
 * itself. The two-argument one searches whatever view is passed, so the ids must exist under that
 * root.
 */
package com.pelrorio.namechild.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MasterNameCharUnitLayout_ViewBinding implements Unbinder {
  private MasterNameCharUnitLayout target;

  @UiThread
  public MasterNameCharUnitLayout_ViewBinding(MasterNameCharUnitLayout target) {
    // The layout acts as its own search root.
    this(target, target);
  }

  @UiThread
  public MasterNameCharUnitLayout_ViewBinding(MasterNameCharUnitLayout target, View source) {
    this.target = target;

    // A missing id or a non-TextView throws here, and the fields after it stay unassigned.
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
    target.tvFiveElement = Utils.findRequiredViewAsType(source, R.id.tv_five_element, "field 'tvFiveElement'", TextView.class);
    target.tvStrokesCount = Utils.findRequiredViewAsType(source, R.id.tv_strokes_count, "field 'tvStrokesCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterNameCharUnitLayout target = this.target;
    // target is cleared before the fields are, so any repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinyin = null;
    target.tvChar = null;
    target.tvFiveElement = null;
    target.tvStrokesCount = null;
  }
}
