/*
 * Binds the single title view of a group header row to its holder by id, and clears it again on
 * unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.fragment.OnlineNameFragment.OnlineNameAdapter2.HeaderViewHolder;

public class OnlineNameFragment$OnlineNameAdapter2$HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    @UiThread
    public OnlineNameFragment$OnlineNameAdapter2$HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // Throws if tv_group_head is missing or is not a TextView. Both item_entry_head and
        // item_entry_group, which the adapter inflates for this holder, must therefore contain
        // that id.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_group_head, "field 'nameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
    }
}
