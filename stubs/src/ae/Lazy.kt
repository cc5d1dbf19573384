// Stand-ins for Kotlin's lazy builders.
package ae

object a_2 {
    fun d(initializer: () -> Any?) = lazy(initializer)
}

fun f_2(value: Any?) = lazyOf(value)
