/*
 * Exercises the bonus transfer presenter's reducers directly: each test builds a state, passes it
 * with an action to a process function and reads the returned pair of next state and optional
 * command. Every collaborator is a reflection proxy that appends each call to the shared calls
 * list, so a test clears the list, invokes the command and compares what was recorded. Multi-step
 * flows feed the state returned by one reducer into the next, as the dialog would.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.BonusesTransferModel
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService

/** Rules of the bonus transfer (job 10): the amount check against the points, what is sent, the points shown. */
class BonusesTransferRulesTest {

    /** The calls made on the fakes, as "method(args)". */
    private val calls = mutableListOf<String>()

    /**
     * Proxies interface T; a call without arguments arrives with null args, which is read as an
     * empty array. hashCode and equals are answered without being recorded, equals giving true.
     * Every other call is logged and then handed to answer, which returns null unless a test
     * supplies its own.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            if (m.declaringClass == Any::class.java) return@newProxyInstance if (m.name == "hashCode") 0 else m.name == "equals"
            // A call sendTransfer("card", "12345678", 120.0) is logged as sendTransfer(card,
            // 12345678, 120.0), the exact text the assertions compare.
            calls += "${m.name}(${a.joinToString()})"
            answer(m.name, a)
        } as T

    /**
     * getQuantityString answers with its second argument plus " points", so a plural for 500 reads
     * "500 points", and every other text lookup gives "text". The dynamic reader echoes its first
     * argument, so a snack shows the resource key itself.
     */
    private val presenter = BonusesTransferPresenter(
        fake<AppSchedulers>(),
        fake<ProfileModel>(),
        fake<BonusesTransferModel>(),
        fake<AnalyticsService>(),
        fake<ResourceReader> { name, args -> if (name == "getQuantityString") "${args[1]} points" else "text" },
        fake<DynamicResourceReader> { _, args -> args[0].toString() },
        fake<Router<*, *>>() as Router<ru.ralvodex.base.ui.mvi.core.routing.Route, ru.ralvodex.base.ui.mvi.core.routing.RouteContext>
    )

    /**
     * A filled recipient step; in these tests tab 1 leads to a card transfer and tab 0 to a phone
     * transfer, and the number is kept as typed, spaces included.
     */
    private fun number(tab: Int, number: String) = Step.StepNumber(title = "", description = null, button = null,
        faqDescription = null, isCompleted = true, isEmptyError = false, dialogIsError = false, isLoading = false,
        selectedTab = tab, mask = "", number = number)

    /**
     * A filled amount step holding the amount as typed text, in SECONDARY colour, which a refusal
     * replaces with ERROR.
     */
    private fun bonus(amount: String) = Step.StepBonus(title = "", description = null, button = null, secondButton = null,
        isCompleted = true, isEmptyError = false, dialogIsError = false, isLoading = false, amount = amount,
        faqDescription = null, faqDescriptionHighlight = 0f, textColor = Step.TextColor.SECONDARY)

    /**
     * Starts from the presenter's own initial state, sets the balance string and the dialog stack,
     * and marks the dialog as showing.
     */
    private fun state(balance: String, vararg steps: Step) = presenter.createInitialState()
        .copy(profile = Profile(balance = balance), transferBonusesDialogStack = steps.toList(), dialogIsShowing = true)

