/*
 * Sets up process-wide libraries once when the application process starts: image loading,
 * analytics pre-initialization and the advertising SDK, all before any screen runs.
 */
package com.pelrorio.namechild.app

import androidx.multidex.MultiDexApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.pelrorio.namechild.utils.MarketUtils
import com.pelrorio.namechild.utils.UmengUtils
import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

class NameApp : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
        MultiProcessFlag.setMultiProcess(true)
        UmengUtils.preInit()

        // 广点通相关
        GlobalSetting.setEnableCollectAppInstallStatus(false)
        // The ad SDK is initialized without starting, and its channel is then read from the market
        // policy singleton.
        GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID")
        GlobalSetting.setChannel(MarketUtils.getInstance().getChannelType())
    }
}
