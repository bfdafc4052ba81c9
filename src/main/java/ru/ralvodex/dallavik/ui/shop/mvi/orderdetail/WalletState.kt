/*
 * Action that wraps a WalletResponseState in one field.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import utils.WalletResponseState

data class WalletState(val state: WalletResponseState) : Action()
