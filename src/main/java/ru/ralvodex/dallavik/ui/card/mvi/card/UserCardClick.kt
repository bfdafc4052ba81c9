/*
 * ScreenAction with a Boolean flag and an Int forcedStoryId, both required at construction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class UserCardClick(val userCardClick: Boolean, val forcedStoryId : Int) : ScreenAction()
