// Stand-in for OkHttp's duration check: seconds to ms.
package pi

object Durations {
    fun secondsToMillis(seconds: Long) = seconds * 1000
}
