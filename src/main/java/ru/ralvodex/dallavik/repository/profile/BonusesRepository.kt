/*
 * Declares the bonus transfer operations as Rx streams: check a recipient by card or phone, start
 * a transfer, resend or confirm its code, and list past transfers.
 */
package ru.ralvodex.dallavik.repository.profile

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferMethod

interface BonusesRepository {
    fun checkContact(cardNumber: String?, phone: String?): Completable
    fun sendTransfer(transferMethod: TransferMethod, transferValue: String, sum: Float): Single<BonusesTransferResult>
    /**
     * resendCode and confirmTransfer both identify the transfer by the transferId string.
     */
    fun resendCode(transferId: String): Single<BonusesTransferResult>
    fun confirmTransfer(transferId: String, code: String): Single<BalanceResponse>
    fun getTransfers(): Single<List<TransferItem>>
}
