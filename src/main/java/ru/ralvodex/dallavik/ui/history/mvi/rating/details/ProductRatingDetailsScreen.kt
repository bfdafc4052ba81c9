/*
 * Defines the contract for a screen that loads one purchase by the id in Params and shows its
 * products with their ratings. ViewState holds everything the screen displays, View turns user
 * actions into RxJava streams, and Renderer takes the ViewState fields one group at a time. The
 * nested types describe the purchase, its products, an error panel and the state of a bottom
 * dialog.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ProductRatingDetailsScreen {
    data class Params(
        val id: String
    )

    /**
     * The error, purchase info, snackbar text and dialog state can each be null, but the error
     * panel and the two dialog texts are always present.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: String?,
        val chequeInfo: ChequeInfo?,
        val textSnackbar: String?,
        val dialogBottom: DialogBottom?,
        val errorItem: ErrorItem,
        val dialogTitle: CharSequence,
        val dialogMyEvaluationText: CharSequence
    )

    data class ChequeInfo(
        val id: String,
        val productCountText: String,
        val totalText: String,
        val totalPrice: String,
        val products: List<Product>,
        val allRated: Boolean,
        val textProductRating: CharSequence,
        val bannerTitle: CharSequence,
        val bannerDescription: CharSequence
    ) {
        data class Product(
            val id1C: String,
            val productId: String,
            val chequeId: String,
            val name: String,
            val price: String,
            val quantity: String,
            val ratingIsVisible: Boolean,
            val canBeRatedIsVisible: Boolean,
            val buttonText: String,
            val rating: Int?
        )
    }

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * DialogDefault is the only case that carries product data; the others are singletons, and a
     * null dialog in ViewState is a separate state from all of them.
     */
    sealed class DialogBottom {
        data class DialogDefault(val productDialogBottom: ProductDialogBottom) : DialogBottom()
        object DialogClear : DialogBottom()
        object DialogDisabled : DialogBottom()
        object DialogEnabled : DialogBottom()
        object DialogIsLoading : DialogBottom()
    }

    data class ProductDialogBottom(
        val id1C: String,
        val productId: String,
        val chequeId: String,
        val productName: String,
        val productPrice: String,
        val productRating: Int?
    )

    /**
     * As an MviView of ViewState, it receives state; each method is one user intent, and Unit
     * streams carry no payload.
     */
    interface View : MviView<ViewState> {
        fun onBackClicked(): Observable<Unit>
        fun onBannerClicked(): Observable<Unit>
        fun onItemEvaluationClicked(): Observable<String>
        fun onProductRatingDialogDismissed(): Observable<Unit>
        fun onSendRatingClicked(): Observable<Triple<String, String, Int>>
        fun onProductRatingChanged(): Observable<Pair<String, Int>>
        fun onRefreshClicked(): Observable<Unit>
        fun onClearSnackbar(): Observable<Unit>
    }

    interface Renderer {
        fun renderIsLoading(isLoading: Boolean)
        fun renderError(error: String?)
        fun renderChequeInfo(chequeInfo: ChequeInfo?)
        fun renderTextSnackbar(textSnackbar: String?)
        /**
         * The dialog state is passed together with its title and evaluation text, so all three
         * come from the same ViewState.
         */
        fun renderDialogBottom(
            dialogBottom: DialogBottom?,
            dialogTitle: CharSequence,
            dialogMyEvaluationText: CharSequence
        )

        fun renderErrorView(errorItem: ErrorItem)
    }
}
