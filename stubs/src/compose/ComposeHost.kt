// Stand-in for Compose's setContent: the content runs once on a FrameLayout.
package compose

import android.app.Activity
import android.widget.FrameLayout
import runtime.ComposableBlock

object ComposeHost {
    fun setContent(activity: Activity, block: ComposableBlock) {
        val root = FrameLayout(activity)
        activity.setContentView(root)
        block.content(root)
    }
}
