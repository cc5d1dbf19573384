// Stand-in for AndroidX ComponentActivity.
package activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

open class ComponentActivityBase : Activity() {
    private val contextListeners = mutableListOf<(Context) -> Unit>()
    private var store: ViewModelStore? = null

    /**
     * A listener added after onCreate is never called in this stub, unlike AndroidX, which calls
     * it at once when the context is already available.
     */
    fun addContextAvailableListener(listener: (Context) -> Unit) {
        contextListeners += listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        contextListeners.forEach { it(this) }
        super.onCreate(savedInstanceState)
    }

    fun getModelStore(): ViewModelStore =
        store ?: (lastNonConfigurationInstance as ViewModelStore? ?: ViewModelStore()).also { store = it }

    open fun getModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    fun getModelExtras(): CreationExtras = CreationExtras.Empty

    override fun onRetainNonConfigurationInstance(): Any? = store

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) store?.clear()
    }
}
