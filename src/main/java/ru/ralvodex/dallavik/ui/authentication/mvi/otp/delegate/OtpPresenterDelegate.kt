/*
 * Lets one OTP presenter serve several flows: each flow supplies the phone, the route after
 * success and three commands, each paired with an Observable of its LceStateGeneric progress that
 * the caller subscribes to.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.routing.SparRoute

interface OtpPresenterDelegate {
    fun getRouteAfterConfirmation(): SparRoute
    fun phone(): Observable<String>

    fun resendPhoneConfirmationSms()
    fun resendPhoneConfirmationSmsState(): Observable<LceStateGeneric<Unit, Throwable>>

    fun confirmPhoneLoginBySms(code: String)
    fun confirmPhoneLoginBySmsState(): Observable<LceStateGeneric<Unit, Throwable>>

    fun confirmPhoneBySms(code: String)
    fun confirmPhoneBySmsState(): Observable<LceStateGeneric<Unit, Throwable>>
}
