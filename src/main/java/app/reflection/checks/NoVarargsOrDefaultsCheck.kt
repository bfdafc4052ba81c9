/*
 * Accepts a function descriptor only when none of its value parameters is a vararg or has a
 * declared or inherited default.
 */
package app.reflection.checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.declaresOrInheritsDefaultValue
import kotlin.reflect.jvm.internal.impl.util.Check

object NoVarargsOrDefaultsCheck : Check {
   override fun check(functionDescriptor: FunctionDescriptor): Boolean =
      functionDescriptor.valueParameters.all {
         !it.declaresOrInheritsDefaultValue() && it.varargElementType == null
      }

   override val description: String
      get() = "should not have varargs or parameters with default values"
}
