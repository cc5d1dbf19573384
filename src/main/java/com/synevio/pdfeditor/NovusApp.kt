/*
 * Starts the application. onCreate runs ensureInitialized, sets MainActivity as the crash restart
 * target, begins mobile ads initialization if no caller has yet, builds the app-open ad manager
 * and registers for process and activity lifecycle events. The activity callbacks track the last
 * started or resumed activity, and the process onStart uses it to show a ready app-open ad or
 * request one. newImageLoader builds an image loader with lazy caches, a longer-timeout HTTP
 * client and a debug logger.
 */
package com.synevio.pdfeditor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.CacheInitializer
import app.InitializationListener
import app.NovusAppInjector

import com.google.ads.mediation.AppOpenAdCallback
import com.google.android.gms.internal.ads.AppOpenAdManager
import com.google.android.gms.internal.ads.Flag
import com.google.android.gms.internal.ads.Flags
import com.google.android.gms.internal.ads.ImageLoaderBuilder
import com.google.android.gms.internal.ads.gn
import com.google.android.gms.internal.ads.ja0

import d7.k

import j8.DefaultRequestOptions

import k9.InitializeRunnable
import k9.MobileAdsInitializer

import n8.DebugLogger

import o9.AdsLog

import oi.ClientBuilder
import oi.buildClient

import pi.Durations

import y7.ImageLoaderFactory

import manager.ComponentManager

class NovusApp : Application(), ImageLoaderFactory, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver, ComponentManager {
    /**
     * Last activity started or resumed; stopping does not clear it, only destroying that same
     * activity.
     */
    @JvmField
    var currentActivity: Activity? = null

    @JvmField
    var injected = false

    /**
     * Built during construction; component() delegates to it and ensureInitialized triggers its
     * first component creation.
     */
    @JvmField
    val componentHolder = wd.ApplicationComponentManager(k(26, this))

    lateinit var appOpenAdManager: AppOpenAdManager

    override fun component(): Any {
        return componentHolder.component()
    }

    /**
     * The flag is set before the component is created, so a later call skips creation but still
     * runs Application.onCreate.
     */
    fun ensureInitialized() {
        if (!injected) {
            injected = true
            // Creates the application component
            (componentHolder.component() as NovusAppInjector)
        }
        super<Application>.onCreate()
    }

    override fun newImageLoader(): y7.ImageLoader {
        // Durations in seconds
        val okHttpBuilder = ClientBuilder()
        // 60 s to connect and to write, 100 s to read.
        okHttpBuilder.connectTimeout = Durations.secondsToMillis(60L)
        okHttpBuilder.writeTimeout = Durations.secondsToMillis(60L)
        okHttpBuilder.readTimeout = Durations.secondsToMillis(100L)
        val okHttpClient = buildClient(okHttpBuilder)

        val incomingBuilder = ImageLoaderBuilder(this)
        // This default loader is only a source of values copied into the new builder below.
        val defaultLoader = incomingBuilder.build()
        val builder = ImageLoaderBuilder(0)
        // Copies every field of the default loader into a fresh builder, then overrides the mask,
        // both caches, the network client and the logger.
        builder.applicationContext = defaultLoader.context.applicationContext
        builder.defaults = defaultLoader.defaults
        builder.memoryCache = defaultLoader.memoryCache
        builder.diskCache = defaultLoader.diskCache
        builder.callFactory = defaultLoader.callFactory
        builder.e = defaultLoader.f
        builder.g = defaultLoader.g
        builder.h = defaultLoader.h
        builder.logger = defaultLoader.logger
        builder.defaults = DefaultRequestOptions.copy(builder.defaults, 28671)
        // Both caches are lazy, so each CacheInitializer runs on first cache access rather than
        // while the loader is built.
        builder.memoryCache = lazy(CacheInitializer(this, 0))
        builder.defaults = DefaultRequestOptions.copy(builder.defaults, 24575)
        builder.diskCache = lazy(CacheInitializer(this, 1))
        // lazyOf wraps the client built above, so it already exists when the loader is built.
        builder.callFactory = lazyOf(okHttpClient)
        builder.logger = DebugLogger()
        return builder.build()
    }

    /**
     * Called by the process lifecycle. With no activity in front nothing happens. With no ad
     * loaded, loadAd() runs and nothing is shown.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        if (activity != null) {
            val manager = appOpenAdManager
            val appOpenAd = manager.appOpenAd
            // With no ad ready the method loads one and returns, so that ad can only be shown on a
            // later process start.
            if (appOpenAd == null) {
                manager.loadAd()
                return
            }
            // Set before show so the ad's callbacks reach the manager through AppOpenAdCallback.
            appOpenAd.callbacks.contentCallback = AppOpenAdCallback(manager)
            appOpenAd.show(activity)
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {}

    /**
     * Compared first so destroying some other activity leaves the current one in place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onCreate() {
        // Runs first so the component exists and Application.onCreate has run before the setup
        // below.
        ensureInitialized()

        x7.CrashConfig().apply {
            restartActivityClass = MainActivity::class.java
            v7.CrashConfigHolder.config = this
        }

        // Mobile ads initialization: only the first caller starts it, others register their listener
        val initializationListener = InitializationListener()
        val initializer = MobileAdsInitializer.getInstance()
        // Decided under initializer.lock, but the work runs after that lock is released. Example:
        // on a first call both flags are false, so isInitializing becomes true, the listener is
        // queued and this call starts initialization.
        var startInitialization = false
        synchronized(initializer.lock) {
            // Initialization already in progress: the listener is queued. Already finished:
            // initializationStatus() runs instead and nothing is queued.
            if (initializer.isInitializing) {
                initializer.listeners.add(initializationListener)
            } else if (initializer.isInitialized) {
                initializer.initializationStatus()
            } else {
                initializer.isInitializing = true
                initializer.listeners.add(initializationListener)
                startInitialization = true
            }
        }
        if (startInitialization) {
            // settingsLock serializes the settings calls and the choice of initialization thread.
            synchronized(initializer.settingsLock) {
                try {
                    initializer.c(this)
                    initializer.settings.e1(ja0(1, initializer))
                    initializer.settings.p0(gn())
                    initializer.g.javaClass
                    initializer.g.javaClass
                } catch (e: RemoteException) {
                    // A RemoteException is only logged; flag loading and initialization still
                    // follow.
                    AdsLog.j(5)
                }
                Flags.a(this)
                // In either of the first two branches initialization is passed to AdsExecutors; it
                // runs on the calling thread only when neither flag pair returns true.
                if (Flag.a.p() as Boolean && k9.FlagReader.d.c.a(Flags.Ka) as Boolean) {
                    AdsLog.d("Initializing on bg thread")
                    o9.AdsExecutors.a.execute(InitializeRunnable(initializer, this, 0))
                } else if (Flag.b.p() as Boolean && k9.FlagReader.d.c.a(Flags.Ka) as Boolean) {
                    o9.AdsExecutors.b.execute(InitializeRunnable(initializer, this, 1))
                } else {
                    AdsLog.d("Initializing on calling thread")
                    initializer.initialize(this)
                }
            }
        }

        appOpenAdManager = AppOpenAdManager(this)

        // Registered last so onStart() cannot run before appOpenAdManager is assigned.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Registered after the ad manager exists; it feeds currentActivity for onStart.
        registerActivityLifecycleCallbacks(this)
    }
}
