/*
 * Builds a new AuthInterceptor over the injected SessionPersistence on each get() call, and the
 * module binding decides how often get() runs.
 */
package ru.ralvodex.dallavik.data.network.di

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence

internal class AuthInterceptorProvider @Inject constructor(
  val sessionPersistence: SessionPersistence
) : Provider<AuthInterceptor> {
  override fun get(): AuthInterceptor {
    return AuthInterceptor(sessionPersistence)
  }
}
