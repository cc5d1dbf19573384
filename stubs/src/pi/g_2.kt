// Stand-in for OkHttp's duration check: seconds to ms.
package pi

object g_2 {
    fun b(seconds: Long) = seconds * 1000
}