    @Test
    fun `an amount above the points is refused, the whole points may be sent`() {
        // 500.5 exceeds a balance of 500.00, so no command is returned, the snack carries the
        // balance error key, and the amount step is reopened in the error colour.
        val (refused, nothing) = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(1, "1234 5678"), bonus("500.5")), ScreenAction.DialogConfirmButtonPressed)
        assertNull(nothing)
        assertEquals("SNACKS_BONUSCHANGE_ERROR_BALANCE", refused.snack!!.getPoke())
        val step = refused.transferBonusesDialogStack.last() as Step.StepBonus
        assertFalse(step.isCompleted)
        assertEquals(Step.TextColor.ERROR, step.textColor)

        // An amount equal to the balance passes, so the limit is inclusive; the next step is a
        // confirmation whose result is the quantity text and whose description ends with the
        // number as typed.
        val (confirm, _) = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(1, "1234 5678"), bonus("500")), ScreenAction.DialogConfirmButtonPressed)
        val info = confirm.transferBonusesDialogStack.last() as Step.StepInfo
        assertEquals(Step.StepInfo.InfoType.Confirmation, info.infoType)
        assertEquals("500 points", info.result)
        assertTrue(info.description!!, info.description!!.endsWith("1234 5678"))
    }

    @Test
    fun `a picked contact with a +998 number fills the phone step`() {
        // The contact's digits 998901234567 gain a leading plus, and the step moves to tab 0 with
        // no snack.
        val picked = presenter.processPhoneNumberPicked(
            state("500.00", number(1, "")), ScreenAction.PhoneNumberPicked("998901234567")).first
        val step = picked.transferBonusesDialogStack.last() as Step.StepNumber
        assertEquals("+998901234567", step.number)
        assertEquals(0, step.selectedTab)
        assertNull(picked.snack)
    }

    @Test
    fun `the confirmed transfer sends the first recipient and amount by the chosen tab`() {
        val confirmation = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(1, "1234 5678"), bonus("120")), ScreenAction.DialogConfirmButtonPressed).first
        // The first press only built the confirmation; clearing here leaves just the calls made by
        // the second press's command.
        calls.clear()
        // Running the command sends the card kind, the number with its space removed, and the
        // amount "120" as 120.0.
        presenter.processDialogConfirmButtonPressed(confirmation, ScreenAction.DialogConfirmButtonPressed).second!!()
        assertEquals(listOf("sendTransfer(card, 12345678, 120.0)"), calls)

        // On tab 0 the formatted phone loses its brackets, spaces and dashes but keeps its plus,
        // and "1" is sent as 1.0.
        val byPhone = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(0, "+998 (90) 123-45-67"), bonus("1")), ScreenAction.DialogConfirmButtonPressed).first
        calls.clear()
        presenter.processDialogConfirmButtonPressed(byPhone, ScreenAction.DialogConfirmButtonPressed).second!!()
        assertEquals(listOf("sendTransfer(phone, +998901234567, 1.0)"), calls)
    }

    @Test
    fun `a retry after a failed transfer sends the recipient and amount entered again`() {
        val confirmation = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(1, "1234 5678"), bonus("120")), ScreenAction.DialogConfirmButtonPressed).first
        // "text" is what the ResourceReader fake returns for every string, so this error counts as
        // the generic one and leads to the retry step.
        val failed = presenter.processSendTransfersState(confirmation,
            ScreenAction.SendTransfersState(LceStateGeneric.Error<BonusesTransferResult, String>("text"))).first
        val retry = presenter.processDialogConfirmButtonPressed(failed, ScreenAction.DialogConfirmButtonPressed).first
        // Drops the last step of the retry stack and appends a new recipient and amount, as if
        // both were entered again.
        val entered = retry.copy(transferBonusesDialogStack =
            retry.transferBonusesDialogStack.dropLast(1) + number(1, "8765 4321") + bonus("50"))
        val again = presenter.processDialogConfirmButtonPressed(entered, ScreenAction.DialogConfirmButtonPressed).first
        val info = again.transferBonusesDialogStack.last() as Step.StepInfo
        assertTrue(info.description!!, info.description!!.endsWith("8765 4321"))
        calls.clear()
        // The send uses the second entry, 87654321 and 50.0, not the first transfer's values.
        presenter.processDialogConfirmButtonPressed(again, ScreenAction.DialogConfirmButtonPressed).second!!()
        assertEquals(listOf("sendTransfer(card, 87654321, 50.0)"), calls)
    }

    @Test
    fun `a sent transfer asks for the SMS code when the server waits, and its failures show retry or the message`() {
        val confirmation = presenter.processDialogConfirmButtonPressed(
            state("500.00", number(1, "1234 5678"), bonus("120")), ScreenAction.DialogConfirmButtonPressed).first
        // A successful result that is still waiting for confirmation pushes an SMS step carrying
        // the server's transfer id.
        val waiting = presenter.processSendTransfersState(confirmation, ScreenAction.SendTransfersState(
            LceStateGeneric.Content(BonusesTransferResult(status = true, waitingConfirm = true, balance = 380f, transferId = "t9")))).first
        assertEquals("t9", (waiting.transferBonusesDialogStack.last() as Step.StepSms).transferId)

        // The generic failure (the app's unknown_error text) offers a retry step.
        val generic = presenter.processSendTransfersState(confirmation,
            ScreenAction.SendTransfersState(LceStateGeneric.Error<BonusesTransferResult, String>("text"))).first
        assertEquals(Step.StepInfo.InfoType.Error, (generic.transferBonusesDialogStack.last() as Step.StepInfo).infoType)
        // Any other message is shown unchanged as the snack text, and the info step is left not
        // completed.
        val told = presenter.processSendTransfersState(confirmation,
            ScreenAction.SendTransfersState(LceStateGeneric.Error<BonusesTransferResult, String>("Daily limit reached"))).first
        assertEquals("Daily limit reached", told.snack!!.getPoke())
        assertFalse((told.transferBonusesDialogStack.last() as Step.StepInfo).isCompleted)
    }

    @Test
    fun `the points shown come from the profile, and the button needs some`() {
        val base = presenter.createInitialState()
        // A zero balance disables the card, while "12.5" is parsed to 12.5f and enables it.
        val none = presenter.processUpdateProfileState(base,
            ScreenAction.UpdateProfileState(LceStateGeneric.Content(Profile(balance = "0.00")))).first
        assertFalse(none.cardIsEnabled)
        val some = presenter.processUpdateProfileState(base,
            ScreenAction.UpdateProfileState(LceStateGeneric.Content(Profile(balance = "12.5")))).first
        assertEquals(12.5f, some.amount)
        assertTrue(some.cardIsEnabled)
        // A state without a profile keeps the points already shown.
        assertEquals(some, presenter.processUpdateProfileState(some,
            ScreenAction.UpdateProfileState(LceStateGeneric.Loading())).first)
    }

    @Test
    fun `a failed history load shows its message and the empty placeholder`() {
        // Starting with history present and loading lets the test see both flags flipped by the
        // error.
        val base = presenter.createInitialState().copy(isTransfersEmpty = false, isLoading = true)
        val failed = presenter.processTransfersState(base,
            ScreenAction.TransfersState(LceStateGeneric.Error<List<TransferItem>, String>("No connection"))).first
        assertEquals("No connection", failed.snack!!.getPoke())
        assertTrue(failed.isTransfersEmpty)
        assertFalse(failed.isLoading)
    }
}
