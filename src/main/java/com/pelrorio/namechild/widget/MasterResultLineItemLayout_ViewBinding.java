/*
 * Connects a result line layout to its left and right meta item views, found by id, and
 * disconnects them on unbind. With one argument, the layout itself is searched.
 */
package com.pelrorio.namechild.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MasterResultLineItemLayout_ViewBinding implements Unbinder {
  private MasterResultLineItemLayout target;

  @UiThread
  public MasterResultLineItemLayout_ViewBinding(MasterResultLineItemLayout target) {
    // Searches inside the line layout itself.
    this(target, target);
  }

  @UiThread
  public MasterResultLineItemLayout_ViewBinding(MasterResultLineItemLayout target, View source) {
    this.target = target;

    // Both views must be MasterResultMetaItemLayout instances, or the lookup throws and names the
    // field.
    target.metaItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_item_left, "field 'metaItemLeft'", MasterResultMetaItemLayout.class);
    target.metaItemRight = Utils.findRequiredViewAsType(source, R.id.meta_item_right, "field 'metaItemRight'", MasterResultMetaItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterResultLineItemLayout target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metaItemLeft = null;
    target.metaItemRight = null;
  }
}
