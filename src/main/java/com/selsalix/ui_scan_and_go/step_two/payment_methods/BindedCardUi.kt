package com.selsalix.ui_scan_and_go.step_two.payment_methods

/**
 * UI copy of the domain BindedCard with the same five fields. Only paymentWay and paymentSystem
 * may be null.
 */
data class BindedCardUi(
        /**
         * Идентификатор привязанной карты пользователя
         */
        val bindingId: String,

        /**
         * Маскированный номер карты
         */
        val maskedPan: String,

        /**
         * Срок действия карты
         */
        val expiryDate: String,

        /**
         * Метод оплаты
         */
        val paymentWay: String?,

        /**
         * Платежная система
         */
        val paymentSystem: String?
)
