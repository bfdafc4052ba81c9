/*
 * Declares the calls made to the middleware server: sending friendship, opened and points
 * requests, and reading or writing the user's settings, with every send returning a Completable.
 */
package ru.ralvodex.dallavik.repository.middleware

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareFriendhip
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareOpened
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePoints
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting

interface MiddlewareRepository {
    fun friendhip(request: MiddlewareFriendhip): Completable

    fun getSettings(): Single<MiddlewareUserSetting>

    fun opened(request: MiddlewareOpened): Completable

    fun points(request: MiddlewarePoints): Completable

    fun setting(request: MiddlewareUserSetting): Completable
}
