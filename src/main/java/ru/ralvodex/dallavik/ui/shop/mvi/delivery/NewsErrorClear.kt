/*
 * Payload-free singleton Action; every dispatch reuses the same instance, so equality is identity.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object NewsErrorClear : Action()
