/*
 * Computes, each time it is invoked, the erased upper bound of a Java type parameter for the
 * Kotlin reflection Java type resolver. It asks the resolver's typeParameterUpperBoundEraser for
 * the bound, passes whether the Java type is raw, and supplies attributes whose default type is
 * the type constructor's declaration default type.
 */
package typeresolution

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class ErasedUpperBound(
    private val resolver: JavaTypeResolver,
    private val typeParameter: TypeParameterDescriptor,
    private val javaType: JavaClassifierType,
    private val attributes: JavaTypeAttributes,
    private val typeConstructor: TypeConstructor
) : () -> KotlinType {
    override fun invoke(): KotlinType {
        return resolver.typeParameterUpperBoundEraser.getErasedUpperBound(
            typeParameter,
            javaType.isRaw,
            attributes.withDefaultType(
                typeConstructor.declarationDescriptor?.defaultType
            )
        )
    }
}
