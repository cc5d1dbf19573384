// Stand-in for kotlinx-coroutines' Dispatchers.
package bi

import kotlinx.coroutines.Dispatchers

object d_2 {
    val v = Dispatchers.IO
}
