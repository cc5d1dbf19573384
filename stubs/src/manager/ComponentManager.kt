// Stand-in for Hilt's GeneratedComponentManager: whatever holds a dependency component.
package manager

interface ComponentManager {
    fun component(): Any
}
