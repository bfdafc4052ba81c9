/*
 * Exercises ReplacementOptionsPresenter's process functions: choice validity against the loaded
 * options, the Next click sending the choice to the model, and a saved answer leading through
 * OpenNextScreen to the cart detail route. The model and router fakes write into one calls log,
 * while analytics returns Unit and schedulers throws on use. Returned actions are invoked by hand,
 * so each side effect is checked only when the test runs it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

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
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R

/** Checkout's replacement step (job 31): which choice counts, what "Next" sends and where it leads. */
class ReplacementOptionsRulesTest {

    /**
     * Routes every interface call to answer with the method name and its non-null arguments. By
     * default any call throws.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    private val calls = mutableListOf<String>()
    private val presenter = ReplacementOptionsPresenter(
        fake<ReplacementOptionsModel> { name, a -> calls.add("$name${a.toList()}") },
        fake<ResourceReader> { _, a -> "string ${a[0]}" },
        fake<AnalyticsService> { _, _ -> Unit },
        fake<Router<SparRoute, RouteContext>> { name, a -> { calls += "$name ${(a[0] as SparRoute).path}" } },
        fake<AppSchedulers>()
    )

    /**
     * Two loadable options, with the ids "call" and "none".
     */
    private val options = listOf(ReplacementOption("call", "Call me", false), ReplacementOption("none", "Do not replace", false))

    /**
     * Runs ValidateForm on the given state and reads only the validity flag.
     */
    private fun valid(state: ReplacementOptionsScreen.ViewState) = presenter.processValidateForm(state, ValidateForm).first.isValidForm

    @Test
    fun `a choice counts only while the loaded options offer it`() {
        val loaded = presenter.createInitialState().copy(replacementOptionList = options)
        // With options loaded but none chosen, the form is invalid.
        assertFalse(valid(loaded))
        // Selecting "none" by id makes the form valid, because that id is in the loaded list.
        val chosen = presenter.processReplacementOptionsSelected(loaded, ReplacementOptionsSelected("none")).first
        assertTrue(valid(chosen))
        // a reload without that option drops the choice's validity
        val reloaded = presenter.processReplacementOptionsUpdated(chosen, ReplacementOptionsUpdated(LceStateGeneric(false, options.take(1), null))).first
        // take(1) keeps only "call", so the chosen "none" no longer validates.
        assertFalse(valid(reloaded))
    }

    @Test
    fun `next without a choice only warns, with one it sends the choice and a saved answer opens the order summary`() {
        val loaded = presenter.createInitialState().copy(replacementOptionList = options)
        // Without a choice, Next sets a one-shot error message and returns no action. The model is
        // never called.
        val (warned, nothing) = presenter.processNextClicked(loaded, NextClicked)
        assertEquals("string ${R.string.replacement_options_error_not_choose_type}", warned.newsError!!.getValue())
        assertEquals(null, nothing)
        assertEquals(emptyList<String>(), calls)

        // The description typed by the user is sent along with the chosen id.
        val chosen = loaded.copy(replacementOptionType = "none", description = "ring twice")
        presenter.processNextClicked(chosen, NextClicked).second!!.invoke()
        // a cart without a package block asks for no minimal package
        assertEquals("changeReplacementOption[none, ring twice, 0]", calls.single())

        calls.clear()
        // A successful save yields an action whose result is the OpenNextScreen event, not a
        // navigation.
        val next = presenter.processSubmitted(chosen, Submitted(LceStateGeneric(false, true, null))).second!!.invoke()
        assertEquals(OpenNextScreen, next)
        // Opening the next screen first tells the model the submit state is consumed, and only
        // then pushes the cart detail route.
        presenter.processOpenNextScreen(chosen, OpenNextScreen).second!!.invoke()
        assertEquals(listOf("submitStateConsumed[]", "push ${SparRoute.ShoppingCartDetail.path}"), calls)
        // a failed save shows its message and stays
        assertEquals("boom", presenter.processSubmitted(chosen, Submitted(LceStateGeneric(false, null, "boom"))).first.newsError!!.getValue())
    }
}
