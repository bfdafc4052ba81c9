/*
 * Action for the barcode-to-QR button, carrying a nullable list of bound banks.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.dallavik.domain.entities.wallet.Bank

data class BarcodeToQrButton(val boundBanks: List<Bank>?) : ScreenAction()
