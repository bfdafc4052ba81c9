/*
 * Builds signed, encrypted QR payloads from one-time codes held by the OTP manager, and refills
 * that store from the network. generateQRString takes the first unused code, fetching a batch of
 * 10 and waiting for it if none are stored. It then starts a background top-up, encrypts and signs
 * "code.timestamp.userId", and marks the code used only after all of that succeeds. requestOtpCode
 * needs a session, user and account, and adds the returned codes to the manager. The other members
 * read or clear that same store.
 */
package com.galnedex.wallet.interactors.otp

import com.google.gson.Gson
import com.galnedex.wallet.crypt.Encryption
import com.galnedex.wallet.data.manager.otp.OtpManager
import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.NetworkService
import com.galnedex.wallet.data.network.dto.requests.OtpCodeRequest
import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.domain.OtpCode
import com.galnedex.wallet.domain.QRCode
import com.galnedex.wallet.ext.doNothing
import com.galnedex.wallet.interactors.timeFromPython
import com.galnedex.wallet.interactors.strip
import com.galnedex.wallet.kt.utils.WalletScopes
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.async
import okio.ByteString.Companion.toByteString
import unnamed.ErrorMessage

class OtpInteratorImpl(
    val networkService: NetworkService,
    val sessionManager: SessionManager,
    val walletRepository: WalletRepository,
    val otpManager: OtpManager,
    val encryption: Encryption,
    val gson: Gson
) : OtpInteractor {

    override suspend fun generateQRString(loyaltyId: String): String {
        if (loyaltyId.isBlank()) {
            throw ErrorMessage.Client.Serialization("No loyalty id")
        }

        // With an empty store this waits for the network, so a first call can still yield a code
        // instead of failing.
        if (otpManager.unusedCodes.isEmpty()) {
            requestOtpCode(10)
        }

        // Only peeks at the first code; it stays unused if any later step throws.
        val code =
            otpManager.unusedCodes.firstOrNull()?.code ?: throw ErrorMessage.Client.NoOtpCode(
                "No free OTP codes"
            )

        // Get a new batch of codes on background if required
        requestOtpCodesIfRequired(10)

        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        // Seconds, not milliseconds: 1700000000123 ms gives 1700000000.
        val ts = (Calendar.getInstance().timeInMillis / 1000L)
        val pk = walletRepository.serverPublicKey
            ?: throw ErrorMessage.Client.Authorization("No server public key present")

        // Build and encrypt the QR payload
        val qData = "$code.$ts.$userId"
        // RSA-encrypted with the server's public key, then base64-encoded so it fits in the JSON.
        val encryptedData = encryption.encryptRSA(qData.toByteArray(Charsets.UTF_8), pk)
        val message = encryptedData.toByteString().base64()

        // Sign the payload and build the QR content
        val signature = encryption.sign(qData, "SHA256withRSA").toByteString().base64()
        // The signature covers the plaintext qData, not the encrypted message.
        val qrCode = QRCode(loyaltyId, message, signature)
        val qrData = gson.toJson(qrCode)

        // At the very end, we mark this code as in use
        otpManager.useCode(code)

        return qrData
    }

    override suspend fun getUnusedOtpCode(): String {
        if (otpManager.unusedCodes.isEmpty()) {
            throw ErrorMessage.Client.NoOtpCode()
        }

        // Returns the code without marking it used, so repeated calls give the same value.
        return otpManager.unusedCodes.first().code
    }

    //this should be used to request otpCode from the web
    override suspend fun requestOtpCode(amount: Int) {
        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
        val buyerId = walletRepository.buyerId
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()
        // Each request gets a fresh random token, stripped before sending.
        val torkenId = UUID.randomUUID().toString()
        val fixedToken = torkenId.strip()
        val codesRequest = OtpCodeRequest(userId, accountId, fixedToken, amount)
        val response = networkService.requestDraftCodes(sessionId, buyerId, codesRequest)

        // Every code shares the response's single expiry. map finishes before anything is stored,
        // so one blank code or a missing expiry throws and stores none. A null code list adds
        // nothing.
        val codes = response.code?.map { code ->
            OtpCode(
                code.takeUnless { it.isBlank() } ?: throw ErrorMessage.Server.BadServerResponse(
                    "No code"
                ),
                response.expireAt?.timeFromPython
                    ?: throw ErrorMessage.Server.BadServerResponse("No expiration time for code")
            )
        }
        codes?.forEach(otpManager::addOtpCode)
    }

    override suspend fun requestOtpCodesIfRequired(amount: Int) {
        if (otpManager.shouldRequestMoreCodes) {
            // Starts in the UI scope without awaiting, so the caller never waits. Any exception is
            // swallowed and the store is left unchanged.
            WalletScopes.ui.async {
                try {
                    requestOtpCode(amount)
                } catch (e: Exception) {
                    doNothing
                }
            }
        }
    }

    override fun clear() {
        otpManager.clear()
    }

    /**
     * Counts only codes not yet used.
     */
    override val remainingOtpCodes: Int
        get() = otpManager.unusedCodes.size

    override suspend fun haveOtpCode(): Boolean {
        return otpManager.unusedCodes.isNotEmpty()
    }
}
