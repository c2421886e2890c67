/*
 * Stand-in for xUtils' RequestParams (com.lidroid.xutils), which is not served here: the headers
 * and body parameters of a request, which the app's NetUtils sends with OkHttp.
 */
package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> bodyParams = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }
}
