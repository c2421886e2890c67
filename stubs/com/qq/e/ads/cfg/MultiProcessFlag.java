/*
 * Stand-in for Tencent's ad SDK (com.qq.e), which is not served here.
 */
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean enabled) {
        multiProcess = enabled;
    }
}
