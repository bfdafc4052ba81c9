/*
 * Declares the authentication contract: credential login and logout, an observable authentication
 * state, SMS-confirmed phone login, password recovery and registration, code resend calls, and a
 * stored phone number.
 */
package ru.ralvodex.dallavik.repository.authentication

import io.reactivex.Completable
import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

interface AuthenticationRepository {

  fun login(authCredentials: AuthCredentials): Completable

  fun logout(): Completable

  fun authState(): Observable<SmartKitAuthState>

  fun requestPhoneLoginBySms(phone: String): Completable

  fun requestConfirmPhoneLoginBySms(code: String): Completable

  fun requestPasswordRecoverySms(phone: String): Completable

  fun sendPasswordRecoveryConfirmationBySms(code: String): Completable

  fun sendNewPassword(password: String): Completable

  /**
   * The phone is set synchronously but read back through phone() as an Observable stream.
   */
  fun setPhone(phone: String)

  fun phone(): Observable<String>

  fun isNewUser(): Boolean

  fun sendRegistrationPassword(password: String): Completable

  /**
   * The resend calls take no phone argument, unlike the initial SMS requests above.
   */
  fun resendRequestPasswordRecoverySms(): Completable

  fun resendPhoneConfirmSms(): Completable
}
