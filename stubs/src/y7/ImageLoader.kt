// Stand-ins for Coil's ImageLoaderFactory and ImageLoader.
package y7

import android.content.Context
import j8.DefaultRequestOptions

interface ImageLoaderFactory {
    fun newImageLoader(): ImageLoader
}

/**
 * Only holds its arguments, unlike Coil, whose ImageLoader is an interface that executes image
 * requests.
 */
class ImageLoader(
    val context: Context, val defaults: DefaultRequestOptions, val memoryCache: Lazy<*>?, val diskCache: Lazy<*>?,
    val callFactory: Lazy<*>?, val f: Any?, val g: Any?, val h: Any?, val logger: Any?
)
