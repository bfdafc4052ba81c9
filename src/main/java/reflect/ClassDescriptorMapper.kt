package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

/**
 * Yields the JVM descriptor of a class, e.g. "Ljava/lang/String;" for String.
 */
fun ClassDescriptorMapper(): (Class<*>) -> String {
    // The served kotlin-reflect carries no Kotlin metadata for its internals, so the
    // extension is called through its file class.
    return { ReflectClassUtilKt.getDesc(it) }
}
