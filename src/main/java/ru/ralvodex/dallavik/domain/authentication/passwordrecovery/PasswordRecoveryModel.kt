package ru.ralvodex.dallavik.domain.authentication.passwordrecovery

import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Actions return nothing, and each result comes on its paired state stream with Throwable as the
 * error type.
 */
interface PasswordRecoveryModel {

	/**
	 * This is the phone the recovery flow works with, since no method here takes a phone.
	 */
	fun phone(): Observable<String>

	/**
	 * Начать процедуру восстановления пароля
	 */
	fun startPasswordRecovery()

	/**
	 * Отдает состояние результата процедуры восстановления пароля
	 */
	fun passwordRecoveryState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Установить новый пароль
	 */
	fun setNewPassword(password: String)

	/**
	 * Отдает состояние результата установки нового пароля
	 */
	fun newPasswordState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Подтвердить телефон кодом из смс
	 */
	fun confirmPhoneBySms(code: String)

	/**
	 * Отдает состояние результата подтверждения телефона кодом из смс
	 */
	fun confirmPhoneBySmsState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Подтвердить телефон кодом из смс для логина
	 */
	fun confirmPhoneLoginBySms(code: String)

	/**
	 * Отдает состояние результата подтверждения телефона для логина
	 */
	fun confirmPhoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Requests another confirmation sms, with the result reported by
	 * resendPhoneConfirmationSmsState().
	 */
	fun resendPhoneConfirmationSms()

	fun resendPhoneConfirmationSmsState(): Observable<LceStateGeneric<Unit, Throwable>>
}
