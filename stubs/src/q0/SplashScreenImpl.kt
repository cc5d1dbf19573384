// Stand-in for AndroidX SplashScreen.
package q0

import android.app.Activity
import android.view.ViewTreeObserver

open class SplashScreenImpl(val activity: Activity) : ViewTreeObserver.OnPreDrawListener {
    private var keepOnScreen: () -> Boolean = { false }

    /**
     * Only holds drawing back in this stub. AndroidX's install also applies the splash theme's
     * attributes.
     */
    fun install() = activity.window.decorView.viewTreeObserver.addOnPreDrawListener(this)

    fun setKeepOnScreenCondition(condition: () -> Boolean) {
        keepOnScreen = condition
    }

    override fun onPreDraw(): Boolean {
        if (keepOnScreen()) return false
        activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
