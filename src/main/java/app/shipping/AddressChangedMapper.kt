package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val addressChangedMapper: (LceStateGeneric<*>) -> ShippingAction = {
    ShippingAction.AddressChanged(it)
}
