/*
 * An Action carrying a PersonalPromotion load state as LceStateGeneric, with String as its second
 * type parameter.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion

data class UpdatePersonalPromotion(
  val personalPromotionState: LceStateGeneric<PersonalPromotion, String>
) : Action()
