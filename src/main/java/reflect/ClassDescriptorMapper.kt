package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc

/**
 * Yields the JVM descriptor of a class, e.g. "Ljava/lang/String;" for String.
 */
fun ClassDescriptorMapper(): (Class<*>) -> String {
    return { it.desc }
}
