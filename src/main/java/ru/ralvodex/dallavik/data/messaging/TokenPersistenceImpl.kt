/*
 * Fetches the Firebase instance-ID token each time messagingToken is subscribed and stores every
 * successful result in a BehaviorRelay, which replays the latest token to messagingTokenLive
 * subscribers.
 */
package ru.ralvodex.dallavik.data.messaging

import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class TokenPersistenceImpl @Inject constructor() : MessagingTokenPersistence {
        /**
         * Empty until the first successful fetch, so the live stream emits nothing before then.
         */
        internal val tokenRelay: BehaviorRelay<String> = BehaviorRelay.create()

        override val messagingToken: Single<String>
                get() = Single.create<String> { emitter ->
                        FirebaseInstanceId.getInstance().instanceId
                                .addOnCompleteListener {
                                        if (it.isSuccessful) {
                                                it.result?.token?.let { token ->
                                                        emitter.onSuccess(token)
                                                        return@addOnCompleteListener
                                                }
                                                // Any failure, including a successful task with no
                                                // token, ends as the fixed placeholder string from
                                                // onErrorReturn, which is applied after doOnSuccess
                                                // and so never reaches the relay.
                                                emitter.onError(IllegalArgumentException("messaging token is empty"))
                                        } else {
                                                emitter.onError(it.exception ?: NullPointerException())
                                        }
                                }
                }.doOnSuccess { tokenRelay.accept(it) }
                        .onErrorReturn { "__PUSH_KIT_TOKEN__" }

        override val messagingTokenLive: Observable<String>
                get() = tokenRelay
}
