// Stand-in for the shrunk build's shared lambda class: case 26 supplies the Hilt application component,
// case 7 is the mobile-ads request builder.
package d7

import app.NovusAppInjector

class k(val n: Int, val app: Any? = null) : () -> Any {
    override fun invoke(): Any = if (n == 26) object : NovusAppInjector {} else this
}
