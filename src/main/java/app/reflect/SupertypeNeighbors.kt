/*
 * Supplies the neighbor step for a DFS over class hierarchies. Each direct supertype of the
 * current class is resolved to its original ClassDescriptor and passed through customizer.a, and
 * only non-null results are returned.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

class SupertypeNeighbors<N>(private val customizer: JvmBuiltInsCustomizer) :
    DFS.Neighbors<ClassDescriptor> {
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val supertypes = ArrayList<ClassDescriptor>()
        for (type in current.typeConstructor.supertypes) {
            val superClass =
                type.constructor.declarationDescriptor?.original as? ClassDescriptor
            if (superClass != null) {
                customizer.a(superClass)?.let {
                    supertypes.add(it)
                }
            }
        }
        return supertypes
    }
}
