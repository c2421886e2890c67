/*
 * Wraps the Umeng analytics SDK in static calls. preInit sets logging and pre-initialises, init
 * starts full collection, and initPush turns on push. onEvent and reportEvent send events named by
 * EventEnum constants, and reportInitError sends a caught Throwable. Each event goes out under its
 * constant's name(), so renaming a constant changes the event name the server receives.
 */
package com.pelrorio.namechild.utils;

import android.content.Context;

import com.pelrorio.namechild.BuildConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics. The SDK is only pre-initialised when the app starts; it starts collecting
 * once the user has agreed to the privacy policy (init).
 */
public class UmengUtils {
    public enum EventEnum {
        SplashAd,
        SplashAdTimeCost,
        Click_Home_Entry_Item,
        Click_Home_SameName,
        Click_Home_TestName,
        Click_Name_List_Item_Huge_Data,
        Click_Master_Order,
        Click_Master_Charge_To_Pay,
        Click_Master_Charge_Paid,
        Click_Edit_Name_Info,
        Click_My_Collection,
        Click_Feedback_Us,
        Click_Focus_Us,
        Click_Praise,
        Click_Setting
    }

    /**
     * Pre-initialisation at start-up, before any consent.
     */
    public static void preInit() {
        // Log output follows the build's LOG_DEBUG flag; it is set before preInit so it is in
        // place for the pre-initialisation.
        UMConfigure.setLogEnabled(BuildConfig.LOG_DEBUG);
        UMConfigure.preInit();
    }

    public static void init() {
        UMConfigure.init();
    }

    public static void initPush() {
        UMConfigure.enablePush();
    }

    public static void onEvent(Context context, EventEnum event) {
        // An event with no parameters goes through the map overload with an empty map.
        onEvent(context, event, Collections.emptyMap());
    }

    public static void onEvent(Context context, EventEnum event, Map<String, String> params) {
        MobclickAgent.onEvent(context, event.name(), params);
    }

    public static void reportEvent(EventEnum event, Map<String, Object> params) {
        // Unlike onEvent, this takes no Context and sends values of any type through
        // onEventObject.
        MobclickAgent.onEventObject(event.name(), params);
    }

    public static void reportInitError(Context context, Throwable error) {
        MobclickAgent.reportError(context, error);
    }
}
