/*
 * Runs the launch screen: it checks the stored privacy agreement and shows a policy activity for
 * result if needed. Once the user agrees, it configures the sharing, analytics and push SDKs and,
 * where the market allows it, starts the ad SDK and shows a full-screen splash ad. Every path ends
 * in startNextActivity, which opens the destination chosen in prepareNextIntent. The flags
 * policyDialogShowing, sdkInitialized and launched are shared by all entry points so each stage
 * runs at most once. SplashListener reports each ad callback as an analytics event and moves on
 * when the ad is dismissed or fails to load.
 */
package com.pelrorio.namechild.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import com.pelrorio.namechild.R
import com.pelrorio.namechild.dialog.NormalDialogFragment
import com.pelrorio.namechild.provider.WxApiProvider
import com.pelrorio.namechild.utils.LogUtils
import com.pelrorio.namechild.utils.LoginUtils
import com.pelrorio.namechild.utils.ManifestUtils
import com.pelrorio.namechild.utils.MarketUtils
import com.pelrorio.namechild.utils.PermissionUtils
import com.pelrorio.namechild.utils.PrefUtils
import com.pelrorio.namechild.utils.UmengUtils
import com.pelrorio.namechild.utils.UmengUtils.EventEnum
import com.pelrorio.namechild.utils.runDelayed
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import java.util.Calendar
import storage.NameInfoStore
import com.pelrorio.namechild.databinding.ActivitySplashBinding
import com.pelrorio.namechild.databinding.DialogNormalBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    companion object {
        private val TAG = SplashActivity::class.java.simpleName

        /**
         * Matched in onActivityResult to recognise the return from PolicyDialogActivity.
         */
        private const val POLICY_REQUEST_CODE = 65533
    }

    /**
     * Minimum time, in milliseconds from the ad load start, that the splash stays up when no ad is
     * available.
     */
    private val timeoutMillis = 2000

    private lateinit var splashAd: SplashAD
    private var startTime: Long = 0


    /**
     * Set by prepareNextIntent; startNextActivity does nothing while it is null.
     */
    private var nextIntent: Intent? = null

    /**
     * These three flags are checked together by refreshData, showPolicyDialog and initSdks. Once
     * SDK setup or navigation has begun, the policy dialog cannot reopen and setup cannot run
     * again.
     */
    private var policyDialogShowing = false
    private var sdkInitialized = false
    private var launched = false

    private fun initSdks() {
        if (sdkInitialized || launched) return
        // Set before any SDK work, so a second call from refreshData or onActivityResult returns
        // at the guard above.
        sdkInitialized = true

        LogUtils.info(TAG) { "onPolicy" }

        val qqAppId = ManifestUtils.getMetaData(context, "QQ_APPID")
        val qqAppKey = ManifestUtils.getMetaData(context, "QQ_APPKEY")
        val wxAppId = ManifestUtils.getMetaData(context, "WX_APPID")
        val wxAppKey = ManifestUtils.getMetaData(context, "WX_APPKEY")
        PlatformConfig.setQQZone(qqAppId, qqAppKey)
        PlatformConfig.setWeixin(wxAppId, wxAppKey)
        PlatformConfig.setQQFileProvider("com.pelrorio.namechild.qq.provider")
        PlatformConfig.setWXFileProvider("com.pelrorio.namechild.fileprovider")
        UMShareAPI.get(this)

        UmengUtils.init()
        UmengUtils.initPush()

        (UMShareAPI.get(this).getHandler(SHARE_MEDIA.WEIXIN) as? UMWXHandler)
            ?.wxApi
            ?.run { WxApiProvider.instance.register(this) }


        val market = MarketUtils.getInstance()
        // Only a sellable market gets ads; otherwise navigation happens straight after SDK setup,
        // with no splash ad.
        if (market.isSellable()) {
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {

                override fun onStartSuccess() {
                    loadSplashAd()
                }

                override fun onStartFailed(e: Exception?) {
                    LogUtils.error(TAG) { "GDTAdSdk start failed: $e" }
                    UmengUtils.reportInitError(this@SplashActivity, e)
                    // A failed ad SDK start still lets the user through instead of leaving the
                    // splash screen up.
                    startNextActivity()
                }

            })
        } else {
            startNextActivity()
        }
    }


    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivitySplashBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyrightText.text = "Copyright © 2015 —$year Example Software Ltd. All Rights Reserved"

        // Lets the user reopen the policy dialog by hand, subject to the same guards as the
        // automatic path.
        binding.privacyButton.setOnClickListener {
            showPolicyDialog()
        }
    }

    override fun prepareNextIntent() {

        // Not logged in leads to the login screen. Logged in without stored name info leads to
        // ConfigNameInfoActivity. Logged in with stored name info leads to MainActivity.
        nextIntent = if (LoginUtils.isLoggedIn(context)) {
            if (NameInfoStore.load(context) == null) {
                Intent(context, ConfigNameInfoActivity::class.java)
            } else {
                Intent(context, MainActivity::class.java)
            }
        } else {
            Intent(context, UserLogInActivity::class.java)
        }
    }

    override fun refreshData() {
        LogUtils.info(TAG) { "refreshData" }

        // Once the dialog is open or setup has started, a later refresh must not restart the flow.
        if (policyDialogShowing || sdkInitialized || launched) return

        // The flag defaults to false, so a first launch with nothing stored always shows the
        // policy dialog.
        if (PrefUtils.getBoolean(this, "AGREE_PRIVACY_6.8.8", false)) {
            initSdks()
        } else {
            showPolicyDialog()
        }
    }

    private fun showPolicyDialog() {
        if (policyDialogShowing || sdkInitialized || launched) return

        policyDialogShowing = true
        // The outcome arrives in onActivityResult under POLICY_REQUEST_CODE.
        openActivityForResult(context, PolicyDialogActivity::class.java, POLICY_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == POLICY_REQUEST_CODE) {
            // The stored preference is re-read here and resultCode is ignored, so agreement counts
            // only if it was saved before the dialog returned.
            policyDialogShowing = false
            if (PrefUtils.getBoolean(this, "AGREE_PRIVACY_6.8.8", false)) {
                initSdks()
            } else {
                // Declining closes the splash without starting any SDK or navigating.
                finish()
            }
            return
        }

        // Other request codes go to the default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only logs the change after the default handling.
        LogUtils.info(TAG) { "onConfigurationChanged: $newConfig" }
    }


    /**
     * These annotations are read by PermissionsDispatcher, whose generated helpers route
     * permission results to the handlers below.
     */
    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
    )
    fun loadSplashAd() {
        // Prevents a second ad from being created if ad SDK start success is reported more than
        // once.
        if (::splashAd.isInitialized) return

        // Every timing in SplashListener and the onNoAD delay are measured from this moment.
        startTime = System.currentTimeMillis()
        LogUtils.debug(TAG) { "load ad at: $startTime" }
        val ad = SplashAD(this, "YOUR_SPLASH_AD_POSITION_ID", SplashListener())
        ad.setDeveloperLogo(R.drawable.app_icon)
        ad.showFullScreenAd(binding.adContainer)
        splashAd = ad
    }

    @OnShowRationale(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
    )
    fun onPermissionRationale(request: PermissionRequest) {
        showPermissionDialog(request)
    }


    @OnNeverAskAgain(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
    )
    fun onNeverAskAgain() {
        // When the user has chosen never to be asked again, the request is handed to
        // PermissionUtils.requestPermission.
        PermissionUtils.requestPermission(this)
    }

    @OnPermissionDenied(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
    )
    fun onPermissionDenied() {
        PermissionUtils.showPermissionDenied(this, R.string.grant_permission_detail)
    }

    /**
     * Confirm calls request.proceed to continue with the permission request. Cancel calls
     * request.cancel.
     */
    private fun showPermissionDialog(request: PermissionRequest) {
        val dialogBinding = DialogNormalBinding.inflate(LayoutInflater.from(this))
        dialogBinding.detailText.setText(getString(R.string.grant_permission_detail))

        dialogBinding.cancelButton.setOnClickListener { request.cancel() }
        dialogBinding.confirmButton.setOnClickListener { request.proceed() }
        NormalDialogFragment(dialogBinding.root)
            .show(supportFragmentManager, "NormalDialog")
    }

    private fun startNextActivity() {
        // The launched guard makes navigation happen once, although the start-failure,
        // ad-dismissal and delayed no-ad paths can all reach this method.
        if (launched) return
        val localNextIntent = nextIntent ?: return

        // Set before startActivity so any later callback returns at the guard.
        launched = true
        startActivity(localNextIntent)
        finish()
        // Called after finish to replace the default transition with a right-in, left-out slide.
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }


    inner class SplashListener : SplashADListener {
        /**
         * One map is reused for all events and cleared before each report, so every event carries
         * only its own keys.
         */
        private val eventParams = HashMap<String, Any>()

        /**
         * Dismissal is the only ad callback that navigates at once. Clicks, exposure and
         * presentation only report.
         */
        override fun onADDismissed() {
            val timeCost = System.currentTimeMillis() - startTime
            LogUtils.debug(TAG) { "onADDismissed after $timeCost millis " }

            eventParams.clear()
            eventParams["status"] = "onADDismissed"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)

            startNextActivity()
        }

        override fun onADPresent() {
            val timeCost = System.currentTimeMillis() - startTime
            LogUtils.debug(TAG) { "onADPresent after $timeCost millis " }

            eventParams.clear()
            eventParams["status"] = "onADPresent"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)
        }

        override fun onADTick(millisUntilFinished: Long) {
            LogUtils.debug(TAG) { "onADTick on ${Thread.currentThread().name} thread, millis $millisUntilFinished " }
        }

        override fun onADClicked() {
            val timeCost = System.currentTimeMillis() - startTime
            LogUtils.debug(TAG) { "onADClicked after $timeCost millis " }

            eventParams.clear()
            eventParams["status"] = "onADClicked"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)
        }

        override fun onADLoaded(expireTimestamp: Long) {
            val timeCost = System.currentTimeMillis() - startTime
            LogUtils.debug(TAG) {
                "onADLoaded after $timeCost millis [" +
                        "ecpmLevel=${splashAd.ecpmLevel}" +
                        ", ecpm=${splashAd.ecpm}" +
                        "]"
            }

            eventParams.clear()
            eventParams["status"] = "onADLoaded"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)

            eventParams.clear()
            // The ecpm key carries splashAd.ecpmLevel, paired with the load duration in a separate
            // event.
            eventParams["ecpm"] = splashAd.ecpmLevel
            eventParams["SplashAdTimeCost"] = timeCost
            UmengUtils.reportEvent(EventEnum.SplashAdTimeCost, eventParams)
        }

        override fun onADExposure() {
            LogUtils.debug(TAG) { "onADExposure" }

            eventParams.clear()
            eventParams["status"] = "onADExposure"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)
        }

        override fun onNoAD(error: AdError?) {
            val timeCost = System.currentTimeMillis() - startTime
            LogUtils.error(TAG) { "onNoAD after $timeCost millis: ${error?.errorCode} ${error?.errorMsg}" }

            eventParams.clear()
            eventParams["status"] = "onNoAD:[${error?.errorCode}]${error?.errorMsg}"
            UmengUtils.reportEvent(EventEnum.SplashAd, eventParams)

            // Keep the splash screen up until timeoutMillis have passed since the ad load started
            val delay = (timeoutMillis - System.currentTimeMillis() + startTime).coerceAtLeast(0L)
            // With timeoutMillis 2000, a failure 1500 ms after the load start waits 500 ms more. A
            // failure at 2600 ms gives -600, which is raised to 0, so navigation is scheduled with
            // no wait.
            runDelayed(delay) { startNextActivity() }
        }
    }
}
