// Stand-in for Kotlin's Reflection.
package reflect

import mapping.ClassMapping

object ClassReflection {
    val factory = this

    fun kotlinClass(cls: Class<*>) = ClassMapping.kotlinClassOf(cls)
}
