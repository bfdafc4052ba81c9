/*
 * Adapts KotlinType to a one-argument String function by returning its toString text.
 */
package app.typeutils

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object KotlinTypeStringMapper : Function1<KotlinType, String> {
    override fun invoke(kotlinType: KotlinType) = kotlinType.toString()
}
