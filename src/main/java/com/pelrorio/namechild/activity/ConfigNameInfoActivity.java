/*
 * Edits the child's name info and stores it through NameInfoStore. initContent fills the form from
 * the stored info, or else from the defaults: a boy, two characters, 3.5 kg, and the current time
 * as birthday. Click handlers update sex, nameLength and weight and re-mark the selected views.
 * onSaveInfo checks the surname and birthday and derives the star sign and the cyclic year and
 * hour titles from the birthday. It then saves, and either opens MainActivity when this screen is
 * the task root or returns RESULT_OK to its caller.
 */
package com.pelrorio.namechild.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.icu.util.ChineseCalendar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.DataTimePickerDialogUtil;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import storage.NameInfoStore;

/**
 * The child's name info: sex, surname, name length, birthday, weight, the parents' names and the
 * wanted and forbidden characters. Saving stores it and returns to the caller, or goes on to the
 * main screen when this was the route after log-in.
 */
public class ConfigNameInfoActivity extends BaseActivity {
    /**
     * The ten stems and twelve branches are indexed from zero; a cycle year takes its stem and its
     * branch from its position modulo 10 and modulo 12.
     */
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Index m is the sign in force at the start of month m, with January as 0; index m + 1 is the
     * sign that begins on SIGN_STARTS[m].
     */
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** The first day of the month on which the next sign starts, from January. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_gender_both)
    TextView tvGenderBoth;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.rl_name_count)
    ViewGroup rlNameCount;
    @BindView(R.id.tv_name_length_one)
    TextView tvNameSizeOne;
    @BindView(R.id.tv_name_length_two)
    TextView tvNameLengthTwo;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_father_name)
    EditText etFatherName;
    @BindView(R.id.et_mother_name)
    EditText etMotherName;
    @BindView(R.id.ll_word_container)
    LinearLayout llWordContainer;
    @BindView(R.id.et_appoint_word)
    EditText etAppointWord;
    @BindView(R.id.ll_forbidden_container)
    LinearLayout llForbiddenContainer;
    @BindView(R.id.et_forbidden_word)
    EditText etForbiddenWord;
    @BindView(R.id.ll_forbidden_show_container)
    LinearLayout llForbiddenShowContainer;
    @BindView(R.id.tv_forbidden_characters_show)
    TextView tvForbiddenCharactersShow;
    @BindView(R.id.cb_exclude_similar_character)
    CheckBox cbExcludeSimilarCharacter;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * These hold the choices made outside the edit texts. They start as the defaults, are replaced
     * from the stored info in initContent, and are copied into the saved model.
     */
    private String sex = "boy";
    private int nameLength = 2;
    private double weight = 3.5;
    private boolean excludeSimilar;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_config_name_info;
    }

    @Override
    protected void initContent() {
        NameInfoModel info = NameInfoStore.load(this);
        // onSaveInfo parses the birthday text with this same pattern, so the text shown in
        // tvBirthday must keep it or saving stops.
        String birthday = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (info != null) {
            sex = info.getSex();
            nameLength = info.getFirstNameLength();
            weight = info.getWeight();
            birthday = info.getBirthday();
            etLastName.setText(info.getLastName());
            etFatherName.setText(info.getFatherName());
            etMotherName.setText(info.getMotherName());
            etAppointWord.setText(info.getAppointWord());
            etForbiddenWord.setText(info.getForbiddenWords());
            cbExcludeSimilarCharacter.setChecked(info.isExcludeSimilar());
        }
        tvBirthday.setText(birthday);
        showSex();
        showNameLength();
        tvWeight.setText(String.format(Locale.CHINA, "%.1f", weight));
    }

    @OnClick(R.id.tv_male)
    void onMaleSelected() {
        sex = "boy";
        showSex();
    }

    @OnClick(R.id.tv_female)
    void onFeMaleSelected() {
        sex = "girl";
        showSex();
    }

    @OnClick(R.id.tv_gender_both)
    void onClickGenderBoth() {
        sex = "both";
        showSex();
    }

    /**
     * Exactly one view is marked for boy, girl or both; a stored sex with any other value leaves
     * none marked.
     */
    private void showSex() {
        tvMale.setSelected("boy".equals(sex));
        tvFemale.setSelected("girl".equals(sex));
        tvGenderBoth.setSelected("both".equals(sex));
    }

    @OnClick(R.id.tv_name_length_one)
    void onNameLengthOneClick() {
        nameLength = 1;
        showNameLength();
    }

    @OnClick(R.id.tv_name_length_two)
    void onNameLengthTwoClick() {
        nameLength = 2;
        showNameLength();
    }

    private void showNameLength() {
        tvNameSizeOne.setSelected(nameLength == 1);
        tvNameLengthTwo.setSelected(nameLength == 2);
    }

    @OnClick(R.id.tv_birthday)
    void showTimePickerDialog() {
        new DataTimePickerDialogUtil(this).showDialog(tvBirthday);
    }

    /**
     * Weights from 1.5 to 6.0 kg, by 0.1 kg.
     */
    @OnClick(R.id.tv_weight)
    void onWeightClick() {
        // The array holds 46 entries: i = 0 gives 1.5 and i = 45 gives 1.5 + 4.5 = 6.0.
        String[] weights = new String[46];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = String.format(Locale.CHINA, "%.1f", 1.5 + i / 10.0);
        }
        new AlertDialog.Builder(this).setTitle(R.string.weight).setItems(weights, (dialog, which) -> {
            // The chosen label is parsed back, so weight holds the same one-decimal value that is
            // shown.
            weight = Double.parseDouble(weights[which]);
            tvWeight.setText(weights[which]);
        }).show();
    }

    @OnTextChanged(R.id.et_forbidden_word)
    void onForbiddenCharacterChanged(CharSequence s, int start, int before, int count) {
        tvForbiddenCharactersShow.setText(s);
        // The preview row is hidden again once the field is emptied.
        llForbiddenShowContainer.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnCheckedChanged(R.id.cb_exclude_similar_character)
    void onExcludeCharacterChanged(boolean isChecked) {
        // onSaveInfo reads this field, not the check box. setChecked in initContent runs after
        // ButterKnife has bound this listener, so a stored true reaches the field here.
        excludeSimilar = isChecked;
    }

    @OnClick(R.id.btn_next_step)
    void onSaveInfo() {
        // After trimming, the surname must be non-empty and pass StringUtils.isValidName; either
        // failure shows a toast and saves nothing.
        String lastName = etLastName.getText().toString().trim();
        if (TextUtils.isEmpty(lastName)) {
            ToastUtils.showToast(this, R.string.please_input_last_name);
            return;
        }
        if (!StringUtils.isValidName(lastName)) {
            ToastUtils.showToast(this, R.string.tip_input_valid_name);
            return;
        }
        String birthday = tvBirthday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        try {
            // A birthday text that does not fit the pattern stops the save with a toast, before
            // any model is built.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(birthday));
        } catch (java.text.ParseException e) {
            ToastUtils.showToast(this, R.string.please_input_birthday);
            return;
        }
        NameInfoModel info = new NameInfoModel();
        info.setLastName(lastName);
        info.setSex(sex);
        info.setFirstNameLength(nameLength);
        info.setBirthday(birthday);
        info.setWeight(weight);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The sign is the one in force at the start of the month if the day comes before that
        // month's boundary, else the next one. For example, 25 March gives month 2, and 25 >= 21
        // gives index 3. The modulo wraps 22 December (month 11, index 12) back to index 0.
        info.setSign(SIGNS[(day < SIGN_STARTS[month] ? month : month + 1) % 12]);
        // The year of the Chinese calendar's sixty-year cycle, 1 being 甲子.
        int cycleYear = new ChineseCalendar(calendar.getTime()).get(ChineseCalendar.YEAR) - 1;
        // cycleYear is 0 for the first year of a cycle, so it indexes both arrays directly. For
        // example, year 41 of a cycle gives cycleYear 40, stem index 0 and branch index 4.
        info.setYear_title(STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12] + "年");
        // Calendar.MONTH counts from 0, hence the + 1.
        info.setMonth_title((month + 1) + "月");
        info.setDay_title(day + "日");
        // Each branch covers two hours, and the first runs from 23:00 to 01:00. Adding 1 before
        // halving maps hour 23 to 12, which the modulo wraps to 0; hour 0 gives 0 and hour 1 gives
        // 1.
        info.setHour_title(BRANCHES[(calendar.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12] + "时");
        info.setFatherName(etFatherName.getText().toString().trim());
        info.setMotherName(etMotherName.getText().toString().trim());
        info.setAppointWord(etAppointWord.getText().toString().trim());
        info.setForbiddenWords(etForbiddenWord.getText().toString().trim());
        info.setExcludeSimilar(excludeSimilar);
        NameInfoStore.save(this, info);
        // Finishing the task root with nothing under it would leave the task empty, so
        // MainActivity is opened first; any other caller receives RESULT_OK instead.
        if (isTaskRoot()) {
            openActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @OnClick(R.id.iv_head)
    void onBack() {
        finish();
    }
}
