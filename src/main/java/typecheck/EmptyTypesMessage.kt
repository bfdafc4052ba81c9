/*
 * Builds an error message naming the given types, joined with commas, each time it is invoked.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.types.SimpleType

class EmptyTypesMessage(private val types: LinkedHashSet<SimpleType>) : () -> Any {
    override fun invoke(): String =
        "This collections cannot be empty! input types: ${types.joinToString()}"
}
