// Stand-in for Hilt's ApplicationComponentManager.
package wd

import manager.ComponentManager

class f_2(supplier: () -> Any) : ComponentManager {
    private val component by lazy(supplier)

    override fun component() = component
}
