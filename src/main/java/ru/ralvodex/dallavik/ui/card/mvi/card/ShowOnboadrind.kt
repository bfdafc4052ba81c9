/*
 * Action bundling an authorization flag, an integer onboarding state, version info and a shown
 * flag.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

data class ShowOnboadrind(
    val isAuthorized: Boolean,
    val onboardingState: Int,
    val versionInfo: VersionInfo,
    val needUpdateIsShown: Boolean
) : ScreenAction()
