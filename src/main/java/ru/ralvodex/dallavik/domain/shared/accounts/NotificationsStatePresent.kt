/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null notificationsState, for RxJava
 * filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class NotificationsStatePresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.notificationsState != null
}
