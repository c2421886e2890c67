/*
 * Finds a meta item's names layout, detail text and two image views by id and stores them in its
 * fields, then nulls them on unbind. The one-argument constructor searches the item layout itself.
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

public class MasterResultMetaItemLayout_ViewBinding implements Unbinder {
  private MasterResultMetaItemLayout target;

  @UiThread
  public MasterResultMetaItemLayout_ViewBinding(MasterResultMetaItemLayout target) {
    // The item serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public MasterResultMetaItemLayout_ViewBinding(MasterResultMetaItemLayout target, View source) {
    this.target = target;

    // nameLayout must be a MasterResultNamesLayout; a plain ViewGroup here makes the lookup throw.
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", MasterResultNamesLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // The two image lookups require ImageView instances; a missing id or wrong type throws and
    // leaves later fields unassigned.
    target.ivChargeTag = Utils.findRequiredViewAsType(source, R.id.iv_charge_tag, "field 'ivChargeTag'", ImageView.class);
    target.ivChargeRecommend = Utils.findRequiredViewAsType(source, R.id.iv_charge_recommend, "field 'ivChargeRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterResultMetaItemLayout target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLayout = null;
    target.tvDetail = null;
    target.ivChargeTag = null;
    target.ivChargeRecommend = null;
  }
}
