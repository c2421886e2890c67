/*
 * Inflates a container and, on each bind, rebuilds its children from the name's character list,
 * one new MasterNameCharUnitLayout per character in list order.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterResultResponse;

/**
 * A designed name, one MasterNameCharUnitLayout per character.
 */
public class MasterResultNamesLayout extends LinearLayout {
    @BindView(R.id.ll_char_units_container)
    LinearLayout llCharUnitsContainer;

    public MasterResultNamesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_master_result_names, this);
        ButterKnife.bind(this);
    }

    public void bind(MasterResultResponse.MasterNameBean name) {
        // Clearing first keeps a rebind from adding to the previous name's characters; views are
        // not reused, so each bind creates fresh children.
        llCharUnitsContainer.removeAllViews();
        // A name with no characters leaves the container empty.
        for (MasterResultResponse.CharUnit unit : name.getChars()) {
            MasterNameCharUnitLayout unitLayout = new MasterNameCharUnitLayout(getContext());
            unitLayout.bind(unit);
            llCharUnitsContainer.addView(unitLayout);
        }
    }
}
