package ru.ralvodex.dallavik.domain.authentication.login

import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

/**
 * Each start call returns nothing, and its outcome arrives only on the matching state stream. That
 * stream is typed as LceStateGeneric with Unit content, except the phone uniqueness check, whose
 * content is a Boolean.
 */
interface LoginModel {

	/**
	 * Отправка запроса на смс подтверждение для логина
	 */
	fun phoneLoginBySms(phone: String)

	/**
	 * Отдает состояние результата отправки запроса на смс подтверждение для логина
	 */
	fun phoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Начать проверку уникальности телефона
	 */
	fun startPhoneUniqueCheck(phone: String)

	/**
	 * Отдает состояние результата проверку уникальности телефона
	 */
	fun phoneUniqueCheckState(): Observable<LceStateGeneric<Boolean, Throwable>>

	/**
	 * Состояние аутентификации
	 */
	fun authState(): Observable<SmartKitAuthState>

	/**
	 * Старт аутентификации
	 */
	fun startAuthentication(password: String)

	/**
	 * Отдает состояния аутентификации
	 */
	fun authenticationState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Отдает состояние результата выхода из аккаунта
	 */
	fun logoutState(): Observable<LceStateGeneric<Unit, Throwable>>

	/**
	 * Начать процедуру выхода из аккаунта
	 */
	fun startLogout()

	/**
	 * Выбранный телефон для аутенитфикации и подтверждения на устройстве
	 */
	fun phone(): Observable<String>

	/**
	 * Sets the phone chosen for authentication, the value that phone() reports.
	 */
	fun setPhone(phone: String)
}
