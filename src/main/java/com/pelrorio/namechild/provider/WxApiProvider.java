package com.pelrorio.namechild.provider;

/**
 * Keeps the share SDK's WeChat API object, for the screens that answer WeChat.
 */
public class WxApiProvider {
    public static final WxApiProvider instance = new WxApiProvider();

    private Object api;

    public void register(Object api) {
        this.api = api;
    }
}
