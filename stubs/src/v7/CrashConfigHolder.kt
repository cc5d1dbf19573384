// Stand-in for the crash-restart library's global config.
package v7

object CrashConfigHolder {
    var config: x7.CrashConfig? = null
}
