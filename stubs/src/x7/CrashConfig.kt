// Stand-in for the crash-restart library's config.
package x7

class CrashConfig {
    var restartActivityClass: Class<*>? = null
}
