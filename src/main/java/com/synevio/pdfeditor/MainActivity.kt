/*
 * Sets up the app's screen. onCreate first runs the base activity creation and injection through
 * injectDependencies. It then builds the file store, fetches two view models from the activity's
 * store, starts an interstitial ad load, installs the splash screen, enables edge-to-edge drawing
 * and sets the composed content. Each onPause launches a shortcut update on the IO dispatcher, and
 * onDestroy clears the extras given to the injected holder.
 */
package com.synevio.pdfeditor

import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.InterstitialLoadCallback
import app.MainViewModel
import app.ScreenContent
import app.ShortcutUpdateTask

import c.DarkModeDetector
import c.EdgeToEdge
import c.SystemBarStyle

import d9.AdRequest

import activity.ComponentActivityBase

import j6.DynamicShortcutSetter

import m5.FileStore

import q0.SplashScreenImpl

import viewmodel.PrimaryViewModel

import components.ComponentHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import manager.ComponentManager

class MainActivity : ComponentActivityBase(), ComponentManager {

    @JvmField
    @Volatile
    var _activityComponent: components.ComponentManagers? = null

    // Created on first use with double-checked locking on LOCK
    val componentManager: components.ComponentManagers
        get() {
            // The unlocked check lets every call after creation return without taking the lock.
            if (_activityComponent == null) {
                synchronized(LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // manager while this one waited; without it two managers could be built.
                    if (_activityComponent == null) {
                        _activityComponent = components.ComponentManagers(this, 0)
                    }
                }
            }
            return _activityComponent!!
        }

    override fun component(): Any {
        return componentManager.component()
    }

    /**
     * Monitor for that creation; it is set during construction, before onCreate can call the
     * getter.
     */
    @JvmField
    val LOCK = Any()

    @JvmField
    var injected = false

    /**
     * Set only when the application implements ComponentManager; otherwise it stays null, which is
     * why onDestroy uses a safe call.
     */
    @JvmField
    var savedStateHandleHolder: ComponentHolder? = null

    lateinit var fileStore: FileStore
    lateinit var primaryViewModel: PrimaryViewModel
    lateinit var mainViewModel: MainViewModel

    init {
        addContextAvailableListener(activity.ContextListener(this, 2))
    }

    /**
     * Wraps the base factory; both view model lookups in onCreate go through the factory returned
     * here.
     */
    override fun getModelFactory(): ViewModelProvider.Factory {
        return support.ModelFactories.activityFactory(this, super.getModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it performs super.onCreate, so the base activity and injection are
        // ready before any field or view model below is set.
        injectDependencies(savedInstanceState)
        fileStore = FileStore(applicationContext)

        val viewModelStore = this.getModelStore()
        val defaultViewModelProviderFactory = this.getModelFactory()
        val defaultExtras = this.getModelExtras()
        val factory = ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, defaultExtras)
        val modelClass = PrimaryViewModel::class
        val canonicalName = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key format as ViewModelProvider.get without a key, so after recreation the
        // store returns the existing instance. The class is named, so qualifiedName is present and
        // the throw is not reached.
        primaryViewModel = factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)

        val viewModelStoreMain = this.getModelStore()
        val defaultViewModelProviderFactoryMain = this.getModelFactory()
        val defaultExtrasMain = this.getModelExtras()
        val factoryMain = ViewModelProvider.create(viewModelStoreMain, defaultViewModelProviderFactoryMain, defaultExtrasMain)
        val modelClassMain = MainViewModel::class
        val canonicalNameMain = modelClassMain.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        mainViewModel = factoryMain.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalNameMain", modelClassMain)

        val builder = d7.k(7)
        val adRequest = AdRequest(builder)
        // The load starts on every onCreate, including recreation; the ad unit id comes from a
        // string resource and the outcome goes to InterstitialLoadCallback.
        p9.InterstitialAd.load(
            this,
            getString(R.string.admob_interstitial_id),
            adRequest,
            InterstitialLoadCallback()
        )

        // S is API level 31, so SDK 33 picks SplashScreenImpl31 and SDK 29 picks the base
        // SplashScreenImpl.
        val controller: SplashScreenImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            r4.SplashScreenImpl31(this)
        } else {
            SplashScreenImpl(this)
        }
        controller.install()
        controller.setKeepOnScreenCondition(eb.KeepOnScreenCondition(this))

        val statusBarStyle = SystemBarStyle(
            android.graphics.Color.TRANSPARENT,
            android.graphics.Color.TRANSPARENT,
            0,
            DarkModeDetector(0)
        )
        val navigationBarStyle = SystemBarStyle(
            EdgeToEdge.DefaultLightScrim,
            EdgeToEdge.DefaultDarkScrim,
            0,
            DarkModeDetector(0)
        )

        // Transparent colours go first and the default scrims second, each with the same zero
        // arguments.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle)

        val content = ScreenContent(this, 2)

        compose.ComposeHost.setContent(this, runtime.ComposableBlock(content, true, 203425675))
    }

    override fun onPause() {
        super.onPause()

        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        // viewModelScope ties the job to the view model, so it is cancelled when the view model is
        // cleared, not when the activity pauses.
        val viewModel = mainViewModel
        val maxShortcutCount = shortcutManager.maxShortcutCountPerActivity
        val shortcutCallback = DynamicShortcutSetter(6, shortcutManager)
        // Runs the shortcut update in the view model's scope with the per-activity limit
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ShortcutUpdateTask(viewModel, maxShortcutCount, this, shortcutCallback, null)
        )
    }

    /**
     * Called from onCreate in place of super.onCreate; it makes that call itself, so onCreate must
     * not call super again.
     */
    fun injectDependencies(bundle: Bundle?) {
        super.onCreate(bundle)

        // Injection runs only when the application exposes a component through ComponentManager.
        if (application is ComponentManager) {
            val retainedComponentManager = componentManager.delegate as components.ComponentManagers
            // The holder comes from a RetainedComponentModel fetched through a provider built from
            // the retained manager's owner and delegate.
            val holder = components.ComponentManagers.providerFor(retainedComponentManager.owner, retainedComponentManager.delegate as ComponentActivityBase)
                .get(components.RetainedComponentModel::class).holder
            savedStateHandleHolder = holder
            // Give the holder the default creation extras when it has none yet
            if (holder.savedState == null) {
                holder.savedState = getModelExtras()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that the next injectDependencies call stores fresh extras in the holder.
        savedStateHandleHolder?.savedState = null
    }
}
