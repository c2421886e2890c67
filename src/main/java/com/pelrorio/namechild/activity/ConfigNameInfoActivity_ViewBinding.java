/*
 * Wires the name-configuration form. The constructor stores each view in the activity's fields and
 * routes clicks, text changes and check changes to activity methods. Every view or listener object
 * needed to detach something later is also kept in a private field, so unbind can remove exactly
 * what was added. Binding happens once in the constructor; a second unbind throws instead of
 * repeating the cleanup.
 */
package com.pelrorio.namechild.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class ConfigNameInfoActivity_ViewBinding implements Unbinder {
    private ConfigNameInfoActivity target;

    /**
     * This and the other private View fields are kept only so unbind can detach their listeners.
     * The activity's own fields are nulled separately.
     */
    private View maleView;

    private View femaleView;

    private View genderBothView;

    private View nameLengthOneView;

    private View nameLengthTwoView;

    private View weightView;

    private View headView;

    private View forbiddenWordView;

    /**
     * Held so unbind can pass the same instance to removeTextChangedListener, since a TextView
     * keeps a list of watchers and removes one only by identity.
     */
    private TextWatcher forbiddenWordTextWatcher;

    private View birthdayView;

    private View excludeSimilarCharacterView;

    private View nextStepView;

    @UiThread
    public ConfigNameInfoActivity_ViewBinding(ConfigNameInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigNameInfoActivity_ViewBinding(final ConfigNameInfoActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings like llSex only store the view and attach no listener.
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        // A field-and-method binding: one lookup serves both the typed field and the click
        // listener, so both refer to the same view object.
        view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onMaleSelected'");
        target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
        maleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no arguments, so the activity is not told which view was
                // clicked beyond the method chosen.
                target.onMaleSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onFeMaleSelected'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        femaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFeMaleSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender_both, "field 'tvGenderBoth' and method 'onClickGenderBoth'");
        target.tvGenderBoth = Utils.castView(view, R.id.tv_gender_both, "field 'tvGenderBoth'", TextView.class);
        genderBothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGenderBoth();
            }
        });
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.rlNameCount = Utils.findRequiredViewAsType(source, R.id.rl_name_count, "field 'rlNameCount'", ViewGroup.class);
        // Each name-length choice has its own handler rather than a shared one keyed on the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.tv_name_length_one, "field 'tvNameSizeOne' and method 'onNameLengthOneClick'");
        target.tvNameSizeOne = Utils.castView(view, R.id.tv_name_length_one, "field 'tvNameSizeOne'", TextView.class);
        nameLengthOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNameLengthOneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_length_two, "field 'tvNameLengthTwo' and method 'onNameLengthTwoClick'");
        target.tvNameLengthTwo = Utils.castView(view, R.id.tv_name_length_two, "field 'tvNameLengthTwo'", TextView.class);
        nameLengthTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNameLengthTwoClick();
            }
        });
        // Tapping the birthday text opens the picker through showTimePickerDialog; the field and
        // the listener share this one view.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'showTimePickerDialog'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showTimePickerDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onWeightClick'");
        target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWeightClick();
            }
        });
        target.etFatherName = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etFatherName'", EditText.class);
        target.etMotherName = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'etMotherName'", EditText.class);
        target.llWordContainer = Utils.findRequiredViewAsType(source, R.id.ll_word_container, "field 'llWordContainer'", LinearLayout.class);
        target.etAppointWord = Utils.findRequiredViewAsType(source, R.id.et_appoint_word, "field 'etAppointWord'", EditText.class);
        target.llForbiddenContainer = Utils.findRequiredViewAsType(source, R.id.ll_forbidden_container, "field 'llForbiddenContainer'", LinearLayout.class);
        // The view is cast twice: once by castView, which type-checks it for the field, and once
        // to TextView so the watcher can be attached.
        view = Utils.findRequiredView(source, R.id.et_forbidden_word, "field 'etForbiddenWord' and method 'onForbiddenCharacterChanged'");
        target.etForbiddenWord = Utils.castView(view, R.id.et_forbidden_word, "field 'etForbiddenWord'", EditText.class);
        forbiddenWordView = view;
        forbiddenWordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is forwarded, with its arguments unchanged. For example,
                // typing one character at position 3 with nothing selected gives start=3,
                // before=0, count=1.
                target.onForbiddenCharacterChanged(s, start, before, count);
            }

            // The before and after callbacks stay empty because TextWatcher requires all three
            // methods.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(forbiddenWordTextWatcher);
        view = Utils.findRequiredView(source, R.id.cb_exclude_similar_character, "field 'cbExcludeSimilarCharacter' and method 'onExcludeCharacterChanged'");
        target.cbExcludeSimilarCharacter = Utils.castView(view, R.id.cb_exclude_similar_character, "field 'cbExcludeSimilarCharacter'", CheckBox.class);
        excludeSimilarCharacterView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onExcludeCharacterChanged(isChecked);
            }
        });
        target.llForbiddenShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_forbidden_show_container, "field 'llForbiddenShowContainer'", LinearLayout.class);
        target.tvForbiddenCharactersShow = Utils.findRequiredViewAsType(source, R.id.tv_forbidden_characters_show, "field 'tvForbiddenCharactersShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onSaveInfo'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveInfo();
            }
        });
        // iv_head has no activity field; only its listener is bound, so unbind only clears
        // headView for it.
        view = Utils.findRequiredView(source, R.id.iv_head, "method 'onBack'");
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigNameInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the cleanup makes any repeated unbind fail fast at the check
        // above.
        this.target = null;

        target.llSex = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.tvGenderBoth = null;
        target.etLastName = null;
        target.rlNameCount = null;
        target.tvNameSizeOne = null;
        target.tvNameLengthTwo = null;
        target.tvBirthday = null;
        target.tvWeight = null;
        target.etFatherName = null;
        target.etMotherName = null;
        target.llWordContainer = null;
        target.etAppointWord = null;
        target.llForbiddenContainer = null;
        target.etForbiddenWord = null;
        target.cbExcludeSimilarCharacter = null;
        target.llForbiddenShowContainer = null;
        target.tvForbiddenCharactersShow = null;
        target.btnNextStep = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the activity while the views may live on in the hierarchy.
        maleView.setOnClickListener(null);
        maleView = null;
        femaleView.setOnClickListener(null);
        femaleView = null;
        genderBothView.setOnClickListener(null);
        genderBothView = null;
        nameLengthOneView.setOnClickListener(null);
        nameLengthOneView = null;
        nameLengthTwoView.setOnClickListener(null);
        nameLengthTwoView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        ((TextView) forbiddenWordView).removeTextChangedListener(forbiddenWordTextWatcher);
        forbiddenWordTextWatcher = null;
        forbiddenWordView = null;
        ((CompoundButton) excludeSimilarCharacterView).setOnCheckedChangeListener(null);
        excludeSimilarCharacterView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        headView.setOnClickListener(null);
        headView = null;
    }
}
