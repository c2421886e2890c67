/*
 * Checks the name-info store and the AI name-list request built from it, using the Robolectric
 * application context. The first test saves a model, reads it back and clears it by saving null.
 * The second builds the request parameters and checks their signature by recomputing it.
 */
package com.pelrorio.namechild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.retrofit.ApiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nameInfoIsKeptUntilCleared() {
        // Nothing has been saved in this test's application yet, so load gives null.
        assertNull(NameInfoStore.load(context));
        NameInfoModel model = new NameInfoModel();
        model.setLastName("李");
        model.setSex("girl");
        model.setFirstNameLength(2);
        model.setBirthday("2024-05-01 08:30");
        model.setWeight(3.26);
        NameInfoStore.save(context, model);

        NameInfoModel loaded = NameInfoStore.load(context);
        assertEquals("李", loaded.getLastName());
        assertEquals(2, loaded.getFirstNameLength());
        // A delta of 0 requires the exact double back, so the store must not round the weight.
        assertEquals(3.26, loaded.getWeight(), 0);

        // Saving null clears the stored info, as the null load right after shows.
        NameInfoStore.save(context, null);
        assertNull(NameInfoStore.load(context));
    }

    @Test
    public void aiNameParamsCarryTheNameInfoAndAreSigned() {
        NameInfoModel model = new NameInfoModel();
        model.setLastName("李");
        model.setSex("boy");
        model.setFirstNameLength(1);
        // The surname and name length in the request come from this stored model; only the loaded
        // names, page and identifier are passed to nameListParams.
        NameInfoStore.save(context, model);

        Map<String, String> params = ApiParams.nameListParams(context, Arrays.asList("李明", "李亮"), 2, "poem");

        assertEquals("李", params.get("last_name"));
        assertEquals("1", params.get("name_length"));
        // Names already shown are joined with a comma and no space: ["李明", "李亮"] becomes "李明,李亮".
        assertEquals("李明,李亮", params.get("loaded_names"));
        assertEquals("2", params.get("page"));
        // "sign" is dropped from a copy so the remaining fields can be signed again; an equal
        // result shows that signing the same fields gives the same sign.
        Map<String, String> unsigned = new HashMap<>(params);
        unsigned.remove("sign");
        assertEquals(ApiParams.signParams(unsigned).get("sign"), params.get("sign"));
        // Changing only the page from "2" to "3" must change the sign, so the page is one of the
        // signed fields.
        unsigned.put("page", "3");
        assertNotEquals(params.get("sign"), ApiParams.signParams(unsigned).get("sign"));
    }
}
