package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

/**
 * Action with no payload; one shared object serves every dispatch.
 */
object ContactChoiceClicked : Action()
