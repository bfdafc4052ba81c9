/*
 * Contract for keeping one-time codes, marking them used, pruning them and flagging low stock.
 */
package com.galnedex.wallet.data.manager.otp

import com.galnedex.wallet.domain.OtpCode

interface OtpManager {

	val unusedCodes: List<OtpCode>

	fun addOtpCode(otpCode: OtpCode)

	fun useCode(code: String)

	fun purgeUsed()

	fun clear()

	val shouldRequestMoreCodes: Boolean
}
