/*
 * Connects UserFragment to its layout. The constructor looks up each bound view, stores it in the
 * fragment's field, and gives six menu rows debounced click listeners that call the matching
 * handler. The six view fields keep those rows so that unbind can detach their listeners after it
 * clears the fragment's view fields. unbind may be called only once, and a missing or wrongly
 * typed view makes the constructor throw.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrorio.namechild.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * These fields hold the clickable rows apart from the fragment's fields, because four of the six
   * rows (edit name info, focus, feedback, setting) have no field in UserFragment.
   */
  private View viewCollection;

  private View viewPraise;

  private View viewEditNameInfo;

  private View viewFocusWx;

  private View viewFeedback;

  private View viewSetting;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tvNameInfo'", TextView.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.ivHeaderUserCollection = Utils.findRequiredViewAsType(source, R.id.iv_header_user_collection, "field 'ivHeaderUserCollection'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.div1 = Utils.findRequiredView(source, R.id.div1, "field 'div1'");
    target.ivHeaderUserPraise = Utils.findRequiredViewAsType(source, R.id.iv_header_user_praise, "field 'ivHeaderUserPraise'", ImageView.class);
    target.ivArrowRight1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right1, "field 'ivArrowRight1'", ImageView.class);
    target.ivHeaderUserFocus = Utils.findRequiredViewAsType(source, R.id.iv_header_user_focus, "field 'ivHeaderUserFocus'", ImageView.class);
    target.ivArrowRight2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right2, "field 'ivArrowRight2'", ImageView.class);
    target.ivHeaderUserFeedback = Utils.findRequiredViewAsType(source, R.id.iv_header_user_feedback, "field 'ivHeaderUserFeedback'", ImageView.class);
    // One lookup serves both the rlCollection field and the onMyCollection listener; the
    // description names both for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onMyCollection'");
    target.rlCollection = view;
    viewCollection = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rlPraise' and method 'onPraise'");
    // castView checks that the view already found is a RelativeLayout, matching the field's type,
    // before assigning it.
    target.rlPraise = Utils.castView(view, R.id.rl_praise, "field 'rlPraise'", RelativeLayout.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPraise();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_name_info, "method 'onEditNameInfo'");
    viewEditNameInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditNameInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_focus_wx, "method 'onFocusWx'");
    viewFocusWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFocusWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'goToFeedBack'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'gotoSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Nulling target right after this check makes a repeated unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvPhone = null;
    target.ivEdit = null;
    target.tvNameInfo = null;
    target.div = null;
    target.ivHeaderUserCollection = null;
    target.ivArrowRight = null;
    target.div1 = null;
    target.ivHeaderUserPraise = null;
    target.ivArrowRight1 = null;
    target.ivHeaderUserFocus = null;
    target.ivArrowRight2 = null;
    target.ivHeaderUserFeedback = null;
    target.rlCollection = null;
    target.rlPraise = null;

    // Listeners are removed after the fragment's fields are cleared; without this, a click on
    // these rows would still call the fragment's handlers.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewEditNameInfo.setOnClickListener(null);
    viewEditNameInfo = null;
    viewFocusWx.setOnClickListener(null);
    viewFocusWx = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
