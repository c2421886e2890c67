/*
 * Finds the one LinearLayout that holds character units and stores it in the names layout's field,
 * then nulls it on unbind.
 */
package com.pelrorio.namechild.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MasterResultNamesLayout_ViewBinding implements Unbinder {
  private MasterResultNamesLayout target;

  @UiThread
  public MasterResultNamesLayout_ViewBinding(MasterResultNamesLayout target) {
    // Uses the names layout as its own search root.
    this(target, target);
  }

  @UiThread
  public MasterResultNamesLayout_ViewBinding(MasterResultNamesLayout target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout.
    target.llCharUnitsContainer = Utils.findRequiredViewAsType(source, R.id.ll_char_units_container, "field 'llCharUnitsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterResultNamesLayout target = this.target;
    // Only the first unbind passes; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCharUnitsContainer = null;
  }
}
