package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Accepts any LceStateGeneric; its type parameters are not checked when wrapping.
 */
object UpdateNotificationsMapper :
    (LceStateGeneric<*, *>) -> ModelSharedAccountImpl.Action.UpdateNotifications {
    override fun invoke(state: LceStateGeneric<*, *>): ModelSharedAccountImpl.Action.UpdateNotifications =
        ModelSharedAccountImpl.Action.UpdateNotifications(state)
}
