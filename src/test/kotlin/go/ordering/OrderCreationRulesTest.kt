/*
 * Checks the order creation presenter's rules. Each rule feeds it a view state and a screen
 * action, then inspects the returned pair of new state and optional next step. Every collaborator
 * is a java.lang.reflect.Proxy from recording, which appends each non-Object call to calls. A call
 * whose return type is Function0 gets back a lambda that records "run ..." when invoked, so a rule
 * runs the returned step and then searches calls for the route pushed. States start from a cart
 * update on initial, then screen edits are copied in and a payment method is set with withMethod.
 * JUnit 4 makes a fresh instance for each test method, so calls starts empty each time; some tests
 * also clear it midway.
 */
package go.ordering

import go.common.PaymentMethodUi
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of placing a Go order (job 39): totals, when paying is allowed, what is saved first, how a payment ends. */
class OrderCreationRulesTest {

    /** Calls made on the stand-ins, as "name(arg, ...)". */
    private val calls = mutableListOf<String>()

    /** An interface stand-in that records its calls; a route call returns a step that records being run. */
    private inline fun <reified T> recording(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            // Object methods are answered here, so the proxy can be printed, hashed and compared
            // by identity without adding entries to calls.
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a[0]
                else -> {
                    // The call is formatted as name(args), for example "changeCustomer(...)".
                    // Array arguments are printed as lists so their contents appear. Other values
                    // go through String.valueOf, which prints null as "null"; the expected strings
                    // in the saving rule rely on this.
                    val call = "${m.name}(${a.joinToString { (it as? Array<*>)?.toList()?.toString() ?: java.lang.String.valueOf(it) }})"
                    calls += call
                    // The answer lambda is asked first. If it gives null and the method returns
                    // Function0 (a route step), the result is a lambda that records "run " plus
                    // the call when executed. Otherwise the proxy returns null.
                    answer(m.name, a) ?: if (m.returnType == Function0::class.java) ({ calls += "run $call" }) else null
                }
            }
        } as T

    /**
     * One recording proxy is passed per constructor parameter, next to Params("scope"). The
     * getString answer returns "s" plus the resource id, so toasts compare against ids. Another
     * answers every call with "text". The amount formatter prints its BigDecimal without trailing
     * zeros, followed by its second argument, so (1100, RUB) gives "1100 RUB".
     */
    private val presenter = OrderCreationPresenter(
        recording(), OrderCreationScreen.Params("scope"), recording(), recording(),
        recording { name, args -> if (name == "getString") "s${args[0]}" else null },
        recording { _, _ -> "text" }, recording(),
        recording { _, args -> "${(args[0] as BigDecimal).stripTrailingZeros().toPlainString()} ${args[1]}" },
        recording(), recording(), recording(), recording(), recording()
    )

    /**
     * The flat is "12". The first rule reads it back from the state, and the saving rule expects
     * this address with flat "13".
     */
    private val address = ShippingAddress("C", "S", "1", "12", "2", "5", "C, S 1, 12", "S 1")
    /**
     * The default replacement option, so a default cart already meets the replacement condition
     * for paying.
     */
    private val callMe = ReplacementOption("call", "Call me", false)
    /**
     * Builds from ShoppingCart.EMPTY with id 1, roubles, the fixed address and customer Ann. Each
     * price argument is a decimal string, and null leaves that Money unset.
     */
    private fun cart(
        total: String? = "1000", discount: String? = null, shipping: String? = null, assembly: String? = null,
        replacement: ReplacementOption? = callMe
    ) = ShoppingCart.EMPTY.copy(
        id = 1, currency = Currency.RUB, totalPrice = total?.let { Money(BigDecimal(it)) },
        discountTotalPrice = discount?.let { Money(BigDecimal(it)) }, shippingPrice = shipping?.let { Money(BigDecimal(it)) },
        assemblyPrice = assembly?.let { Money(BigDecimal(it)) }, replacementOption = replacement,
        shippingAddress = address, customer = Customer("Ann", "7999", "a@b.c")
    )

    /**
     * The success and failure URLs given here are expected again inside WebPayData after a paid
     * card order.
     */
    private val card = PaymentMethod.Card("https://ok", "https://fail")
    /**
     * Only the payment type matters to these rules; the other display fields are fixed.
     */
    private fun method(type: PaymentMethod) = PaymentMethodUi(type, "New card", previewIconRes = 0,
        isListIconVisible = false, canRemoved = false, isEnabledRemove = false, isLoading = false)

    /**
     * Replaces only the chosen payment method in the list state. Passing null clears it, which
     * gives the no-method case.
     */
    private fun OrderCreationScreen.ViewState.withMethod(type: PaymentMethod?) =
        copy(listState = listState.copy(paymentMethod = listState.paymentMethod.copy(method = type?.let(::method))))

    /**
     * The presenter's starting state, with no cart applied and no payment method.
     */
    private val initial = presenter.createInitialState()

    @Test
    fun `the order total is the cart total less the discount plus delivery and assembly, and a cart update re-checks paying`() {
        // Worked total: 1000 - 100 + 150 + 50 = 1100. The returned step yields Checkout, so every
        // cart update leads to a new check of whether paying is allowed.
        val (state, next) = presenter.processShoppingCartUpdated(initial,
            ScreenAction.ShoppingCartUpdated(cart(total = "1000", discount = "100", shipping = "150", assembly = "50")))
        val info = state.listState.orderInfoState
        assertEquals("1000 RUB", info.price)
        assertEquals("-100 RUB", info.totalDiscrount)
        assertEquals("1100 RUB", info.totalPrice)
        // The step is invoked directly, and its result is the follow-up action rather than a
        // recorded call.
        assertEquals(ScreenAction.Checkout, next!!())

        // missing amounts count as zero, and a zero discount has no minus sign, whatever its scale
        val plain = presenter.processShoppingCartUpdated(initial, ScreenAction.ShoppingCartUpdated(cart(total = "45"))).first.listState.orderInfoState
        // With only a total of 45, the unset discount, shipping and assembly count as zero: 45 - 0
        // + 0 + 0 = 45.
        assertEquals("45 RUB", plain.totalPrice)
        assertEquals("0 RUB", plain.totalDiscrount)
        // A discount of "0.00" must print as "0 RUB" without a minus, so zero is judged by value,
        // not by scale. The formatter proxy strips 0.00 to "0".
        assertEquals("0 RUB", presenter.processShoppingCartUpdated(initial, ScreenAction.ShoppingCartUpdated(cart(total = "45", discount = "0.00")))
            .first.listState.orderInfoState.totalDiscrount)

        // the cart fills the recipient, the address details and the replacement option
        assertEquals("Ann", state.listState.recipientState.value)
        // The flat comes from the cart's shipping address.
        assertEquals("12", state.listState.addressState.flat)
        assertEquals(callMe, state.listState.replacementAndCommentState.replacementOption)
        // ... but a replacement option picked on the screen survives a cart update
        val skip = ReplacementOption("skip", "Skip", false)
        // Simulates the member picking "skip" on the screen before another cart arrives.
        val picked = state.copy(listState = state.listState.copy(replacementAndCommentState = state.listState.replacementAndCommentState.copy(replacementOption = skip)))
        // The new cart still carries callMe, yet the state keeps "skip".
        assertEquals(skip, presenter.processShoppingCartUpdated(picked, ScreenAction.ShoppingCartUpdated(cart())).first.listState.replacementAndCommentState.replacementOption)
    }

    @Test
    fun `paying is allowed only with a payment method, a recipient and a replacement option`() {
        // filled already has recipient Ann and option callMe from the cart, so the next two checks
        // vary only the payment method.
        val filled = presenter.processShoppingCartUpdated(initial, ScreenAction.ShoppingCartUpdated(cart())).first
        assertTrue(presenter.processCheckout(filled.withMethod(card), ScreenAction.Checkout).first.isPayButtonEnabled)
        assertFalse(presenter.processCheckout(filled.withMethod(null), ScreenAction.Checkout).first.isPayButtonEnabled)
        // Even with a card, a null recipient value keeps the pay button disabled.
        val noRecipient = filled.copy(listState = filled.listState.copy(recipientState = filled.listState.recipientState.copy(value = null)))
        assertFalse(presenter.processCheckout(noRecipient.withMethod(card), ScreenAction.Checkout).first.isPayButtonEnabled)
        // Here the replacement option is absent in the cart itself, not removed on the screen.
        val noReplacement = presenter.processShoppingCartUpdated(initial, ScreenAction.ShoppingCartUpdated(cart(replacement = null))).first
        assertFalse(presenter.processCheckout(noReplacement.withMethod(card), ScreenAction.Checkout).first.isPayButtonEnabled)
    }

    @Test
    fun `before paying only changed address details, replacement option or a comment are saved`() {
        val cart = cart()
        // filled mirrors the cart exactly, so no field differs from what the cart holds.
        val filled = presenter.processShoppingCartUpdated(initial, ScreenAction.ShoppingCartUpdated(cart)).first
        // nothing changed: straight on to the payment method check
        assertEquals(ScreenAction.PaymentMethodCheck(cart, 1),
            presenter.processCheckHaveToSaveOptions(filled, ScreenAction.CheckHaveToSaveOptions(cart, 1)).second!!())
        assertTrue(calls.none { it.startsWith("changeAddressAndReplacementOption") })

        // a new flat: the address is saved with the option
        val newFlat = filled.copy(listState = filled.listState.copy(addressState = filled.listState.addressState.copy(flat = "13")))
        // When something must be saved, the step yields no follow-up action. Instead it calls
        // changeAddressAndReplacementOption, recorded with the option, a null comment, false and
        // the full address with flat 13.
        assertNull(presenter.processCheckHaveToSaveOptions(newFlat, ScreenAction.CheckHaveToSaveOptions(cart, 1)).second!!())
        assertEquals("changeAddressAndReplacementOption(call, null, false, ${address.copy(flat = "13")})",
            calls.single { it.startsWith("changeAddressAndReplacementOption") })

        // a comment alone: saved without an address
        calls.clear()
        // Only the comment changes, so the expected call passes null for the address: address
        // details are sent only when they differ.
        val commented = filled.copy(listState = filled.listState.copy(replacementAndCommentState = filled.listState.replacementAndCommentState.copy(comment = "ring twice")))
        // The step's result is ignored; only the recorded save call is checked.
        presenter.processCheckHaveToSaveOptions(commented, ScreenAction.CheckHaveToSaveOptions(cart, 1)).second!!()
        assertEquals("changeAddressAndReplacementOption(call, ring twice, false, null)", calls.single { it.startsWith("changeAddressAndReplacementOption") })
    }

    @Test
    fun `a pay click without a payment method only tells the member, with a card it pays`() {
        // initial has no payment method, so there is no step, only a snackbar message.
        val (noMethod, none) = presenter.processPayButtonClicked(initial, ScreenAction.PayButtonClicked(BigDecimal.TEN))
        assertNull(none)
        assertNotNull(noMethod.snackbarMessage)

        // Running the step calls payOrder with the card and a null second argument.
        presenter.processPayButtonClicked(initial.withMethod(card), ScreenAction.PayButtonClicked(BigDecimal.TEN)).second!!()
        assertEquals("payOrder($card, null)", calls.single { it.startsWith("payOrder") })
    }

    @Test
    fun `the PIN state decides between paying at once, checking biometry and switching it on`() {
        val cart = cart(total = "45")
        // PIN state 0 skips biometry: the step yields a pay click for the cart total, 45.
        assertEquals(ScreenAction.PayButtonClicked(BigDecimal("45")),
            presenter.processBiometricCheck(initial, ScreenAction.BiometricCheck(cart, 0)).second!!())
        // PIN states 1 and 2 each return a step that pushes a biometry route. Running them in this
        // order puts the CHECK push before the SWITCH_ON push in calls.
        presenter.processBiometricCheck(initial, ScreenAction.BiometricCheck(cart, 1)).second!!()
        presenter.processBiometricCheck(initial, ScreenAction.BiometricCheck(cart, 2)).second!!()
        val pushes = calls.filter { it.startsWith("run push") }
        assertEquals(2, pushes.size)
        // The recorded call is searched for the route's toString, and the call itself is the
        // assertion message if the check fails.
        assertTrue(pushes[0], pushes[0].contains(SparRoute.KDBiometry(BiometricCase.CHECK).toString()))
        assertTrue(pushes[1], pushes[1].contains(SparRoute.KDBiometry(BiometricCase.SWITCH_ON).toString()))
    }

    @Test
    fun `a paid card order opens the bank page above the order, a failed one the error result`() {
        // Order 55 was created and paid by card, and the pay result carries the bank page URL.
        val paid = OrderPaymentState.CreationAndPay.Success(55, card, OrderPayResult(55, card, "https://bank/55", null))
        presenter.processCreationAndPayResult(initial, ScreenAction.CreationAndPayResult(paid)).second!!()
        // The route list is order history, the order detail for 55, then WebPay with the bank URL
        // and the card's two URLs, so the bank page ends up on top.
        val expected = listOf(SparRoute.GoShopOrdersHistory(), SparRoute.GoOrderDetail(55),
            SparRoute.WebPay(WebPayData("https://bank/55", 55, "https://ok", "https://fail"), false))
        // The recorded text starts with the list's toString, so the order of the routes is part of
        // the check.
        assertTrue(calls.toString(), calls.any { it.startsWith("run pushListAndRemoveUntil($expected") })

        calls.clear()
        // A failed payment clears the pay progress flag. Its step pushes the Error payment result
        // with the order total, the card type and the error text.
        val (state, next) = presenter.processPayResult(initial.withMethod(card), ScreenAction.PayResult(LceStateGeneric.Error("declined")))
        next!!()
        assertFalse(state.isPayProgress)
        // initial's total is used because no cart was applied to it.
        val error = SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error, initial.listState.orderInfoState.totalPrice, card.type, "declined")
        assertTrue(calls.toString(), calls.any { it.startsWith("run push($error") })
    }

    @Test
    fun `a new recipient needs all three fields, then a valid name, e-mail and a whole phone number`() {
        // Opens the add-recipient dialog, then types name, e-mail and phone in that order, and
        // returns the final state.
        fun type(name: String, email: String, phone: String): OrderCreationScreen.ViewState {
            var state = presenter.processAddCustomerButton(initial, ScreenAction.AddCustomerButton).first
            state = presenter.processCustomerNameInput(state, ScreenAction.CustomerNameInput(name)).first
            state = presenter.processCustomerEmailInput(state, ScreenAction.CustomerEmailInput(email)).first
            return presenter.processCustomerPhoneInput(state, ScreenAction.CustomerPhoneInput(phone)).first
        }
        val disabled = OrderCreationScreen.CustomerDialogState.ButtonState.Disabled
        // With one of the three fields empty, the dialog button stays Disabled.
        assertEquals(disabled, type("Ann", "", "+7 (999) 000-00-00").customerDialogState.buttonState)

        // Presses the dialog button and reads the toast. Through the getString proxy it reads as
        // "s" plus the resource id.
        fun toast(state: OrderCreationScreen.ViewState) = presenter.processCustomerDialogButton(state, ScreenAction.CustomerDialogButton).first.toast?.getValue()
        // Each of the three cases breaks one field while the other two stay valid, so each expects
        // that field's own message.
        assertEquals("s${ru.ralvodex.dallavik.ui.shop.mvi.R.string.go_customer_name_invalid}", toast(type("Ann!", "a@b.cd", "+7 (999) 000-00-00")))
        assertEquals("s${ru.ralvodex.dallavik.ui.shop.mvi.R.string.go_customer_email_invalid}", toast(type("Ann", "a@b", "+7 (999) 000-00-00")))
        // The phone is two digits short of the full pattern used in the valid cases.
        assertEquals("s${ru.ralvodex.dallavik.ui.shop.mvi.R.string.go_customer_phone_invalid}", toast(type("Ann", "a@b.cd", "+7 (999) 000-00")))

        // a valid recipient joins the list already chosen; the list's button then changes the cart's recipient
        val listed = presenter.processCustomerDialogButton(type("Ann Lee", "a@b.cd", "+7 (999) 000-00-00"), ScreenAction.CustomerDialogButton).first
        // Customer takes name, phone, e-mail in that order, unlike the order the dialog fields are
        // typed in.
        val ann = Customer("Ann Lee", "+7 (999) 000-00-00", "a@b.cd")
        // The first press on a valid dialog shows a list with ann as its only entry and as the
        // selection.
        assertEquals(OrderCreationScreen.CustomerDialogState.State.CustomerList(listOf(ann), ann), listed.customerDialogState.state)
        // A second press, now on the list, closes the dialog and returns a step that changes the
        // cart's recipient.
        val (closed, change) = presenter.processCustomerDialogButton(listed, ScreenAction.CustomerDialogButton)
        assertFalse(closed.customerDialogState.isVisible)
        change!!()
        assertEquals("changeCustomer($ann)", calls.single { it.startsWith("changeCustomer") })
    }
}
