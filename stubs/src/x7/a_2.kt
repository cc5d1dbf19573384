// Stand-in for the crash-restart library's config.
package x7

class a_2 {
    var t: Class<*>? = null
}
