// Stand-in for Coil's DefaultRequestOptions.
package j8

/**
 * Cache policies are plain booleans here, not Coil's CachePolicy values.
 */
data class DefaultRequestOptions(val memoryCachePolicy: Boolean = false, val diskCachePolicy: Boolean = false) {
    companion object {
        fun copy(options: DefaultRequestOptions, mask: Int) = options.copy(
            memoryCachePolicy = options.memoryCachePolicy || mask and 4096 == 0,
            diskCachePolicy = options.diskCachePolicy || mask and 8192 == 0
        )
    }
}
