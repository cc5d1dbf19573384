// Stand-in for Hilt's GeneratedComponentManager.
package manager

interface ComponentManager {
    fun component(): Any
}
