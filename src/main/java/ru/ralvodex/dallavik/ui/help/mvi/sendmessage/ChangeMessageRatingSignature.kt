/*
 * Action wrapping one SendMessageTheme value, compared by that value for equality.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme

data class ChangeMessageRatingSignature(val signatureType: SendMessageTheme) : ScreenAction()
