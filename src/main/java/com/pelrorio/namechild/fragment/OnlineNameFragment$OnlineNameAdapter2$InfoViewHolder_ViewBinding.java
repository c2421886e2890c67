/*
 * Fills the text and image fields of the name-info holder from the inflated layout, and wires a
 * tap on the info panel to the holder's setBabyInfo. All field lookups come first and the listener
 * is attached last. unbind clears the fields, then detaches the listener, and may run only once.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.fragment.OnlineNameFragment.OnlineNameAdapter2.InfoViewHolder;

public class OnlineNameFragment$OnlineNameAdapter2$InfoViewHolder_ViewBinding implements Unbinder {
    private InfoViewHolder target;

    /**
     * The only reference to the tappable panel, because the holder has no field for it. unbind
     * needs it to remove the listener.
     */
    private View viewBabyInfoShow;

    @UiThread
    public OnlineNameFragment$OnlineNameAdapter2$InfoViewHolder_ViewBinding(final InfoViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if its id is missing or the view has a
        // different type. The baby_info_show layout must define all ten of these ids plus
        // vg_baby_info_show.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.mSignView = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignView'", TextView.class);
        target.mBirthdayView = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mBirthdayView'", TextView.class);
        target.mYearView = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYearView'", TextView.class);
        target.mMonthView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthView'", TextView.class);
        target.mDayView = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayView'", TextView.class);
        target.mHourView = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mHourView'", TextView.class);
        target.mWeightView = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeightView'", TextView.class);
        target.mBabyView = Utils.findRequiredViewAsType(source, R.id.iv_baby, "field 'mBabyView'", ImageView.class);
        target.mFlagView = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mFlagView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.vg_baby_info_show, "method 'setBabyInfo'");
        viewBabyInfoShow = view;
        // The debounced listener calls setBabyInfo and ignores taps that follow too closely, so
        // the editor is not started twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBabyInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoViewHolder target = this.target;
        // A null target means bindings were already cleared, and throwing here stops a double
        // unbind from touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mSignView = null;
        target.mBirthdayView = null;
        target.mYearView = null;
        target.mMonthView = null;
        target.mDayView = null;
        target.mHourView = null;
        target.mWeightView = null;
        target.mBabyView = null;
        target.mFlagView = null;

        viewBabyInfoShow.setOnClickListener(null);
        viewBabyInfoShow = null;
    }
}
