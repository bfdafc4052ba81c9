/*
 * Everything a dialog needs: visibility, texts, button style, UpReadState and backdrop.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState

data class DialogState(
    val isVisible: Boolean,
    val title: CharSequence,
    val description: CharSequence,
    val buttonTitle: CharSequence?,
    val showKdPayOption: Boolean,
    val isButtonPositive: Boolean,
    val upReadState: UpReadState,
    val backdropType: BackdropType
) {
    companion object {
        /**
         * EMPTY is hidden, with blank texts, a positive button, UpReadState.NotExists and backdrop
         * NONE.
         */
        val EMPTY =
                DialogState(false, "", "", "", false, true, UpReadState.NotExists, BackdropType.NONE)
    }
}
