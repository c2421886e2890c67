/*
 * Shows the user's profile summary and a menu of rows that each open a screen or an outside app.
 * refreshUserInfo fills the header from LoginUtils and the stored NameInfoModel from
 * NameInfoStore. Row handlers open an activity and record an event through UmengUtils. The
 * collection and name-info rows first check login, and a user who is not logged in goes to
 * UserLogInActivity instead, with no event recorded.
 */
package com.pelrorio.namechild.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.ConfigNameInfoActivity;
import com.pelrorio.namechild.activity.FeedBackActivity;
import com.pelrorio.namechild.activity.SettingActivity;
import com.pelrorio.namechild.activity.UserCollectionActivity;
import com.pelrorio.namechild.activity.UserLogInActivity;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.AppMarketUtils;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.utils.UmengUtils;
import storage.NameInfoStore;

public class UserFragment extends BaseFragment {


    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;
    @BindView(R.id.div)
    View div;
    @BindView(R.id.iv_header_user_collection)
    ImageView ivHeaderUserCollection;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.div1)
    View div1;
    @BindView(R.id.iv_header_user_praise)
    ImageView ivHeaderUserPraise;
    @BindView(R.id.iv_arrow_right1)
    ImageView ivArrowRight1;
    @BindView(R.id.iv_header_user_focus)
    ImageView ivHeaderUserFocus;
    @BindView(R.id.iv_arrow_right2)
    ImageView ivArrowRight2;
    @BindView(R.id.iv_header_user_feedback)
    ImageView ivHeaderUserFeedback;
    @BindView(R.id.rl_collection)
    View rlCollection;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void refreshUserInfo() {
        // The label falls back from the phone number to the nickname to the not-logged-in string;
        // the phone variable is reused to hold the nickname.
        String phone = LoginUtils.getPhone(context);
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        } else {
            phone = LoginUtils.getNickName(context);
            if (!TextUtils.isEmpty(phone)) {
                tvPhone.setText(phone);
            } else {
                tvPhone.setText(R.string.tip_no_login);
            }
        }

        String avatarUrl = LoginUtils.getAvatarUrl(context);
        if (!TextUtils.isEmpty(avatarUrl)) {
            ivHeader.setImageURI(Uri.parse(avatarUrl));
        } else {
            ivHeader.setImageURI(Uri.parse("res:///" + R.drawable.ic_default_avatar));
        }

        NameInfoModel model = NameInfoStore.load(context);
        if (model != null) {
            tvNameInfo.setText(buildInfoText(model));
        } else {
            tvNameInfo.setText(R.string.no_name_info);
        }
    }

    private String buildInfoText(NameInfoModel model) {
        // Pieces are appended with no separator between the sex text and the birthday. For
        // example, last name Li, sex girl and an empty birthday give Li姓; followed by the girl
        // string. Any sex other than boy or girl adds nothing, and calling equals on the literal
        // keeps a null sex from throwing.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(model.getLastName())) {
            builder.append(model.getLastName());
            builder.append("姓;");
        }
        String sex = model.getSex();
        if ("boy".equals(sex)) {
            builder.append(getString(R.string.boy));
        } else if ("girl".equals(sex)) {
            builder.append(getString(R.string.girl));
        }
        if (!StringUtils.isEmpty(model.getBirthday())) {
            builder.append(model.getBirthday());
        }
        return builder.toString();
    }

    @OnClick(R.id.rl_feedback)
    public void goToFeedBack() {
        openActivity(context, FeedBackActivity.class);
        UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Feedback_Us);
    }

    @OnClick(R.id.rl_setting)
    public void gotoSetting() {
        openActivity(context, SettingActivity.class);
        UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Setting);
    }

    @OnClick(R.id.rl_edit_name_info)
    public void onEditNameInfo() {
        if (LoginUtils.isLoggedIn(context)) {
            openActivity(context, ConfigNameInfoActivity.class);
            UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Edit_Name_Info);
        } else {
            openActivity(context, UserLogInActivity.class);
        }
    }

    @OnClick(R.id.rl_focus_wx)
    public void onFocusWx() {
        // The account name is copied and the toast shown before the launch check, so it is on the
        // clipboard even when the app cannot be opened.
        StringUtils.copyToClipboard(context, "demo_wx_account");
        ToastUtils.showToast(context, R.string.copy_weixin_public_success);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that case takes the warning branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showWarning(context, R.string.please_install_wx);
        } else {
            openActivity(intent);
        }
        // The event is recorded whether or not the app could be opened.
        UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Focus_Us);
    }

    @OnClick(R.id.rl_collection)
    public void onMyCollection() {
        if (LoginUtils.isLoggedIn(context)) {
            openActivity(context, UserCollectionActivity.class);
            UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_My_Collection);
        } else {
            openActivity(context, UserLogInActivity.class);
        }
    }

    @OnClick(R.id.rl_praise)
    public void onPraise() {
        // Asks AppMarketUtils to open the market for this app's own package name, passing the
        // hosting activity rather than context.
        AppMarketUtils.openAppMarket(getActivity(), context.getPackageName());
        UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Praise);
    }
}
