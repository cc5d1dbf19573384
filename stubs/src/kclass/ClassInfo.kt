// Stand-in for Kotlin's ClassReference.
package kclass

import kotlin.reflect.KClass

class ClassInfo(val kclass: KClass<*>) {
    fun qualifiedName() = kclass.qualifiedName
}
