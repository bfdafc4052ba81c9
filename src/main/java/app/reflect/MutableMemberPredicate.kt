/*
 * Tests a callable member descriptor. Members whose kind is not DECLARATION, such as fake
 * overrides or delegations, give false at once. For declarations, the result is isMutable on
 * customizer.b, applied to the containing class.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class MutableMemberPredicate(private val customizer: JvmBuiltInsCustomizer) :
    (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        if (descriptor.kind != CallableMemberDescriptor.Kind.DECLARATION) {
            return false
        }
        return customizer.b.isMutable(descriptor.containingDeclaration as ClassDescriptor)
    }
}
