// Stand-in for AndroidX WindowInsetsControllerCompat.Impl.
package controller

abstract class InsetsImpl {
    abstract fun setAppearanceLightStatusBars()

    abstract fun hide(types: Int)
}
