/*
 * Builds the receipt list from a Cheque and a button label each time ChequeController calls
 * setData. The order is: an optional evaluation banner, an optional e-receipt button, a header, a
 * row and divider per element, then five footer totals. Banner and button clicks are pushed into
 * the relay that ChequeController owns, so its intent methods can pick them up by event code.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.ui.core.items.EvaluationBannerModel_
import ru.ralvodex.dallavik.ui.core.items.ThickDividerModel_
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.views.ProgressButtonModelViewModel_
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.cheque.items.ChequeFooterData
import ru.ralvodex.dallavik.ui.history.mvi.cheque.items.ChequeFooterItemModel_
import ru.ralvodex.dallavik.ui.history.mvi.cheque.items.ChequeHeaderItemModel_
import ru.ralvodex.dallavik.ui.history.mvi.cheque.items.ChequeItemModel_

/**
 * A fixed model id is enough because the list contains at most one e-receipt button.
 */
private const val e_receipt = "e_receipt_button"

/**
 * The payload is typed Any, so each receiver casts it back to the type matching its event code.
 */
class ChequeEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int,Any>> ) : Typed2EpoxyController<Cheque, CharSequence>() {

    override fun buildModels(cheque: Cheque, buttonCheckText: CharSequence) {

        // The banner is added only when evaluationIsVisible is set, and it shows the cheque's
        // current evaluation.
        if(cheque.evaluationIsVisible) {
            EvaluationBannerModel_().apply {
                id(cheque.id + "_evaluation_banner")
                bannerText(R.string.evaluation_banner_title_not_evaluation)
                firstEvaluationName(R.string.service)
                firstEvaluation(cheque.evaluation)
                bannerOnClickListener(this@ChequeEpoxyController::sendBannerEvaluationClick)
            }.addTo(this)
        }

        // The button is added only when chequeUrl is non-null, and that URL travels as the click's
        // payload.
        cheque.chequeUrl?.let {
            ProgressButtonModelViewModel_().apply {
                id(e_receipt)
                text(buttonCheckText)
                clickListener { view -> sendEReceiptClick(it, view) }
            }.addTo(this)
        }

        ChequeHeaderItemModel_().apply {
            // Ids are prefixed with cheque.id so models stay distinct per cheque.
            id(cheque.id + "_cheque_header")
            model(cheque)
        }.addTo(this)

        // Each element adds one item row and one divider, the last one included; ids are built
        // from the index alone.
        cheque.elements
            .forEachIndexed { index, item ->
                ChequeItemModel_().apply {
                    id("cheque_element_$index")
                    model(item)
                }.addTo(this)

                ThickDividerModel_().apply {
                    id("divider_$index")
                }.addTo(this)
            }

        ChequeFooterItemModel_().apply {
            // The numeric suffixes 0 to 4 keep the five footer ids unique within the cheque.
            id(cheque.id + "_cheque_footer_" + 0)
            model(
                ChequeFooterData(
                    titleResourceId = R.string.cheque_total_no_discount,
                    valueString = cheque.sum.formatAsMoney()
                )
            )
        }.addTo(this)

        // This is the amount taken off by the discount, so a sum of 1000 and a discountedSum of
        // 850 gives 150.
        val sumOfDiscount = cheque.sum - cheque.discountedSum
        ChequeFooterItemModel_().apply {
            id(cheque.id + "_cheque_footer_" + 1)
            model(
                ChequeFooterData(
                    R.string.cheque_discount_sum,
                    valueString = sumOfDiscount.formatAsMoney()
                )
            )
        }.addTo(this)

        ChequeFooterItemModel_().apply {
            id(cheque.id + "_cheque_footer_" + 2)
            // Shows the part paid with bonuses, using an extra text resource and the light blue
            // colour.
            model(
                ChequeFooterData(
                    R.string.cheque_minus_bonuses_text,
                    R.string.cheque_minus_sum,
                    cheque.paidByBonus.formatAsMoney(),
                    R.color.light_blue
                )
            )
        }.addTo(this)

        // This is the amount left after bonuses, so a discountedSum of 850 and a paidByBonus of
        // 100 gives 750.
        val totalSum = cheque.discountedSum - cheque.paidByBonus
        ChequeFooterItemModel_().apply {
            id(cheque.id + "_cheque_footer_" + 3)
            model(
                ChequeFooterData(
                    R.string.cheque_total_with_discount,
                    valueString = totalSum.formatAsMoney()
                )
            )
        }.addTo(this)

        ChequeFooterItemModel_().apply {
            id(cheque.id + "_cheque_footer_" + 4)
            // Shows the bonus on the cheque, using an extra text resource and the green colour.
            model(
                ChequeFooterData(
                    R.string.cheque_plus_bonuses_text,
                    R.string.cheque_plus_sum,
                    cheque.bonus.formatAsMoney(),
                    R.color.green
                )
            )
        }.addTo(this)

    }

    /**
     * The clicked view is ignored; only the event code is emitted, with Unit as the payload.
     */
    private fun sendBannerEvaluationClick(view: View){
        eventRelay.accept(EVENT_BANNER_EVALUATION_CLICKED to Unit)
    }

    /**
     * The view is ignored, and the URL captured in buildModels is emitted as the payload for
     * onEReceiptClicked.
     */
    private fun sendEReceiptClick(chequeURL: String, view: View) {
        eventRelay.accept(EVENT_E_RECEIPT_CLICKED to chequeURL)
    }

}
