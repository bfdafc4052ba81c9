/*
 * Holds the phone number used for authentication, readable directly or as a stream.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable

interface AuthenticationPhonePersistence {

    var phone: String

    fun phone(): Observable<String>

}
