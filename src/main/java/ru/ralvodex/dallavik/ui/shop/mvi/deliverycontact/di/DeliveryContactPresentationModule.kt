/*
 * Toothpick module that tells any scope it is installed in which implementations to inject for the
 * phone formatter and the customer-to-contact transformer.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.di

import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerToDeliveryContactTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerToDeliveryContactTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.PhoneFormatter
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.PhoneFormatterImpl
import toothpick.config.Module

class DeliveryContactPresentationModule : Module() {
    init {
        // singleton() makes the scope build one instance and hand it to every injection point.
        bind(PhoneFormatter::class.java).to(PhoneFormatterImpl::class.java).singleton()
        bind(CustomerToDeliveryContactTransformer::class.java)
            .to(CustomerToDeliveryContactTransformerImpl::class.java).singleton()
    }
}
