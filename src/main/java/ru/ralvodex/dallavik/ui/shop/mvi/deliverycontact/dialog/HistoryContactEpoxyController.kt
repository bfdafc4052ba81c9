/*
 * Epoxy controller that turns a contact list into one selectable row per contact and reports taps
 * by list position.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen

class HistoryContactEpoxyController(
    private val onPositionSelected: (Int) -> Unit,
    private val selectedCustomer: Customer
) : TypedEpoxyController<List<DeliveryContactScreen.DeliveryContact>>() {
    override fun buildModels(contacts: List<DeliveryContactScreen.DeliveryContact>) {
        contacts.forEachIndexed { index, contactUnit ->
            historyContactModel {
                // Ids follow position, so the third contact gets "Contact_2" whatever its
                // contents.
                id("Contact_$index")
                title(contactUnit.title)
                // Uses Customer equality, so more than one row shows the check if several contacts
                // hold equal customers.
                checkedSilent(contactUnit.customer == selectedCustomer)
                description(contactUnit.description)
                // Each lambda captures its own index, so the callback receives the row's position
                // in contacts.
                selectedListener { onPositionSelected(index) }
            }
        }
    }
}
