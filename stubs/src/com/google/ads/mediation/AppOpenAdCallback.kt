// Stand-in for an app-open ad's content callback.
package com.google.ads.mediation

import com.google.android.gms.internal.ads.AppOpenAdManager

class AppOpenAdCallback(private val manager: AppOpenAdManager) {
    fun onAdDismissed() {
        manager.appOpenAd = null
        manager.loadAd()
    }
}
