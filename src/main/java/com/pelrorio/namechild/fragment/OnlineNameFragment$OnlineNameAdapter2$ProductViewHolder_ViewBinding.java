/*
 * Looks up a product tile's name text and icon image by id and stores both on the holder. unbind
 * nulls them again. A second unbind throws, because the target has already been cleared.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.fragment.OnlineNameFragment.OnlineNameAdapter2.ProductViewHolder;

public class OnlineNameFragment$OnlineNameAdapter2$ProductViewHolder_ViewBinding implements Unbinder {
    private ProductViewHolder target;

    @UiThread
    public OnlineNameFragment$OnlineNameAdapter2$ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_entry_name, "field 'nameView'", TextView.class);
        // Requires sdv_main_entry to be a SimpleDraweeView, because applyProduct sets its aspect
        // ratio and loads the icon through setImageURI. A plain ImageView with this id would fail
        // the type check when the row is created.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.sdv_main_entry, "field 'iconView'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.iconView = null;
    }
}
