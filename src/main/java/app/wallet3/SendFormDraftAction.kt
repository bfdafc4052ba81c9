/*
 * Passes formId, the optional step number and used-step count, and the Int-keyed answers unchanged
 * to wallet.sendFormDraft.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun sendFormDraftAction(
    walletRx: WalletRx,
    formId: String,
    stepNumber: Int?,
    usedStepsCount: Int?,
    result: Map<Int, String>
) = walletRx.wallet.sendFormDraft(
    formId,
    stepNumber,
    usedStepsCount,
    result
)
