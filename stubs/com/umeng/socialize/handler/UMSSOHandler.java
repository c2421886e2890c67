/*
 * Stand-in for Umeng's platform handler (com.umeng.socialize), which is not served here.
 */
package com.umeng.socialize.handler;

public class UMSSOHandler {
}
