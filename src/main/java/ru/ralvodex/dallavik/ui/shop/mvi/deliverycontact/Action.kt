/*
 * Sealed root of every action that the delivery contact reducer handles.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

sealed class Action
