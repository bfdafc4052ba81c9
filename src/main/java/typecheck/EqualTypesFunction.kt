/*
 * Adapts the type checker's equalTypes to a two-argument function, so a type equality test can be
 * passed around.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class EqualTypesFunction(private val receiver: NewKotlinTypeCheckerImpl)
    : (KotlinType, KotlinType) -> Boolean {
        override fun invoke(a: KotlinType, b: KotlinType): Boolean =
            receiver.equalTypes(a, b)
    }
