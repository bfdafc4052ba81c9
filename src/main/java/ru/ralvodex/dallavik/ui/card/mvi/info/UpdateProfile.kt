/*
 * Screen action bundling profile info, benefits and an advantage. The advantage is typed as an
 * LceStateGeneric of Advantage and Throwable, unlike the Unit and String states of the sibling
 * actions.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

data class UpdateProfile(
  val profileInfo: ProfileInfo,
  val benefits: ProfileBenefits,
  val advantage: LceStateGeneric<Advantage, Throwable>
): ScreenAction()
