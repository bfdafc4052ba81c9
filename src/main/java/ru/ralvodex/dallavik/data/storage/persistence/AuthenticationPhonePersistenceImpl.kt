/*
 * Keeps the phone only in a relay in memory, so nothing survives the process.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

class AuthenticationPhonePersistenceImpl @Inject constructor() : AuthenticationPhonePersistence {

    private val phoneRelay = BehaviorRelay.create<String>()

    override var phone: String
        get() = phoneRelay.value ?: ""
        set(value) = phoneRelay.accept(value)

    override fun phone(): Observable<String> = phoneRelay


}
