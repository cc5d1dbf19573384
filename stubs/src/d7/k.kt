// Stand-in for a shared lambda class: case 26 supplies Hilt's app component, case 7 is the ads request builder.
package d7

import app.NovusAppInjector

class k(val n: Int, val app: Any? = null) : () -> Any {
    override fun invoke(): Any = if (n == 26) object : NovusAppInjector {} else this
}
