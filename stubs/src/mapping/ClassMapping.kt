// Stand-in for Kotlin's ReflectionFactory.
package mapping

import kclass.ClassInfo

object ClassMapping {
    fun kotlinClassOf(cls: Class<*>) = ClassInfo(cls.kotlin)
}
