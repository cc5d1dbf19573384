// Stand-ins for AndroidX WindowInsetsControllerCompat's implementations.
package insets

import android.view.View
import android.view.Window
import android.view.WindowInsets.Type
import android.view.WindowInsetsController
import controller.InsetsImpl
import keyboard.KeyboardHandle

open class ApiWindowInsets(val window: Window, val keyboard: KeyboardHandle) : InsetsImpl() {
    /**
     * Can only turn light status bars on, while the AndroidX setter takes a flag and can also
     * clear it.
     */
    override fun setAppearanceLightStatusBars() {
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        window.insetsController!!.setSystemBarsAppearance(light, light)
    }

    override fun hide(types: Int) {
        val platform = listOf(
            1 to Type.statusBars(), 2 to Type.navigationBars(), 4 to Type.captionBar(),
            128 to Type.displayCutout(), 512 to Type.systemOverlays()
        ).filter { types and it.first != 0 }.fold(0) { all, type -> all or type.second }
        window.insetsController!!.hide(platform)
    }
}

class ModernWindowInsets(window: Window, keyboard: KeyboardHandle) : ApiWindowInsets(window, keyboard)

class LegacyWindowInsets(val window: Window, val keyboard: KeyboardHandle) : InsetsImpl() {
    private val decor get() = window.decorView

    override fun setAppearanceLightStatusBars() {
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Only the status and navigation bits act here. AndroidX's pre-API-30 path also hides the
     * keyboard for the IME type.
     */
    override fun hide(types: Int) {
        var flags = decor.systemUiVisibility
        if (types and 1 != 0) flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
        if (types and 2 != 0) flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decor.systemUiVisibility = flags
    }
}
