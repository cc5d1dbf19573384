// Stand-ins for Hilt's activity component managers and retained holder.
package components

import activity.ComponentActivityBase
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import manager.ComponentManager
import kotlin.reflect.KClass

class ComponentManagers(val owner: Activity, mode: Int) : ComponentManager {
    val delegate: Any = if (mode == 0) ComponentManagers(owner, 1) else owner

    /**
     * Returns the application's component in this stub, whereas Hilt builds a separate activity
     * component.
     */
    override fun component(): Any = (owner.application as ComponentManager).component()

    companion object {
        fun providerFor(owner: Activity, activity: ComponentActivityBase) = ViewModelProvider.create(
            activity.getModelStore(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras) =
                    RetainedComponentModel() as T
            },
            activity.getModelExtras()
        )
    }
}

class RetainedComponentModel : ViewModel() {
    val holder = ComponentHolder()
}

class ComponentHolder {
    var savedState: CreationExtras? = null
}
