/*
 * Drives the name-info form in Robolectric. The first test goes through the surname checks and
 * then a full entry, and reads the result back through NameInfoStore, including the sign, year and
 * hour titles derived from the birthday. It then checks that the form starts MainActivity and
 * finishes. The second test opens the form over stored info as a screen that is not the task root.
 * There the form fills its fields from the store, saves the edit and returns RESULT_OK without
 * starting anything.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.model.NameInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ConfigNameInfoActivityTest extends ScreenTest {
    @Test
    public void theSurnameIsCheckedAndTheInfoSavedWithItsTitles() {
        ConfigNameInfoActivity form = launch(ConfigNameInfoActivity.class);
        // An empty surname is refused with a toast before anything is saved.
        click(form, R.id.btn_next_step);
        assertEquals(form.getString(R.string.please_input_last_name), toast());
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Li");
        click(form, R.id.btn_next_step);
        // Latin letters are refused as a surname, with a separate message from the empty case.
        assertEquals(form.getString(R.string.tip_input_valid_name), toast());
        // Neither refusal stored anything.
        assertNull(NameInfoStore.load(context));

        ((EditText) form.findViewById(R.id.et_last_name)).setText("欧阳");
        // The two-character surname 欧阳 is accepted and stored whole, as the check below shows.
        click(form, R.id.tv_female);
        click(form, R.id.tv_name_length_one);
        // Before the lunar new year (2025-01-29): still the year 甲辰.
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("2025-01-19 23:40");
        ((EditText) form.findViewById(R.id.et_forbidden_word)).setText("芳");
        // The forbidden-word field copies its text into the display view as it is typed.
        assertEquals("芳", ((TextView) form.findViewById(R.id.tv_forbidden_characters_show)).getText().toString());
        click(form, R.id.btn_next_step);

        NameInfoModel info = NameInfoStore.load(context);
        assertEquals("欧阳", info.getLastName());
        assertEquals("girl", info.getSex());
        assertEquals(1, info.getFirstNameLength());
        // The three titles are computed from the birthday text set on tv_birthday. 23:40 falls in
        // 子时, the two-hour period from 23:00 to 01:00.
        assertEquals("摩羯座", info.getSign());
        assertEquals("甲辰年", info.getYear_title());
        assertEquals("子时", info.getHour_title());
        assertEquals("芳", info.getForbiddenWords());
        // Reached as the route after log-in, it goes on to the main screen.
        assertEquals(MainActivity.class, started(form));
        // The form finishes itself after starting MainActivity, so going back does not return to
        // it.
        assertTrue(form.isFinishing());
    }

    @Test
    public void openedFromAScreenItReturnsTheStoredInfoEdited() {
        // Info is stored before launch so the form opens filled in.
        saveNameInfo("王", "boy", 2);
        ConfigNameInfoActivity form = launch(ConfigNameInfoActivity.class);
        // Set after launch, so the task-root check that picks the returning path is made when
        // saving, not when the form is created.
        shadowOf(form).setIsTaskRoot(false);
        assertEquals("王", ((EditText) form.findViewById(R.id.et_last_name)).getText().toString());
        // The stored sex "boy" shows as the male option selected.
        assertTrue(form.findViewById(R.id.tv_male).isSelected());

        click(form, R.id.tv_gender_both);
        click(form, R.id.btn_next_step);

        assertEquals("both", NameInfoStore.load(context).getSex());
        // On this path nothing is started; the form only sets its result.
        assertNull(started(form));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
