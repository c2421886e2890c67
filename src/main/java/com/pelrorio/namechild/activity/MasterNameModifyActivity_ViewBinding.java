/*
 * Binds the requirement-editing screen of MasterNameModifyActivity. The constructor writes six
 * view fields straight into the activity, adds a text watcher that forwards each edit of the
 * requirement box, and adds debounced clicks for the next-step and back icons. unbind nulls those
 * activity fields, removes the watcher and clears the click listeners. Until unbind runs, the
 * activity's handlers can fire from either user input or typing.
 */
package com.pelrorio.namechild.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MasterNameModifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind. A second unbind sees null and throws.
     */
    private MasterNameModifyActivity target;

    private View etModifyRequirementView;
    /**
     * Kept so that unbind can pass this exact instance to removeTextChangedListener. A listener is
     * removed only when the same object is passed back, so losing this reference would leave the
     * watcher calling the activity.
     */
    private TextWatcher requirementTextWatcher;
    private View btnNextStepView;
    private View ivLeftView;


    @UiThread
    public MasterNameModifyActivity_ViewBinding(MasterNameModifyActivity target) {
        // Searches the whole decor view, so these ids must exist somewhere in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterNameModifyActivity_ViewBinding(final MasterNameModifyActivity target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the field and the watcher. The description names both uses,
        // so a missing id reports each of them in the exception.
        View view = Utils.findRequiredView(source, R.id.et_modify_requirement, "field 'etModifyRequirement' and method 'onRequestChanged'");
        // castView checks that the found view really is an EditText before it is stored, and
        // throws otherwise.
        target.etModifyRequirement = Utils.castView(view, R.id.et_modify_requirement, "field 'etModifyRequirement'", EditText.class);
        this.etModifyRequirementView = view;
        // Only onTextChanged forwards, passing the new text, start index, replaced length and
        // inserted length unchanged. The before and after callbacks do nothing, so the activity
        // sees each edit exactly once.
        this.requirementTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onRequestChanged(p0, p1, p2, p3);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView)view).addTextChangedListener(this.requirementTextWatcher);
        // Plain field bindings with no listener. The activity reads and writes these views itself.
        target.etCustomName0 = Utils.findRequiredViewAsType(source, R.id.et_custom_name_0, "field 'etCustomName0'", EditText.class);
        target.etCustomName1 = Utils.findRequiredViewAsType(source, R.id.et_custom_name_1, "field 'etCustomName1'", EditText.class);
        target.tvCharLength = Utils.findRequiredViewAsType(source, R.id.tv_char_length, "field 'tvCharLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onCommitModifyRequirement'");
        this.btnNextStepView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap calls onCommitModifyRequirement once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitModifyRequirement();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onBack'");
        this.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        MasterNameModifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call to unbind is rejected even if the rest of this
            // block fails.
            this.target = null;
            // Nulling the activity's fields lets the views go once the activity is done. Code that
            // touches these fields after unbind will see null.
            target.progressBar = null;
            target.tvTitle = null;
            target.etModifyRequirement = null;
            target.etCustomName0 = null;
            target.etCustomName1 = null;
            target.tvCharLength = null;
            ((TextView)this.etModifyRequirementView).removeTextChangedListener(this.requirementTextWatcher);
            this.requirementTextWatcher = null;
            this.etModifyRequirementView = null;
            this.btnNextStepView.setOnClickListener(null);
            this.btnNextStepView = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
        }
    }
}
