/*
 * Screen action that supplies a new, non-null MiddlewarePopup value.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup

data class UpdatePopup(val popup: MiddlewarePopup) : ScreenAction()
