// Stand-in for kotlinx-coroutines' launch.
package uh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object x_2 {
    fun u(scope: CoroutineScope, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit, mask: Int) =
        scope.launch(context, block = block)
}
