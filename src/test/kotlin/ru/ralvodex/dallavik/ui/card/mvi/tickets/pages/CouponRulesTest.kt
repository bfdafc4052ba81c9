/*
 * Checks coupon purchase rules at two levels: the functions canByTicket, createNotification and
 * toShowcaseUi, and the ticket presenter's reducers for opening, confirming, answering, choosing a
 * chip and following links. Each fake logs every call not declared on Object and then hands the
 * answer to its own lambda, so the resource reader can return marked texts while the other fakes
 * return null. Command-returning methods log only when the command runs. Properties initialise top
 * to bottom, so calls and resources exist before the presenter, which is declared midway, is
 * built.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.ui.card.mvi.utils.createNotification
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import tickets.entities.ShowcaseUi.NotificationType
import tickets.entities.canByTicket

/** Rules of buying a coupon with points (job 11): enough points, the sheet's notice, the purchase and its result. */
class CouponRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * answer receives the method name and arguments; its default makes every call return null.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            if (m.declaringClass == Any::class.java) return@newProxyInstance if (m.name == "hashCode") 0 else m.name == "equals"
            if (m.returnType == Function0::class.java) return@newProxyInstance { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
            // Logged before answering, so calls whose answer is used also show up in calls.
            calls += "${m.name}(${a.joinToString()})"
            answer(m.name, a)
        } as T

    /**
     * Every resource text is "res" followed by the first argument, so tests compare against "res"
     * plus a resource id.
     */
    private val resources = fake<ResourceReader> { _, args -> "res" + args[0] }

    private fun showcase(price: Int, notify: Boolean) =
        Showcase(id = "s1", type = "spar", name = "s1", price = price, notifyAction = notify)

    @Test
    fun `a coupon is affordable when the points reach its price`() {
        // The receiver is the price and the argument is the points as text; an equal amount is
        // enough.
        assertTrue(100.canByTicket("100.0"))
        assertTrue(100.canByTicket("250"))
        // Fractional points just below the price fall short.
        assertFalse(100.canByTicket("99.99"))
        // Points that are not a number count as none: only a free coupon stays affordable.
        assertFalse(1.canByTicket(""))
        // A price of 0 is affordable with any points.
        assertTrue(0.canByTicket("n/a"))
    }

    @Test
    fun `the sheet tells where the bought coupon goes, or that the points are short, alike for both item kinds`() {
        // With enough points, notifyAction chooses the notification center over the tickets
        // screen.
        val center = showcase(100, notify = true).createNotification("100", resources)
        assertTrue(center is NotificationType.NotificationCenter)
        assertTrue(showcase(100, notify = false).createNotification("100", resources) is NotificationType.TicketsScreen)
        // Too few points win over notifyAction.
        assertTrue(showcase(100, notify = true).createNotification("99", resources) is NotificationType.InsufficientFunds)

        val item = TicketScreen.ShowcaseShortItem(id = "s1", name = "", price = 100, endDate = "", tagColor = null,
            tagText = null, isPromotion = false, notifyAction = true)
        // The short item with the same price and flag gives a notice equal to the showcase's.
        assertEquals(center, item.createNotification("100", resources))
        assertTrue(item.createNotification("99", resources) is NotificationType.InsufficientFunds)
    }

    @Test
    fun `a free coupon is labelled free and its sheet offers to get it, a paid one needs a card's points`() {
        val end = LocalDateTime.of(2030, 1, 31, 0, 0)
        val free = showcase(0, notify = false).copy(actualEnd = end).toShowcaseUi(null, resources)
        assertEquals("res" + R.string.showcase_buy_button_free, free.buttonTitle)
        assertTrue(free.notification is NotificationType.TicketsScreen)
        // The date part of actualEnd; the time of day is dropped.
        assertEquals(LocalDate.of(2030, 1, 31), free.actualDate)
        // Without a card the points count as none.
        assertTrue(showcase(10, notify = false).copy(actualEnd = end).toShowcaseUi(null, resources).notification
            is NotificationType.InsufficientFunds)

        // Opening the free coupon puts it on the sheet with a different button text than its list
        // label.
        val sheet = presenter.processOpenShowcaseItem(presenter.createInitialState(), OpenShowcaseItem(free)).first.showcaseItem!!
        assertEquals("res" + R.string.showcase_get, sheet.buttonTitle)
    }

    /**
     * Only the dynamic reader differs from the null-answering fakes: it echoes its first argument.
     */
    private val presenter = TicketPresenter(
        fake<AppSchedulers>(), resources, fake<ModelTickets>(), fake<ProfileModel>(), fake<BarcodeRenderer>(),
        fake<DynamicResourceReader> { _, args -> args[0].toString() },
        fake<Router<*, *>>() as Router<Route, RouteContext>, fake<DeeplinksModel>(), TicketScreen.Params("scope")
    )

    @Test
    fun `confirming buys the pending coupon, and only a true answer counts as bought`() {
        val pending = presenter.createInitialState().copy(buyTicket = TicketScreen.BuyTicket("s1", notifyAction = false))
        // Cleared before the reducer, so the single entry shows that the confirm's own processing
        // makes no calls.
        calls.clear()
        presenter.processBuyTicketAlertDialogConfirmButton(pending, BuyTicketAlertDialogConfirmButton).second!!()
        assertEquals(listOf("purchaseCoupon(s1)"), calls)
        // Without a pending coupon the confirm buys nothing.
        assertNull(presenter.processBuyTicketAlertDialogConfirmButton(presenter.createInitialState(),
            BuyTicketAlertDialogConfirmButton).second)

        // A true answer marks success and returns a refresh command.
        val (bought, refresh) = presenter.processPurchaseCouponState(pending, PurchaseCouponState(LceStateGeneric.Content(true)))
        assertTrue(bought.purchaseTicketResult!!.isSuccess)
        calls.clear()
        refresh!!()
        // The refresh reloads the card first, then syncs the active tickets.
        assertEquals(listOf("getCard(false, false)", "syncTickets(Active)"), calls)

        val notBought = presenter.processPurchaseCouponState(pending, PurchaseCouponState(LceStateGeneric.Content(false)))
        // A false answer leaves the state as it was and starts nothing.
        assertEquals(pending to null, notBought)

        val failed = presenter.processPurchaseCouponState(pending,
            PurchaseCouponState(LceStateGeneric.Error<Boolean, String>("Not enough points"))).first.purchaseTicketResult!!
        assertFalse(failed.isSuccess)
        // The error text becomes the result's description.
        assertEquals("Not enough points", failed.description)
    }

    @Test
    fun `a chip shows only its kind of coupons, and the showcase link opens the showcase in this page's scope`() {
        val start = presenter.createInitialState()
        calls.clear()
        val (partner, sync) = presenter.processChipSelected(start, ChipSelected(TicketType.Partner))
        // Exactly one chip ends up selected, the chosen one.
        assertEquals(listOf(TicketType.Partner), partner.chips.filter { it.selected }.map { it.id })
        sync!!()
        // The chip's command is judged by its final call only.
        assertEquals("syncTickets(Partner)", calls.last())

        calls.clear()
        presenter.processDeeplinkEvent(start,
            DeeplinkEvent(DeeplinkData(Deeplink.CardLink.Tickets.Showcase, "card/coupons/showcase"))).second!!()
        // clear() is logged first, then the showcase push with the page's scope context from
        // Params.
        assertEquals(listOf("clear()", "run push(${SparRoute.Showcase}, ${RouteContext("scope")}, true)"), calls)
        calls.clear()
        assertNull(presenter.processDeeplinkEvent(start,
            DeeplinkEvent(DeeplinkData(Deeplink.CardLink.Root, "card"))).second)
        // Any link is cleared, even one that yields no command.
        assertEquals(listOf("clear()"), calls)
    }
}
