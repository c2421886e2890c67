/*
 * Finds the checkbox image and discount text of a select-all layout by id, stores them in its
 * fields, and nulls them on unbind.
 */
package com.pelrorio.namechild.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class SelectAllLayout_ViewBinding implements Unbinder {
  private SelectAllLayout target;

  @UiThread
  public SelectAllLayout_ViewBinding(SelectAllLayout target) {
    // Searches within the layout itself, so reusing the iv_cb_selector id in other layouts does
    // not clash.
    this(target, target);
  }

  @UiThread
  public SelectAllLayout_ViewBinding(SelectAllLayout target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.ivCbSelector = Utils.findRequiredViewAsType(source, R.id.iv_cb_selector, "field 'ivCbSelector'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAllLayout target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCbSelector = null;
    target.tvDiscount = null;
  }
}
