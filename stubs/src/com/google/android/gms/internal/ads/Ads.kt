// Stand-ins for the ads SDK (no ad service here), and Coil's builder kept in its package.
package com.google.android.gms.internal.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.ads.mediation.AppOpenAdCallback
import j8.DefaultRequestOptions

class Flag(private val on: Boolean) {
    fun p(): Any = on

    companion object {
        val a = Flag(false)
        val b = Flag(false)
    }
}

object Flags {
    val Ka = Flag(false)

    fun a(context: Context) = Unit
}

class ja0(n: Int, initializer: Any)

class gn

class AppOpenAdManager(context: Context) {
    var appOpenAd: AppOpenAd? = null

    fun loadAd() {
        appOpenAd = AppOpenAd()
    }
}

class AppOpenAd {
    class Callbacks {
        var contentCallback: AppOpenAdCallback? = null
    }

    val callbacks = Callbacks()

    /**
     * Only logs and dismisses at once in this stub, while a real app-open ad stays on screen until
     * the user closes it.
     */
    fun show(activity: Activity) {
        Log.i("Ads", "app-open ad shown over ${activity.localClassName}")
        callbacks.contentCallback?.onAdDismissed()
    }
}

class ImageLoaderBuilder(n: Int) {
    var applicationContext: Context? = null
    lateinit var defaults: DefaultRequestOptions
    var memoryCache: Lazy<*>? = null
    var diskCache: Lazy<*>? = null
    var callFactory: Lazy<*>? = null
    var e: Any? = null
    var g: Any? = null
    var h: Any? = null
    var logger: Any? = null

    constructor(context: Context) : this(0) {
        applicationContext = context.applicationContext
        defaults = DefaultRequestOptions()
    }

    fun build() = y7.ImageLoader(applicationContext!!, defaults, memoryCache, diskCache, callFactory, e, g, h, logger)
}
