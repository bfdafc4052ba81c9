/*
 * Carries the chosen PaymentMethodUi as an Action, so two equal methods give two equal actions.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import go.common.PaymentMethodUi

data class PaymentMethodSelected(val paymentMethod: PaymentMethodUi): Action()
