/*
 * Action carrying a new UserAgeValidationState from the alcohol transformers package to the
 * category screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

data class UserAgeValidationStateChanged(
    val userAgeValidationState: UserAgeValidationState
) : ScreenAction()
