/*
 * Wraps the stored house zone and address text in a Callable that creates a new Address on each
 * call, so the caller can defer building it.
 */
package app.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import java.util.concurrent.Callable

class AddressCallable(
        val houseZone: HouseZone,
        val address: String
) : Callable<Address> {

    override fun call(): Address = Address(houseZone, address)
}
