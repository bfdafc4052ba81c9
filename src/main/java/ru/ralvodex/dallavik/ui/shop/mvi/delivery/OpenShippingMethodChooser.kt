/*
 * Payload-free singleton Action asking for the shipping method chooser to open.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object OpenShippingMethodChooser : Action()
