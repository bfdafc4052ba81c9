/*
 * Payload-free action, so one object instance serves every dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object AddAddress : Action()
