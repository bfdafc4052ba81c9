/*
 * A stateless singleton Action: being an object, every dispatch uses one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object PaymentMethodChooserClicked: Action()
