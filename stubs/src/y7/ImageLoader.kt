// Stand-ins for Coil's ImageLoaderFactory and ImageLoader.
package y7

import android.content.Context

interface h_2 {
    fun a(): k
}

class k(
    val a: Context, val b: Any?, val c: Lazy<*>?, val d: Lazy<*>?,
    val e: Lazy<*>?, val f: Any?, val g: Any?, val h: Any?, val i: Any?
)
