package com.galnedex.wallet.interactors.otp

interface OtpInteractor {
    /// Generating string value for  QR
    suspend fun generateQRString(loyaltyId: String): String
    /// Returns the next otp code from storage
    suspend fun getUnusedOtpCode(): String
    /// Request the given amount of otp codes for the current account
    suspend fun requestOtpCode(amount: Int)
    /// Request a bunch of otp codes for the given account, if required
    suspend fun requestOtpCodesIfRequired(amount: Int)
    /// Clear otp manager
    fun clear()
    /// How many otp codes are left in storage
    val remainingOtpCodes: Int
    /**
     * True when storage holds at least one unused code, the same check generateQRString makes
     * before requesting more.
     */
    suspend fun haveOtpCode(): Boolean
}
