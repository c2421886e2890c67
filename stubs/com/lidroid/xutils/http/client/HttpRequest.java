/*
 * Stand-in for xUtils' HttpRequest (com.lidroid.xutils), which is not served here: only the
 * request methods the app uses.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
