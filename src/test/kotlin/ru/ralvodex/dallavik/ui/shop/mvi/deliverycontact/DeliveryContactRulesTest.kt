/*
 * Checks the contact form presenter: which name, email and phone make the form valid, how the
 * phone field treats a single character, and what Next hands to the model. The model proxy stores
 * each submitted Customer and fails on any other method. The analytics proxy accepts every call,
 * and the remaining collaborators fail if touched.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryContactModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Checkout's contact step (job 31): when the contact is complete and what "Next" sends. */
class DeliveryContactRulesTest {

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Collects submitted customers in the order the model receives them.
     */
    private val submitted = mutableListOf<Customer>()
    private val presenter = DeliveryContactPresenter(
        fake<CustomerToDeliveryContactTransformer>(),
        fake<DeliveryContactModel> { name, a -> if (name == "submitCustomer") submitted.add(a[0] as Customer) else error(name) },
        fake<AnalyticsService> { _, _ -> Unit }, fake<ResourceReader>(), fake<Router<SparRoute, RouteContext>>(), fake<AppSchedulers>()
    )

    /** The phone as the shop sends it and the masked field hands it on: "998" and nine digits. */
    private val complete = presenter.createInitialState().copy(name = "Ann Lee", email = "ann@example.com", phone = "998901234567")

    /**
     * Runs ValidateForm on the given state and keeps only the resulting isValidForm flag.
     */
    private fun valid(state: DeliveryContactScreen.ViewState) = presenter.processValidateForm(state, ValidateForm).first.isValidForm

    @Test
    fun `the contact needs a name of two letters, a well-formed email and a whole phone number`() {
        // The complete contact passes every rule, so each case below changes one field and must
        // fail because of that field alone.
        assertTrue(valid(complete))
        // A one-letter name is one short of the two-letter minimum.
        assertFalse(valid(complete.copy(name = "A")))
        // An email with nothing after the @ sign is not well formed.
        assertFalse(valid(complete.copy(email = "ann@")))
        // Eleven digits, one fewer than the twelve in the complete phone, is not a whole number.
        assertFalse(valid(complete.copy(phone = "99890123456")))
        // a phone field holding only a first character counts as empty
        assertNull(presenter.processPhoneChanged(complete, PhoneChanged("9")).first.phone)
        // The null phone left by a single character keeps the form invalid even though name and
        // email still pass.
        assertFalse(valid(presenter.processPhoneChanged(complete, PhoneChanged("9")).first))
    }

    @Test
    fun `next sends the contact as entered`() {
        presenter.processNextClicked(complete, NextClicked).second!!.invoke()
        // Customer takes name, phone and email in that order, and each value matches the state
        // exactly, with no trimming or reformatting.
        assertEquals(listOf(Customer("Ann Lee", "998901234567", "ann@example.com")), submitted)
    }
}
