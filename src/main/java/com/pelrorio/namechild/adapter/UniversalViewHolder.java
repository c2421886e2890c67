/*
 * Adds the older call names on top of ViewHolder: getSubView forwards to getView, and setTextColor
 * looks up a TextView by id and colours it.
 */
package com.pelrorio.namechild.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import recycler.ViewHolder;

/**
 * The older screens' row: the same holder under the names they use.
 */
public class UniversalViewHolder extends ViewHolder {
    public UniversalViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getSubView(int id) {
        return getView(id);
    }

    public void setTextColor(int id, int colorId) {
        // colorId is a colour resource id, not a colour value; ContextCompat resolves it against
        // the row's context before it is applied.
        this.<TextView>getView(id).setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
    }
}
