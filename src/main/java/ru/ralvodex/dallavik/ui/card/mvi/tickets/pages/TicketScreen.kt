/*
 * Defines the contract of a ticket screen built in an MVI style: one immutable ViewState snapshot,
 * a View that exposes user actions as RxJava Observables, and a Renderer that draws the state area
 * by area. View extends MviView typed with ViewState, so that data class is the state it is given.
 * Renderer methods take ViewState fields grouped by screen area; for example, renderShowcase gets
 * the showcase list together with its loading and error flags and the empty/error texts. No
 * behaviour lives here; implementations decide how events become new states.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState
import tickets.entities.ShowcaseUi

interface TicketScreen {

    /**
     * Params holds only screenScopeName; nothing else configures the screen at creation.
     */
    data class Params(val screenScopeName: String)

    /**
     * Every field is a val with no default, so a new state is built with copy() or by passing
     * every field. The generated equals compares all fields, including the CharSequence texts.
     */
    data class ViewState(
        val balance: String,
        val balanceLoading: Boolean,
        val showcase: List<ShowcaseShortItem>,
        val showcaseLoading: Boolean,
        val showcaseError: Boolean,
        val tickets: List<TicketModel>,
        val isLoading: Boolean,
        val placeholderState: PlaceholderState?,
        val error: String?,
        val snackbarError: SingleEvent<String>?,
        val chips: List<Chip>,
        val ticket: TicketUi?,
        val showcaseItem: ShowcaseUi?,
        val buyTicket: BuyTicket?,
        val applyTicketId: String?,
        val newTicketPromoDialogState: NewTicketPromoDialogState?,
        val partnerTicket: PartnerTicketUi?,
        val purchaseTicketResult: PurchaseTicketResultDialogState?,
        val title: CharSequence,
        val showcaseText: CharSequence,
        val showcaseAllText: CharSequence,
        val myCoupons: CharSequence,
        val errorTitle: CharSequence,
        val errorMessage: CharSequence,
        val errorButtonText: CharSequence,
        val emptyErrorItem: EmptyErrorItem,
        val errorItem: ErrorItem
    )

    /**
     * buyTicket is nullable in ViewState and is handed as is to renderBuyTicketDialog.
     */
    data class BuyTicket(
        val id: String,
        val notifyAction: Boolean
    )

    /**
     * Holds two title/description pairs, one for an empty result and one for an error. Both reach
     * renderShowcase together with showcaseError.
     */
    data class EmptyErrorItem(
        val emptyTitle: CharSequence,
        val emptyDescription: CharSequence,
        val errorTitle: CharSequence,
        val errorDescription: CharSequence
    )

    /**
     * Passed whole to renderErrorView, while renderError receives similar texts as the separate
     * ViewState fields errorTitle, errorMessage and errorButtonText.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * Element type of ViewState.showcase and the value onOpenShowcaseItem emits. id, tagColor and
     * tagText may be null, while name and endDate may not.
     */
    data class ShowcaseShortItem(
        val id: String?,
        val name: String,
        val price: Int,
        val endDate: String,
        val tagColor: String?,
        val tagText: String?,
        val isPromotion: Boolean,
        val notifyAction: Boolean
    )

    /**
     * isChecked holds the checkbox value that the dialog shows next to checkboxTitle.
     */
    data class NewTicketPromoDialogState(
        val title: String,
        val description: String,
        val notification: String,
        val buttonTitle: String,
        val isChecked: Boolean,
        val checkboxTitle: String
    )

    /**
     * Every method returns an Observable of a user action. Most dialogs have separate streams for
     * their button, decline or dismiss actions.
     */
    interface View : MviView<ViewState> {

        fun onRefresh(): Observable<Unit>

        // Emits a Boolean, unlike the Unit-typed refresh and reload streams.
        fun onAttached(): Observable<Boolean>

        fun onReload(): Observable<Unit>

        // Emits a TicketType, while the chips drawn come from ViewState.chips as Chip objects.
        fun onChipSelected(): Observable<TicketType>

        // Emits a TicketModel, the same type as the elements of ViewState.tickets.
        fun onOpenTicket(): Observable<TicketModel>

        fun onPlay(): Observable<Unit>

        /**
         * Переход в шоукейс
         */
        fun onGotoShowcase(): Observable<Unit>

        /**
         * Обновление списка каруселей
         */
        fun onRefreshShowcase(): Observable<Unit>

        /**
         * Открыт объект в карусели
         */
        fun onOpenShowcaseItem(): Observable<ShowcaseShortItem>

        // Emits a String, whereas most other dialog buttons emit Unit.
        fun onTicketDialogButton(): Observable<String>

        /**
         * Кнопка покупки билета
         */
        fun onBuyTicketButtonClicked(): Observable<String>

        /**
         * Кнопка подтверждения в диалоге покупки билета
         */
        fun onBuyTicketAlertDialogConfirmButton(): Observable<Unit>

        /**
         * Кнопка отмены подтверждения в диалоге покупки билета
         */
        fun onBuyTicketAlertDialogDeclineButton(): Observable<Unit>

        fun onTicketDialogDismissed(): Observable<Unit>

        fun onBuyTicketDialogDismissed(): Observable<Unit>

        fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit>

        fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit>

        fun onPurchaseCouponResultDialogButton(): Observable<Unit>

        /**
         * Пользователь закрыл диалог результата покупки билета
         */
        fun onPurchaseCouponResultDialogDismissed(): Observable<Unit>

        fun onTicketPromoDialogButton(): Observable<Unit>

        fun onTicketPromoDialogDoNotShowAgain(): Observable<Boolean>
    }

    /**
     * Does not extend MviView and receives no ViewState, so the caller unpacks the fields for each
     * method.
     */
    interface Renderer {
        fun renderLoading(isLoading: Boolean)

        fun renderPlaceholderState(placeholderState: PlaceholderState?)

        /**
         * error is nullable, but the three texts are always supplied.
         */
        fun renderError(
            error: String?,
            errorTitle: CharSequence,
            errorMessage: CharSequence,
            errorButtonText: CharSequence
        )

        fun renderErrorView(errorItem: ErrorItem)

        fun renderSnackbarError(snackbarError: SingleEvent<String>?)

        fun renderTickets(tickets: List<TicketModel>)

        /**
         * Takes the loading flag together with the balance string, so one call covers both.
         */
        fun renderBalance(balanceLoading: Boolean, balance: String)

        fun renderChips(chips: List<Chip>)

        fun renderTicket(ticket: TicketUi?)

        /**
         * Receives both flags and both item lists, so the choice between loading, error, empty and
         * content happens in the implementation.
         */
        fun renderShowcase(
            showcaseLoading: Boolean,
            showcaseError: Boolean,
            showcase: List<ShowcaseShortItem>,
            emptyErrorItem: EmptyErrorItem
        )

        fun renderShowcaseItem(showcaseItem: ShowcaseUi?)

        fun renderApplyTicketDialog(applyTicketId: String?)

        fun renderBuyTicketDialog(buyTicket: BuyTicket?)

        fun renderPartnerTicket(partnerTicket: PartnerTicketUi?)

        fun renderPurchaseTicketDialog(purchaseTicketResult: PurchaseTicketResultDialogState?)

        /**
         * Takes the four heading texts from ViewState in one call.
         */
        fun renderCouponTexts(
            title: CharSequence,
            showcaseText: CharSequence,
            showcaseAllText: CharSequence,
            myCoupons: CharSequence
        )

        /**
         * Receives the nullable dialog state exactly as stored in ViewState.
         */
        fun renderNewTicketPromo(newTicketPromoDialogState: NewTicketPromoDialogState?)
    }
}
