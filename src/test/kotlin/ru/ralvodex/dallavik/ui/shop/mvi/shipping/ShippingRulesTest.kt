/*
 * Builds ShippingPresenter from real transformers that share one ResourceReader fake, and checks
 * its rules through process functions. The ShippingModel fake records only submitForm arguments
 * into submitted and throws on anything else. The router and schedulers fakes throw if touched.
 * courier is a complete courier form that each test copies, changing one field at a time. Here
 * processNextClicked's action is called without a null check, so it is always present, even when
 * it submits nothing.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl

/** Checkout's delivery step (job 31): when the form is complete and what "Next" sends. */
class ShippingRulesTest {

    /**
     * Routes every interface call to answer with the method name and its non-null arguments. By
     * default any call throws.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Every resource string reads as "string <id>", whatever the format arguments are.
     */
    private val resources = fake<ResourceReader> { _, a -> "string ${a[0]}" }
    private val money = MoneyToTextTransformerImpl(resources)
    /**
     * Each entry is the full argument list of one submitForm call, in call order.
     */
    private val submitted = mutableListOf<List<Any?>>()
    private val presenter = ShippingPresenter(
        LocalDateToShippingDateUiTransformerImpl(), ShippingTimeToShippingTimeUiTransformerImpl(),
        ShippingMethodToShippingMethodUiTransformerImpl(money),
        CartItemToUnavailableProductTransformerImpl(money, ProductQuantityToStringTransformerImpl(), resources), money,
        AddressToStringTransformerImpl(resources),
        fake<ShippingModel> { name, a -> if (name == "submitForm") submitted += a.toList() else error(name) },
        resources, fake<AnalyticsService> { _, _ -> Unit }, fake<Router<SparRoute, RouteContext>>(), fake<AppSchedulers>()
    )

    /**
     * Wraps a method of the given type with zero price and zero assembly price, so only the type
     * differs between forms.
     */
    private fun method(type: ShippingMethodType) =
        ShippingMethodUi(ShippingMethod(type, "m", BigDecimal.ZERO, true, BigDecimal.ZERO, null), "m", null)

    private val day = LocalDate.of(2024, 5, 1)
    private val slot = ShippingTime(LocalTime.of(10, 0), LocalTime.of(12, 0))
    /**
     * Flat is "3", floor is a blank " " and the entrance is left unset. The submit test shows how
     * these reach the model.
     */
    private val courier = presenter.createInitialState().copy(
        shippingMethod = method(ShippingMethodType.COURIER), address = "Town, Main st 1", flat = "3", floor = " ",
        shippingDateUi = ShippingScreen.ShippingDateUi(day, "1 May"), shippingTimeUi = ShippingScreen.ShippingTimeUi(slot, "10:00 - 12:00")
    )

    private fun valid(state: ShippingScreen.ViewState) = presenter.processValidateForm(state, ValidateForm).first.isValidForm

    @Test
    fun `the form is complete with a place for the method and a delivery day and slot`() {
        // The complete courier form is valid.
        assertTrue(valid(courier))
        // A blank address counts as missing, just like null.
        assertFalse(valid(courier.copy(address = " ")))
        // Removing any one of the slot, the day or the method makes the form invalid.
        assertFalse(valid(courier.copy(shippingTimeUi = null)))
        assertFalse(valid(courier.copy(shippingDateUi = null)))
        assertFalse(valid(courier.copy(shippingMethod = null)))
        // pickup needs a chosen store instead of an address
        val pickup = courier.copy(shippingMethod = method(ShippingMethodType.SELF), address = null)
        assertFalse(valid(pickup))
        // A store with only a name is enough to complete a pickup form.
        assertTrue(valid(pickup.copy(deliveryShop = ShippingScreen.DeliveryShopUi("Store One"))))
    }

    @Test
    fun `next sends the address, house zone and slot only for a complete form with enough products`() {
        // The cart only travels inside NextClicked. Its zero minimum sum and empty items play no
        // part in these checks.
        val cart = ShoppingCart(1, Currency.RUB, minTotalPrice = Money(BigDecimal.ZERO), items = emptyList(), customer = Customer("", "", ""))
        val ready = courier.copy(isValidForm = true, isCartContainsEnoughProducts = true)

        // An invalid form still returns an action, but running it submits nothing.
        presenter.processNextClicked(ready.copy(isValidForm = false), NextClicked(cart)).second()
        assertEquals(emptyList<Any>(), submitted)

        // Too few products shows the minimum-price dialog instead of submitting.
        val (short, _) = presenter.processNextClicked(ready.copy(isCartContainsEnoughProducts = false), NextClicked(cart))
        assertTrue(short.isMinPriceDialogVisible)
        assertEquals(emptyList<Any>(), submitted)

        presenter.processNextClicked(ready, NextClicked(cart)).second()
        // The arguments are address, HouseZone, day and slot. The blank floor reaches the model as
        // null, the same as the unset fields.
        assertEquals(listOf(listOf("Town, Main st 1", HouseZone("3", null, null), day, slot)), submitted)
    }

    @Test
    fun `a slot stays chosen only on a day that offers it, and a day without slots has none to choose`() {
        val nextDay = day.plusDays(1)
        val late = ShippingScreen.ShippingTimeUi(ShippingTime(LocalTime.of(18, 0), LocalTime.of(20, 0)), "18:00 - 20:00")
        val nextDayUi = ShippingScreen.ShippingDateUi(nextDay, "2 May")
        // The dates list and the per-day slot map are separate. The chosen day offers both slots,
        // including the chosen 10:00 one, so the choice is kept.
        val offered = presenter.processShippingDatesUpdated(courier, ShippingDatesUpdated(
            listOf(courier.shippingDateUi!!, nextDayUi), mapOf(day to listOf(courier.shippingTimeUi!!, late), nextDay to listOf(late))
        )).first
        assertEquals(courier.shippingTimeUi, offered.shippingTimeUi)

        // the 10:00 slot is not offered on the next day
        val moved = presenter.processDateDialogSelected(offered, DateDialogSelected(nextDayUi)).first
        assertEquals(null, moved.shippingTimeUi)
        assertTrue(moved.isTimeEnabled)
        // An enabled chooser opens its dialog even with no slot chosen.
        assertTrue(presenter.processOpenTimeChooser(moved, OpenTimeChooser).first.isTimeDialogVisible)

        // a reload that no longer offers the chosen day drops day and slot
        val reloaded = presenter.processShippingDatesUpdated(offered, ShippingDatesUpdated(listOf(nextDayUi), mapOf(nextDay to emptyList()))).first
        assertEquals(null, reloaded.shippingDateUi)
        assertEquals(null, reloaded.shippingTimeUi)
        assertFalse(reloaded.isTimeEnabled)
        assertFalse(presenter.processOpenTimeChooser(reloaded, OpenTimeChooser).first.isTimeDialogVisible)
    }
}
