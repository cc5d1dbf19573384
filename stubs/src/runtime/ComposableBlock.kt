// Stand-in for Compose's ComposableLambda.
package runtime

import android.view.ViewGroup

class ComposableBlock(val content: (ViewGroup) -> Unit, tracked: Boolean, key: Int)
