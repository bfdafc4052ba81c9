/*
 * Function object that forwards each received SMS data item unchanged to the given controller's
 * omSmsReceived.
 */
package kd.confirm

import smsverification.SmsCodeVerificator

class SmsReceivedCallback(private val controller : ConfirmAuthController) : (SmsCodeVerificator.ReceivedData) -> Unit {

    override fun invoke(data: SmsCodeVerificator.ReceivedData) {
        controller.omSmsReceived(data)
    }
}
