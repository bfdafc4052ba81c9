/*
 * Tests whether a ModelSharedAccountImpl.State holds a non-null unreadNotificationCount, for
 * RxJava filtering.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Predicate

class UnreadNotificationCountPresent : Predicate<ModelSharedAccountImpl.State> {
    override fun test(data: ModelSharedAccountImpl.State): Boolean = data.unreadNotificationCount != null
}
