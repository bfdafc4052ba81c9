/*
 * Declares a bonus-transfer contract in which every command returns nothing and results are read
 * from LceStateGeneric streams, each typed with its result and a Throwable. The stream names pair
 * with the commands, from checkContact through fetchTransfers.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferMethod

interface BonusesTransferModel {

    val checkContactState: Observable<LceStateGeneric<Unit, Throwable>>

    val sendTransferState: Observable<LceStateGeneric<BonusesTransferResult, Throwable>>

    val confirmTransferState: Observable<LceStateGeneric<BalanceResponse, Throwable>>

    val transfers: Observable<LceStateGeneric<List<TransferItem>, Throwable>>

    val resendCodeState: Observable<LceStateGeneric<BonusesTransferResult, Throwable>>

    fun checkContact(phone: String?, cardNumber: String?)

    /**
     * The amount is a Float, and the recipient goes as a raw string whose meaning depends on
     * transferMethod.
     */
    fun sendTransfer(transferMethod: TransferMethod, transferValue: String, sum: Float)

    /**
     * Needs both a transferId and the code.
     */
    fun confirmTransfer(transferId: String, code: String)

    fun resendCode(transferId: String)

    fun fetchTransfers()
}
