/*
 * Finds three required TextViews of a base-info layout by id, stores them in its fields, and nulls
 * them on unbind. The one-argument constructor searches the layout itself.
 */
package com.pelrorio.namechild.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class NameBaseInfoLayout_ViewBinding implements Unbinder {
  private NameBaseInfoLayout target;

  @UiThread
  public NameBaseInfoLayout_ViewBinding(NameBaseInfoLayout target) {
    // Target and search root are the same view.
    this(target, target);
  }

  @UiThread
  public NameBaseInfoLayout_ViewBinding(NameBaseInfoLayout target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or not a TextView, stopping the
    // remaining assignments.
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    target.tvComplexName = Utils.findRequiredViewAsType(source, R.id.tv_complex_name, "field 'tvComplexName'", TextView.class);
    target.tvStrokes = Utils.findRequiredViewAsType(source, R.id.tv_strokes, "field 'tvStrokes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameBaseInfoLayout target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSimpleName = null;
    target.tvComplexName = null;
    target.tvStrokes = null;
  }
}
