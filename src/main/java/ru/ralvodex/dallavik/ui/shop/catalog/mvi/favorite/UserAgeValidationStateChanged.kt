/*
 * Screen action that carries an updated UserAgeValidationState and adds no behavior beyond its
 * data-class fields.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

data class UserAgeValidationStateChanged(
    val userAgeValidationState: UserAgeValidationState
) : ScreenAction()
