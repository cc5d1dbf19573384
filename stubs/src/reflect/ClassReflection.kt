// Stand-in for Kotlin's Reflection facade; hands on to ClassMapping.
package reflect

import mapping.ClassMapping

object ClassReflection {
    val factory = this

    fun kotlinClass(cls: Class<*>) = ClassMapping.kotlinClassOf(cls)
}
