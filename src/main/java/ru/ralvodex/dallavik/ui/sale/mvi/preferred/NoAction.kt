/*
 * Action with no payload, held as a single object; ActionsReducer routes it to processNoAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object NoAction : Action()
