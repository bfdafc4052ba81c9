/*
 * Renders one type argument as text. A star projection becomes "*" without its type ever being
 * rendered, and an invariant projection is just the rendered type. Any other variance is written
 * as its Variance value's string form, a space, then the rendered type.
 */
package app.typerender

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeProjectionRenderer(private val renderer: DescriptorRendererImpl) : ((TypeProjection) -> String) {
    override operator fun invoke(projection: TypeProjection): String =
            if (projection.isStarProjection) "*"
            else {
                val renderedType = renderer.renderType(projection.type)

                if (projection.projectionKind == Variance.INVARIANT)
                    renderedType
                else
                    "${projection.projectionKind} $renderedType"
            }
}
