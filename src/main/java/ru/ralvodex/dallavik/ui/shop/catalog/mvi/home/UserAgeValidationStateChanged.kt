/*
 * ScreenAction whose only field is a UserAgeValidationState from the alcohol transformers package.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

data class UserAgeValidationStateChanged(
  val userAgeValidationState: UserAgeValidationState
) : ScreenAction()
