/*
 * Plain class, not a data class, so two clicks with equal UpReadState are not equal.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState

class UpreadDialogClicked(
    val upreadState: UpReadState
) : ScreenAction()
