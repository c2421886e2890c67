package com.pelrorio.namechild.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * One to four Chinese characters: a surname, or a surname with its given name.
     */
    private static final Pattern VALID_NAME = Pattern.compile("[\\u4e00-\\u9fa5]{1,4}");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isValidName(String name) {
        return name != null && VALID_NAME.matcher(name).matches();
    }

    /**
     * Joins the parts, a null part counting as empty.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String getString(String prefix, int value) {
        return concat(prefix, String.valueOf(value));
    }

    public static String fullName(String lastName, String firstName) {
        return concat(lastName, firstName);
    }

    public static String join(String separator, List<?> items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * An image URL that Fresco can load: a protocol-relative one gets http, a missing one is empty.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "http:" + url : url;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
