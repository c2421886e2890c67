/*
 * Finds a product item's two text views and two image views by id, stores them in its fields, and
 * nulls them on unbind. The one-argument constructor searches the item layout itself, so these ids
 * only need to be unique within that item.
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

public class PayProductItemLayout_ViewBinding implements Unbinder {
  private PayProductItemLayout target;

  @UiThread
  public PayProductItemLayout_ViewBinding(PayProductItemLayout target) {
    // The product item is its own search root.
    this(target, target);
  }

  @UiThread
  public PayProductItemLayout_ViewBinding(PayProductItemLayout target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field.
    target.tvItemProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_product_title, "field 'tvItemProductTitle'", TextView.class);
    target.tvItemProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_product_desc, "field 'tvItemProductDesc'", TextView.class);
    target.ivFire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'ivFire'", ImageView.class);
    target.ivCbSelector = Utils.findRequiredViewAsType(source, R.id.iv_cb_selector, "field 'ivCbSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayProductItemLayout target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemProductTitle = null;
    target.tvItemProductDesc = null;
    target.ivFire = null;
    target.ivCbSelector = null;
  }
}
