/*
 * Adapts TypeIntersector.isStrictSupertype to a two-argument function over a subtype and a
 * supertype.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

class StrictSupertypeFunction(private val receiver: Any)
    : (KotlinType, KotlinType) -> Boolean {
        /**
         * The receiver is typed Any and cast on every call, so a receiver of another type throws
         * ClassCastException here.
         */
        override fun invoke(subtype: KotlinType, supertype: KotlinType): Boolean =
            (receiver as TypeIntersector).isStrictSupertype(subtype, supertype)
}
