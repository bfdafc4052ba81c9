/*
 * Sealed root of shipping actions; ActionsReducer's when needs no else.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

sealed class Action
