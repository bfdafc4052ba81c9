/*
 * Returns its LceStateGeneric argument unchanged, so it can be passed wherever a function from
 * that type to itself is expected.
 */
package ru.ralvodex.dallavik.domain.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric

object StateIdentity : (LceStateGeneric<*, *>) -> LceStateGeneric<*, *> {
    override fun invoke(it: LceStateGeneric<*, *>): LceStateGeneric<*, *> {
        return it
    }
}
