/*
 * Screen action that carries a UserInfo together with a wallet-enabled flag.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo

data class UpdateKDPayState(
    val userInfo: UserInfo,
    val walletIsEnabled: Boolean
) : ScreenAction()
