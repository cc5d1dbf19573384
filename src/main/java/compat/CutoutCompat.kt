// Lets a window draw into the display cutout on its short edges.
package compat

import android.view.WindowManager

object CutoutCompat {
    /**
     * Short-edge mode lets the window extend into the cutout.
     */
    fun setCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
