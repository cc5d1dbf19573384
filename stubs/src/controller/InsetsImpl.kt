// Stand-in for AndroidX WindowInsetsControllerCompat's implementation type.
package controller

abstract class InsetsImpl {
    abstract fun setAppearanceLightStatusBars()

    abstract fun hide(types: Int)
}
