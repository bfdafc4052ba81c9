/*
 * Holds the flag only in memory, in a BehaviorRelay that starts at true, so each new instance
 * begins at true and nothing is persisted.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

class OverloadPersistenceImpl @Inject constructor(
): OverloadPersistence {

    private val shouldShowRelay = BehaviorRelay.createDefault<Boolean>(true)
    private val shouldShowStream = shouldShowRelay

    override val shouldShowOverload: Observable<Boolean>
        get() = shouldShowStream

    override fun set(shouldShowOverload: Boolean) {
        shouldShowRelay.accept(shouldShowOverload)
    }
}
