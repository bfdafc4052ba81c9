package typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Node of a singly linked chain of types.
 */
class TypeLink(val type: KotlinType, val next: TypeLink?)
