/*
 * Stand-in for Tencent's ad SDK settings (com.qq.e), which is not served here: it keeps what the
 * app sets.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean collectAppInstallStatus = true;
    private static int channel;

    public static void setEnableCollectAppInstallStatus(boolean enabled) {
        collectAppInstallStatus = enabled;
    }

    public static void setChannel(int channelType) {
        channel = channelType;
    }
}
