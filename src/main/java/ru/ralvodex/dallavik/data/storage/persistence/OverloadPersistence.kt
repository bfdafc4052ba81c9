/*
 * Contract for observing and setting whether the overload should be shown.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable

interface OverloadPersistence {
    val shouldShowOverload: Observable<Boolean>
    fun set(shouldShowOverload: Boolean)
}
