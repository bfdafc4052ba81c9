/*
 * Header button states: a titled deeplink link, or plain Expanded or Collapsed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

sealed class HeaderButtonState {
    data class LinkButton(val title: String, val deeplink: String) : HeaderButtonState()
    object Expanded : HeaderButtonState()
    object Collapsed : HeaderButtonState()
}
