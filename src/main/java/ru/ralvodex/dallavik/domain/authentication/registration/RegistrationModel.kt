package ru.ralvodex.dallavik.domain.authentication.registration

import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Every action has a paired state stream that carries its result as LceStateGeneric with Unit
 * content, so callers watch that stream rather than the call. The phone comes only from phone(),
 * since no method takes one.
 */
interface RegistrationModel {

	/**
	 * Установить пароль для нового пользователя
	 */
	fun setPassword(password: String)

	/**
	 * Отдает состояние результата установки пароля
	 */
	fun setPasswordState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Отдает телефон
	 */
	fun phone(): Observable<String>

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
	 * Отправить запрос на повторную смс для подтверждения телефона
	 */
	fun resendPhoneConfirmationSms()

	/**
	 * Отдает состояние результата на запрос повторной смс для подтверждения телефона
	 */
	fun resendPhoneConfirmationSmsState(): Observable<LceStateGeneric<Unit, Throwable>>
}
