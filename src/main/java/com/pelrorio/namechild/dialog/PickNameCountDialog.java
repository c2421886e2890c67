/*
 * Shows a two-choice dialog for how many characters the given name should have. A tap on either
 * option reports 1 or 2 to the registered listener and then closes the dialog. initView passes
 * both option views to the base class's setOnClickListener, and onClick tells them apart by view
 * id.
 */
package com.pelrorio.namechild.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.namechild.R;

/**
 * 选择姓名的长度
 */

public class PickNameCountDialog extends BaseCustomerDialog {

    private TextView mSizeOneTv;
    private TextView mSizeTwoTv;
    /**
     * Optional; when it is null, a tap still closes the dialog but reports no size.
     */
    private OnNameSizeSetListener mListener;

    public PickNameCountDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * The listener is read only at click time, so it can be set before or after the dialog is
     * shown.
     */
    public void setOnNameSizeSetListener(OnNameSizeSetListener listener) {
        mListener = listener;
    }
    @Override
    protected int setLayoutViewId() {
        return R.layout.dialog_select_name_count;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mSizeOneTv = findViewById(R.id.tv_name_size_one);
        mSizeTwoTv = findViewById(R.id.tv_name_size_two);

        setOnClickListener(mSizeOneTv,mSizeTwoTv);
    }

    @Override
    protected void attachData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name_size_one:
                if(mListener !=null){
                    mListener.onNameSizeSet(1);
                }
                // The dialog is dismissed whether or not a listener was notified.
                dismiss();
                break;
            case R.id.tv_name_size_two:
                if(mListener !=null){
                    mListener.onNameSizeSet(2);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the chosen length; this dialog only ever passes 1 or 2.
     */
    public interface OnNameSizeSetListener {
        void onNameSizeSet(int size);
    }
}
