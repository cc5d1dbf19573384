// Stand-in for the crash-restart library's config: the activity to restart into.
package x7

class a_2 {
    var t: Class<*>? = null
}
