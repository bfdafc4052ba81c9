/*
 * Builds the state of a payment result screen once from navigation params and turns view clicks
 * into navigation. createInitialState picks the operation label, title, description and button
 * texts from the result type and the payment method. Clicks become actions. The reducer passes
 * each action to the matching process method on this presenter. Every process method returns the
 * previous state unchanged, so the screen never changes after it is built, and only the attached
 * command does any work.
 */
package go

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute

class GoPaymentResultPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val params: GoPaymentResultScreen.Params,
) : BaseDispatchingMviPresenter<GoPaymentResultScreen.View, GoPaymentResultScreen.ViewState, Action>(schedulers),
    ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduceViewState hands each action back to
     * processFirstButtonClicked or processSecondButtonClicked.
     */
    private val reducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Close and the first button both map to FirstButtonClicked, so the two behave the same and
     * both pop the route.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        intent { it.onCloseClicked() }.map { FirstButtonClicked },
        intent { it.onFirstButtonClicked() }.map { FirstButtonClicked },
        intent { it.onSecondButtonClicked() }.map { SecondButtonClicked }
    )

    /**
     * Keeps the state and attaches a command that runs router.pop().
     */
    override fun processFirstButtonClicked(
        previousState: GoPaymentResultScreen.ViewState,
        action: FirstButtonClicked
    ): Pair<GoPaymentResultScreen.ViewState, (() -> Action?)?> = previousState to command(router.pop())

    /**
     * Does not pop here: the command yields FirstButtonClicked, so the pop happens one reduce step
     * later through processFirstButtonClicked.
     */
    override fun processSecondButtonClicked(
        previousState: GoPaymentResultScreen.ViewState,
        action: SecondButtonClicked
    ): Pair<GoPaymentResultScreen.ViewState, (() -> Action?)?> = previousState to actionCommand(FirstButtonClicked)


    /**
     * Destructures a Triple of (operation, title, description). The when over resultType has no
     * else, so a new ResultType fails to compile until it gets a branch here and below.
     */
    override fun createInitialState(): GoPaymentResultScreen.ViewState {
        val (operation, title, description) = when (params.resultType) {
            SparRoute.GoPaymentResult.ResultType.Success -> {
                // params.type is nullable, and null or any unlisted method falls to else. That
                // leaves the description null, for example Success with a null type gives a title
                // but no description.
                val descriptionId = when (params.type) {
                    PaymentMethodType.CARD -> R.string.payment_success_message_checked_card
                    PaymentMethodType.SBP -> R.string.payment_success_message_paid
                    PaymentMethodType.GOOGLE_PAY,
                    PaymentMethodType.WALLET, // todo [WALLET] проверить, нужно или оставить
                    PaymentMethodType.BINDED_CARD -> R.string.payment_success_message_in_progress
                    // Example: Success with CARD_ON_DELIVERY gives the
                    // payment_success_message_pending_pay text.
                    PaymentMethodType.CARD_ON_DELIVERY -> R.string.payment_success_message_pending_pay
                    else -> null
                }
                Triple(
                    resourceReader.getString(R.string.go_payment_result_success_operation),
                    resourceReader.getString(R.string.go_payment_result_success_title),
                    descriptionId?.let { resourceReader.getString(it) }
                )
            }
            SparRoute.GoPaymentResult.ResultType.Error -> {
                val descriptionId = when (params.type) {
                    PaymentMethodType.CARD -> R.string.payment_error_pay_failed
                    PaymentMethodType.BINDED_CARD,
                    PaymentMethodType.SBP,
                    PaymentMethodType.GOOGLE_PAY -> R.string.payment_error_pay_failed_other
                    // On error, WALLET reuses the plain card failure text rather than the _other
                    // variant used by BINDED_CARD, SBP and GOOGLE_PAY.
                    PaymentMethodType.WALLET -> R.string.payment_error_pay_failed // todo [WALLET] проверить, нужно или оставить
                    PaymentMethodType.CARD_ON_DELIVERY -> R.string.payment_error_order_not_created
                    else -> null
                }
                Triple(
                    resourceReader.getString(R.string.go_payment_result_error_operation),
                    resourceReader.getString(R.string.something_went_wrong),
                    descriptionId?.let { resourceReader.getString(it) }
                )
            }

            // SbpInfo ignores the payment method and sets only the title, so operation and
            // description are null.
            SparRoute.GoPaymentResult.ResultType.SbpInfo -> {
                Triple(
                    null,
                    resourceReader.getString(R.string.sbp_payment_status_title),
                    null
                )
            }
        }

        // Only SbpInfo gets a second button title; Success and Error pair their first title with
        // null.
        val (firstButtonTitle, secondButtonTitle) = when (params.resultType) {
            SparRoute.GoPaymentResult.ResultType.Success -> {
                resourceReader.getString(R.string.payment_success_next_button_text) to null
            }
            SparRoute.GoPaymentResult.ResultType.Error -> {
                resourceReader.getString(R.string.go_payment_result_error_button) to null
            }
            SparRoute.GoPaymentResult.ResultType.SbpInfo -> {
                resourceReader.getString(R.string.go_payment_result_sbp_button) to
                resourceReader.getString(R.string.sbp_payment_status_return_to_order_creation)
            }
        }

        // total and resultType are copied straight from params; params.message is not read here.
        return GoPaymentResultScreen.ViewState(
            total = params.total,
            operation = operation,
            type = params.resultType,
            title = title,
            description = description,
            firstButtonTitle = firstButtonTitle,
            secondButtonTitle = secondButtonTitle
        )
    }

    /**
     * All actions go through the reducer built above.
     */
    override fun reduceViewState(
        previousState: GoPaymentResultScreen.ViewState,
        action: Action
    ): Pair<GoPaymentResultScreen.ViewState, (() -> Action?)?> = reducer.reduce(previousState, action)


}
