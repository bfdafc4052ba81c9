/*
 * Checks a function descriptor's second value parameter so that a KProperty<*> can be passed to
 * it.
 */
package app.reflection.checks

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isSubtypeOf
import kotlin.reflect.jvm.internal.impl.types.typeUtil.makeNotNullable
import kotlin.reflect.jvm.internal.impl.util.Check

object KPropertySecondParamCheck : Check {
   override fun check(functionDescriptor: FunctionDescriptor): Boolean {
      // Index 1 assumes at least two value parameters; fewer throws an index exception.
      val parameters = functionDescriptor.valueParameters[1]
      val parameterType = ReflectionTypes.createKPropertyStarType(parameters.module)
      // Passes only if the star-projected KProperty type exists and is a subtype of the parameter
      // type stripped of nullability.
      return parameterType != null && parameterType.isSubtypeOf(parameters.type.makeNotNullable())
   }

   override val description: String
      get() = "second parameter must be of type KProperty<*> or its supertype"
}
