/*
 * Action that carries a new UserAgeValidationState as a ScreenAction subclass.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

data class UserAgeValidationStateChanged(
  val userAgeValidationState: UserAgeValidationState
) : ScreenAction()
