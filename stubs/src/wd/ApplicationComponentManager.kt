// Stand-in for Hilt's ApplicationComponentManager.
package wd

import manager.ComponentManager

class ApplicationComponentManager(supplier: () -> Any) : ComponentManager {
    private val component by lazy(supplier)

    override fun component() = component
}
