// Stand-ins for Hilt's view-model factory and AndroidX WindowCompat.
package support

import android.app.Activity
import android.view.Window
import androidx.lifecycle.ViewModelProvider

object ModelFactories {
    /**
     * Returns the delegate unwrapped. Hilt wraps it to inject view models.
     */
    fun activityFactory(activity: Activity, delegate: ViewModelProvider.Factory) = delegate
}

object WindowFitting {
    fun setDecorFits(window: Window, fits: Boolean) = window.setDecorFitsSystemWindows(fits)
}
