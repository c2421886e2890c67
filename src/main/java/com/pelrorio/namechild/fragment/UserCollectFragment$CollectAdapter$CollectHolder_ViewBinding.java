/*
 * Wires one row holder of the collection list: the constructor finds the row's name text into
 * nameView and sets a debounced click listener on iv_collection that calls onCollect, and unbind
 * undoes both, once only.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class UserCollectFragment$CollectAdapter$CollectHolder_ViewBinding implements Unbinder {
  private UserCollectFragment.CollectAdapter.CollectHolder target;

  private View viewCollection;

  @UiThread
  public UserCollectFragment$CollectAdapter$CollectHolder_ViewBinding(
      final UserCollectFragment.CollectAdapter.CollectHolder target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_entry_name, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "method 'onCollect'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollect(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectFragment.CollectAdapter.CollectHolder target = this.target;
    // A second unbind call fails here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;

    // The listener holds the constructor's target parameter, so it must be detached; nulling the
    // field alone would not stop clicks reaching the holder.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
  }
}
