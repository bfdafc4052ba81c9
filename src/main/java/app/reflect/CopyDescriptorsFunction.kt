/*
 * Each invoke calls copy on the stored lazy Java class descriptor, with JavaResolverCache.EMPTY
 * and the stored class descriptor. Nothing is cached here, so copy runs again on every call.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

class CopyDescriptorsFunction(
    private val lazyDescriptor: LazyJavaClassDescriptor,
    private val classDescriptor: ClassDescriptor
) : () -> ClassDescriptor {
    override fun invoke(): ClassDescriptor {
        return lazyDescriptor.copy(JavaResolverCache.EMPTY, classDescriptor)
    }
}
