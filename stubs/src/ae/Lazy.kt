// Stand-ins for the Kotlin stdlib's lazy builders under their shrunk names.
package ae

object a_2 {
    fun d(initializer: () -> Any?) = lazy(initializer)
}

fun f_2(value: Any?) = lazyOf(value)
