package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.PrefUtils;

/**
 * Keeps the child's name info across restarts, as JSON in the app's preferences.
 */
public class NameInfoStore {
    private static final String KEY_NAME_INFO = "name_info";

    /**
     * The stored name info, or null when none was saved.
     */
    public static NameInfoModel load(Context context) {
        String json = PrefUtils.getString(context, KEY_NAME_INFO);
        return json == null ? null : new Gson().fromJson(json, NameInfoModel.class);
    }

    public static void save(Context context, NameInfoModel model) {
        PrefUtils.putString(context, KEY_NAME_INFO, model == null ? null : new Gson().toJson(model));
    }
}
