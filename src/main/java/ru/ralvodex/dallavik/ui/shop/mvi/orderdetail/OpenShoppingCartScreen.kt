/*
 * Payload-free Action singleton; every dispatch reuses this one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object OpenShoppingCartScreen : Action()
