/*
 * Action holding the Bank whose account linking is to be retried.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.domain.entities.wallet.Bank

data class RetryLinkBank(
    val bank: Bank
) : ScreenAction()
