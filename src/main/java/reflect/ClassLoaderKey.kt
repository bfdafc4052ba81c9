package reflect

import java.lang.ref.WeakReference

/**
 * Key for a class loader that holds it weakly and compares loaders by identity.
 */
class LoaderKey(classLoader: ClassLoader) {
    @JvmField
    val ref: WeakReference<ClassLoader> = WeakReference(classLoader)

    /**
     * Hash is fixed at construction, so it stays stable after the loader is collected.
     */
    @JvmField
    val hcode: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        // Compares the referents by identity, not by equals.
        return other is LoaderKey && ref.get() === other.ref.get()
    }

    override fun hashCode(): Int {
        return hcode
    }

    override fun toString(): String {
        return ref.get()?.toString() ?: "<null>"
    }
}
