// Stand-in for Kotlin's reflection factory: a Java class as a ClassInfo.
package mapping

import kclass.ClassInfo

object ClassMapping {
    fun kotlinClassOf(cls: Class<*>) = ClassInfo(cls.kotlin)
}
