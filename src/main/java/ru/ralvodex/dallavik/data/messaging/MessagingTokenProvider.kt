/*
 * A javax.inject Provider whose get builds a new TokenPersistenceImpl on every call.
 */
package ru.ralvodex.dallavik.data.messaging

import javax.inject.Inject
import javax.inject.Provider

class MessagingTokenProvider @Inject constructor() : Provider<MessagingTokenPersistence> {
        override fun get(): MessagingTokenPersistence {
                return TokenPersistenceImpl()
        }
}
