/*
 * Action with no payload, held as a single object; ActionsReducer routes it to
 * processAuthorizedClicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object AuthorizedClicked : Action()
