/*
 * Stand-in for Umeng's WeChat handler (com.umeng.socialize), which is not served here: WeChat
 * cannot be installed here, so it has no WeChat API object.
 */
package com.umeng.socialize.handler;

public class UMWXHandler extends UMSSOHandler {
    public Object getWxApi() {
        return null;
    }
}
