/*
 * Screen action asking the reducer to select the given tab.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import ru.ralvodex.dallavik.domain.entities.WalletTab

data class OpenTab(val selectedTab: WalletTab) : ScreenAction()
