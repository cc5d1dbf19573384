// Stand-in for the crash-restart library's global config.
package v7

object c_2 {
    var b: x7.a_2? = null
}
