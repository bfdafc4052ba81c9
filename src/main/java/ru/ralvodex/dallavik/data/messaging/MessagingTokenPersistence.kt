/*
 * Exposes the messaging token as a one-shot Single and as a live Observable.
 */
package ru.ralvodex.dallavik.data.messaging

import io.reactivex.Observable
import io.reactivex.Single

interface MessagingTokenPersistence {
        val messagingToken: Single<String>

        val messagingTokenLive: Observable<String>
}
