// Stand-in for OkHttp's duration check under its shrunk name: seconds to ms.
package pi

object g_2 {
    fun b(seconds: Long) = seconds * 1000
}
