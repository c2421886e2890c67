/*
 * Builds one character column in code. The constructor sets vertical orientation and side padding,
 * inflates its layout into itself and binds the four TextViews with ButterKnife. After that, bind
 * fills them from a CharUnit. MasterResultNamesLayout creates one per character.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterResultResponse;

/**
 * One character of a designed name: pinyin, character, five element and strokes.
 */
public class MasterNameCharUnitLayout extends LinearLayout {
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.tv_char)
    TextView tvChar;
    @BindView(R.id.tv_five_element)
    TextView tvFiveElement;
    @BindView(R.id.tv_strokes_count)
    TextView tvStrokesCount;

    public MasterNameCharUnitLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // A small gap between the units of a name.
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        // The gap is 4 dp in pixels; at density 3.0 that is 12 px on each side.
        setPadding(gap, 0, gap, 0);
        inflate(context, R.layout.layout_master_name_char_unit, this);
        // Binding has to follow inflate, since the bound views only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
    }

    public void bind(MasterResultResponse.CharUnit unit) {
        tvPinyin.setText(unit.getPinyin());
        tvChar.setText(unit.getCharacter());
        tvFiveElement.setText(unit.getElement());
        // The stroke count is formatted into the strokes_count string resource rather than set as
        // a bare number.
        tvStrokesCount.setText(getContext().getString(R.string.strokes_count, unit.getStrokes()));
    }
}
