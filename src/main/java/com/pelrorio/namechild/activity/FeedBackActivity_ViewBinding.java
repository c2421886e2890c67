/*
 * Connects the feedback form. The feedback text, title, options list and checkbox are stored in
 * the activity, and four views get debounced click handlers. Only those four clickable views are
 * kept in private fields, because unbind needs them to remove the listeners; the other four are
 * just nulled in the activity.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View commitView;

    private View titleBackView;

    private View qaView;

    private View alwaysProblemView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException if the layout lacks an ID or holds a view
        // of another type.
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.rcvFeedbackOptions = Utils.findRequiredViewAsType(source, R.id.rcv_feedback_options, "field 'rcvFeedbackOptions'", RecyclerView.class);
        // The checkbox gets no listener here, and the ll_always_problem row handler below receives
        // no argument.
        target.cbIsAlwaysQuesion = Utils.findRequiredViewAsType(source, R.id.cb_is_always_question, "field 'cbIsAlwaysQuesion'", CheckBox.class);
        // A method-only binding: the view is not stored in the activity, only in commitView so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitFeedBack'");
        commitView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // posted to the main thread re-enables them. A fast double tap on btn_commit therefore
        // calls onCommitFeedBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCommitFeedBack();
            }
        });
        // iv_left is bound by method only here, so the activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onTitleBack'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTitleBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qa, "method 'onGotoQa'");
        qaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGotoQa();
            }
        });
        // The whole ll_always_problem row is the click target, not just the checkbox inside it.
        view = Utils.findRequiredView(source, R.id.ll_always_problem, "method 'onAlwaysProblemSwitch'");
        alwaysProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAlwaysProblemSwitch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns a second unbind into an IllegalStateException rather than a
        // NullPointerException on the nulled views below.
        this.target = null;

        target.etFeedback = null;
        target.tvLeftTitle = null;
        target.rcvFeedbackOptions = null;
        target.cbIsAlwaysQuesion = null;

        // Each listener is detached before the stored view is dropped, so the view no longer holds
        // a listener that captures the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        qaView.setOnClickListener(null);
        qaView = null;
        alwaysProblemView.setOnClickListener(null);
        alwaysProblemView = null;
    }
}
