/*
 * Adapts a DescriptorRendererImpl into a plain function from KotlinType to its text, delegating
 * entirely to renderType.
 */
package app.typerender

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KotlinTypeRenderer(private val renderer: DescriptorRendererImpl) : ((KotlinType) -> String) {
    override fun invoke(type: KotlinType): String = renderer.renderType(type)
}
