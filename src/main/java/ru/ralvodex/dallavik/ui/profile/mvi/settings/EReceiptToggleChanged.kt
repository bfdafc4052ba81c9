/*
 * Action holding the new EReceipt flag and a possibly null Profile, routed to
 * processEReceiptToggleChanged.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class EReceiptToggleChanged(
    val isEReceiptEnabled: Boolean,
    val profile: Profile?
) : ScreenAction()
