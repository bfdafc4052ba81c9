/*
 * Reads unreadNotificationCount as an Int. The !! throws when the count is null.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function

class UnreadNotificationCountValue : Function<ModelSharedAccountImpl.State, Int> {
    override fun apply(data: ModelSharedAccountImpl.State): Int = data.unreadNotificationCount!!
}
