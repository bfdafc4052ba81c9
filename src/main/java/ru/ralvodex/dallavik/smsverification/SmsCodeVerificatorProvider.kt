/*
 * Supplies a new GoogleSmsCodeVerificator bound to the application context each time get is
 * called, so callers do not share receiver or client state.
 */
package ru.ralvodex.dallavik.smsverification

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import smsverification.SmsCodeVerificator

class SmsCodeVerificatorProvider @Inject constructor(@ApplicationContext private val context: Context) : Provider<SmsCodeVerificator> {


    override fun get(): SmsCodeVerificator = GoogleSmsCodeVerificator(context)
}
