/*
 * Hosts the reader screen: onCreate first runs component setup, which also calls the base
 * onCreate, then makes the window edge-to-edge, picks an insets controller by SDK level, hides
 * system bars, keeps the screen on, fetches the screen ViewModel and sets Compose content. The
 * component manager is built lazily under a lock and shared by component() and createComponents. A
 * retained holder gets its savedState filled during creation and cleared in onDestroy.
 */
package com.synevio.pdfeditor.ui.screens.reader.main.activities

import activity.ComponentActivityBase
import activity.ContextListener
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import compat.CutoutCompat
import components.ComponentHolder
import components.ComponentManagers
import components.RetainedComponentModel
import compose.ComposeHost
import controller.InsetsImpl
import insets.ApiWindowInsets
import insets.LegacyWindowInsets
import insets.ModernWindowInsets
import keyboard.KeyboardHandle
import kotlin.reflect.KClass
import manager.ComponentManager
import reader.ReaderContentLambda
import reader.ViewModelStoreProducer
import readermodel.ReaderViewModel
import runtime.ComposableBlock
import screenmodel.ReaderScreenViewModel
import support.ModelFactories
import support.WindowFitting

class ReaderActivity : ComponentActivityBase(), ComponentManager {
    /**
     * Set only when the application is a ComponentManager, so it can stay null and onDestroy must
     * check it.
     */
    @JvmField
    var componentHolder: ComponentHolder? = null

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built instance
     * published by another thread.
     */
    @Volatile
    @JvmField
    var cachedComponentManager: ComponentManagers? = null

    @JvmField
    var screenViewModel: ReaderScreenViewModel? = null

    @JvmField
    val componentManagerLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    /**
     * ViewModelLazy builds the ReaderViewModel on first access, taking store, factory and extras
     * from the three producers in that order.
     */
    @JvmField
    val viewModelDelegate: ViewModelLazy<ReaderViewModel>

    init {
        addContextAvailableListener(ContextListener(this, 1))
        viewModelDelegate = ViewModelLazy(
            ReaderViewModel::class,
            ViewModelStoreProducer(this, 1),
            ViewModelStoreProducer(this, 0),
            ViewModelStoreProducer(this, 2)
        )
    }

    override fun component(): Any {
        return componentManager().component()
    }

    override fun getModelFactory(): ViewModelProvider.Factory {
        return ModelFactories.activityFactory(this, super.getModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first because it calls super.onCreate, and the window and ViewModel work below
        // needs a created activity.
        createComponents(savedInstanceState)
        WindowFitting.setDecorFits(window, false)
        val currentWindow: Window = window
        val decorView: View = window.decorView
        val keyboard = KeyboardHandle(decorView)
        val sdk = Build.VERSION.SDK_INT
        // Example: SDK 35 uses ModernWindowInsets, SDK 30 to 34 uses ApiWindowInsets, and anything
        // below 30 falls back to LegacyWindowInsets.
        val insetsController: InsetsImpl = if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ModernWindowInsets(currentWindow, keyboard)
        } else if (sdk >= Build.VERSION_CODES.R) {
            ApiWindowInsets(currentWindow, keyboard)
        } else {
            LegacyWindowInsets(currentWindow, keyboard)
        }
        insetsController.setAppearanceLightStatusBars()
        insetsController.hide(519)
        insetsController.hide(128)
        // The cutout-mode attribute exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutCompat.setCutoutMode(window.attributes)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val store: ViewModelStore = getModelStore()
        val factory: ViewModelProvider.Factory = getModelFactory()
        val extras: CreationExtras = getModelExtras()
        val provider = ViewModelProvider.create(store, factory, extras)
        val modelClass: KClass<ReaderScreenViewModel> = ReaderScreenViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the one ViewModelProvider.get(KClass) builds, so this returns the same
        // instance as any default-keyed lookup in this store; anonymous classes have no qualified
        // name and fail above.
        screenViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            modelClass
        )
        val content = ReaderContentLambda(this, 1)
        ComposeHost.setContent(this, ComposableBlock(content, true, -576689939))
    }

    override fun onDestroy() {
        // Clearing savedState lets the next creation that reuses this retained holder store fresh
        // extras.
        super.onDestroy()
        val holder = componentHolder
        if (holder != null) {
            holder.savedState = null
        }
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ComponentManagers {
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ComponentManagers(this, 0)
                }
            }
        }
        // Non-null here, since it was either already set or assigned under the lock.
        return cachedComponentManager!!
    }

    fun createComponents(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManager) {
            val retained = componentManager().delegate as ComponentManagers
            val holder = ComponentManagers.providerFor(retained.owner, retained.delegate as ComponentActivityBase)
                .get(RetainedComponentModel::class).holder
            componentHolder = holder
            // Filled only when empty, so extras from an earlier creation stay until onDestroy
            // clears them.
            if (holder.savedState == null) {
                holder.savedState = getModelExtras()
            }
        }
    }
}
