/*
 * Checks the address search presenter and the transformer that shapes suggestions into display
 * lines. The real transformer is also handed to the presenter, so the tests see the same text the
 * screen would show. The address model proxy logs each call as its name followed by its argument
 * list. The router proxy answers each call with a function that logs the method name when run.
 * Both write into calls, whose final order shows the save sequence.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Checkout's address search (job 31): how suggestions read, when saving is allowed, what is saved. */
class AddressSearchRulesTest {

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    private val calls = mutableListOf<String>()
    private val toUi = AddressSuggestToUiTransformerImpl()
    private val presenter = AddressSearchPresenter(
        fake<AppSchedulers>(), toUi, fake<AddressSuggestModel> { name, a -> calls.add("$name${a.toList()}") },
        fake<ResourceReader>(), fake<Router<SparRoute, RouteContext>> { name, _ -> { calls += name } }
    )

    /**
     * Its full address, "Town, Oak st 5", is what the tests expect to see shown and saved.
     */
    private val oak = AddressSuggestDetails("Town", "Oak st", "5", "Town, Oak st 5")

    /**
     * Wraps the suggestions in a finished LceStateGeneric with no error, passes suggestError
     * through to AddressSuggest, and keeps only the resulting state.
     */
    private fun suggested(state: AddressSearchScreen.ViewState, suggests: List<AddressSuggestDetails>, suggestError: Boolean? = null) =
        presenter.processUpdateAddressSuggest(state, UpdateAddressSuggest(LceStateGeneric(false, AddressSuggest(suggests, suggestError), null))).first

    @Test
    fun `a suggestion reads street and house over the city, or its full address when parts are missing`() {
        // With street and house present, the first line joins them with comma and space, and the
        // city forms the second line.
        assertEquals(listOf("Oak st, 5", "Town"), toUi(oak).let { listOf(it.addressLine1, it.city) })
        // A missing house leaves the street alone on the first line.
        assertEquals(listOf("Oak st", "Town"), toUi(oak.copy(house = null)).let { listOf(it.addressLine1, it.city) })
        // A street of only whitespace counts as missing: the full address moves to the first line
        // and city becomes null.
        assertEquals(listOf("Town, Oak st 5", null), toUi(oak.copy(street = " ")).let { listOf(it.addressLine1, it.city) })
        // fullAddress is passed through unchanged even when the city is missing.
        assertEquals("Town, Oak st 5", toUi(oak.copy(city = null)).fullAddress)
    }

    @Test
    fun `suggestions show as a list or as the empty view, and a failed search shows its error`() {
        val initial = presenter.createInitialState()
        // A non-empty list shows the content and hides the empty view; the empty list below does
        // the reverse.
        val found = suggested(initial, listOf(oak))
        assertTrue(found.isContentVisible && !found.isEmptyVisible)
        val none = suggested(initial, emptyList())
        assertTrue(none.isEmptyVisible && !none.isContentVisible)
        // No suggestions and an error message: isError turns true and the message is shown exactly
        // as given.
        val failed = presenter.processUpdateAddressSuggest(initial, UpdateAddressSuggest(LceStateGeneric(false, null, "no service"))).first
        assertTrue(failed.isError)
        assertEquals("no service", failed.error)
    }

    @Test
    fun `choosing a suggestion puts its full address in and allows saving, and a saved address leaves the screen`() {
        // The typed text sets the starting state that both saving checks below build on.
        val typed = presenter.processAddressChanged(presenter.createInitialState(), AddressChanged("Oak")).first
        // while the search service works, typed text is not saved as it is: a suggestion must be chosen
        assertFalse(suggested(typed, listOf(oak), suggestError = false).isSaveAddressEnable)
        // when the service reports it could not suggest, the typed text may be saved
        assertTrue(suggested(typed, emptyList(), suggestError = true).isSaveAddressEnable)

        // Choosing a suggestion copies its fullAddress into the address field and allows saving.
        // It also returns an effect that yields RefreshAddressSuggest.
        val (chosen, refresh) = presenter.processAddressSuggestSelected(typed, AddressSuggestSelected(toUi(oak)))
        assertEquals("Town, Oak st 5", chosen.address)
        assertTrue(chosen.isSaveAddressEnable)
        assertEquals(RefreshAddressSuggest, refresh!!.invoke())

        // Saving passes the chosen full address to saveSearchedAddress. The saved result then
        // calls consumedSaveSearchedAddress with no arguments and pops the screen, in the order
        // the final list checks.
        presenter.processSaveAddress(chosen, SaveAddress).second!!.invoke()
        presenter.processAddressSaved(chosen, AddressSaved(LceStateGeneric(false, true, null))).second!!.invoke()
        assertEquals(listOf("saveSearchedAddress[Town, Oak st 5]", "consumedSaveSearchedAddress[]", "pop"), calls)
    }
}
