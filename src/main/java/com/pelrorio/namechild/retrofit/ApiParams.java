package com.pelrorio.namechild.retrofit;

import android.content.Context;
import android.net.Uri;

import com.pelrorio.namechild.BuildConfig;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.MD5Utils;
import com.pelrorio.namechild.utils.MarketUtils;
import com.pelrorio.namechild.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import storage.NameInfoStore;

/**
 * The parameters of the app's requests: every request carries the common ones (app, channel and
 * the signed-in user's token); name requests add the stored name info.
 */
public class ApiParams {
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    public static Map<String, String> getCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", BuildConfig.VERSION_NAME);
        params.put("channel", String.valueOf(MarketUtils.getInstance().getChannelType()));
        params.put("platform", "android");
        String token = LoginUtils.getToken(context);
        if (token != null) {
            params.put("token", token);
        }
        return params;
    }

    /**
     * Adds sign: the MD5 of the parameters sorted by key, as key=value joined by &amp;, with the
     * app's key appended.
     */
    public static Map<String, String> signParams(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        Map<String, String> signed = new HashMap<>(params);
        signed.put("sign", MD5Utils.getMD5(text.append("key=").append(SIGN_KEY).toString()));
        return signed;
    }

    public static Map<String, Object> toMap(Map<String, String> params) {
        return new HashMap<>(params);
    }

    public static Map<String, Object> baseParams(Context context) {
        return toMap(getCommonParams(context));
    }

    /**
     * The AI name list of one product: the child's info, the page and the names already shown.
     */
    public static Map<String, String> nameListParams(Context context, List<String> loadedNames, int page, String identify) {
        Map<String, String> params = getCommonParams(context);
        NameInfoModel info = NameInfoStore.load(context);
        if (info != null) {
            params.put("last_name", info.getLastName());
            params.put("sex", info.getSex());
            params.put("name_length", String.valueOf(info.getFirstNameLength()));
            params.put("birthday", info.getBirthday());
            putWishes(params, info);
        }
        params.put("identify", identify == null ? "" : identify);
        params.put("page", String.valueOf(page));
        params.put("loaded_names", StringUtils.join(",", loadedNames));
        // A form cannot carry a missing value.
        params.values().removeIf(Objects::isNull);
        return signParams(params);
    }

    /**
     * The wanted and forbidden characters and whether names may hold two of one sound.
     */
    public static void putWishes(Map<String, String> params, NameInfoModel info) {
        params.put("appoint_word", info.getAppointWord() == null ? "" : info.getAppointWord());
        params.put("forbidden_words", info.getForbiddenWords() == null ? "" : info.getForbiddenWords());
        params.put("exclude_similar", String.valueOf(info.isExcludeSimilar()));
    }

    public static Map<String, Object> collectParams(Context context, String name, int production) {
        Map<String, Object> params = baseParams(context);
        params.put("name", name);
        params.put("production", production);
        return params;
    }

    public static Map<String, Object> removeCollectParams(Context context, String name, int production) {
        return collectParams(context, name, production);
    }

    public static Map<String, Object> collectListParams(Context context) {
        return baseParams(context);
    }

    public static Map<String, Object> collectedNamesParams(Context context) {
        return baseParams(context);
    }

    /**
     * The name articles of the find page.
     */
    public static Map<String, Object> getNameListPath(Context context) {
        Map<String, Object> params = baseParams(context);
        params.put("category", "name");
        return params;
    }

    /**
     * The page of what is known about a name: how many people bear it, where and since when.
     */
    public static String hugeDataUrl(Context context, String name) {
        return "http://www.names.example/web/name/huge_data?download=false&name=" + Uri.encode(name);
    }
}
