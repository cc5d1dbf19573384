// Stand-in for AndroidX enableEdgeToEdge and SystemBarStyle.
package c

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color

class SystemBarStyle(val lightScrim: Int, val darkScrim: Int, nightMode: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(resources: Resources) = if (detectDarkMode(resources)) darkScrim else lightScrim
}

class DarkModeDetector(n: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources) =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

object EdgeToEdge {
    val DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)
    val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    /**
     * Only decor fitting and bar colors are set here. AndroidX also sets the light or dark icon
     * appearance of the bars.
     */
    fun enable(activity: Activity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
        val window = activity.window
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = statusBarStyle.scrim(activity.resources)
        window.navigationBarColor = navigationBarStyle.scrim(activity.resources)
    }
}
