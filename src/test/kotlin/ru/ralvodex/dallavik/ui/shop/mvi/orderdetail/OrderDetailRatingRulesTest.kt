/*
 * Checks two reducers of the order detail presenter: when sending a rating is enabled, and which
 * buttons stay usable after a failed repeat of the order. The presenter is created without its
 * constructor, and reflection then sets only its dynamicResourceReader field. That field gets a
 * proxy returning its first argument as a string, whatever the method. Every other field stays
 * null, so only reducers that read nothing but state can run here.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import java.lang.reflect.Proxy
import orderdetail.entity.EvaluationDialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

/** Rating an order (job 33): a delivered order needs both marks, a picked-up one only the picking mark. */
class OrderDetailRatingRulesTest {

    /** The rating rule reads only the screen's state; of the presenter's collaborators only the texts for the first state are given. */
    private val presenter = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .get(null).let { (it as sun.misc.Unsafe).allocateInstance(OrderDetailPresenter::class.java) as OrderDetailPresenter }
        .also { p ->
            OrderDetailPresenter::class.java.getDeclaredField("dynamicResourceReader").apply { isAccessible = true }.set(p,
                Proxy.newProxyInstance(DynamicResourceReader::class.java.classLoader, arrayOf(DynamicResourceReader::class.java)) { _, _, a -> "${a[0]}" })
        }

    /**
     * The state holds one Status component whose status is always DELIVERED; only the shipping
     * type varies between cases.
     */
    private fun order(type: ShippingMethodType) = presenter.createInitialState().copy(components = listOf(
        OrderComponentUi.Status(12, "No. A-12", "", "Delivered", OrderStatus.DELIVERED, type, null, null, 400, true)
    ))

    /**
     * The order is rebuilt for each call, and only evaluationDialogBottom of the new state is
     * returned. The first mark rates delivery and the second rates picking.
     */
    private fun sendState(type: ShippingMethodType, delivery: Int?, build: Int?) =
        presenter.processRatingChanged(order(type), RatingChanged(OrderEvaluation(delivery, build))).first.evaluationDialogBottom

    @Test
    fun `sending a rating needs both marks for courier and express orders and only the picking mark for pickup`() {
        assertEquals(EvaluationDialogState.EvaluationDialogEnabled, sendState(ShippingMethodType.COURIER, 5, 4))
        // For courier, a delivery mark of 0 counts as missing just as null does, so sending stays
        // off.
        assertEquals(EvaluationDialogState.EvaluationDialogDisabled, sendState(ShippingMethodType.COURIER, 0, 4))
        // Express follows the courier rule: a null picking mark disables sending.
        assertEquals(EvaluationDialogState.EvaluationDialogDisabled, sendState(ShippingMethodType.EXPRESS, 5, null))
        // Pickup ignores the delivery mark, so null there still enables sending.
        assertEquals(EvaluationDialogState.EvaluationDialogEnabled, sendState(ShippingMethodType.SELF, null, 4))
        // For pickup, a picking mark of 0 disables sending even when a delivery mark is given.
        assertEquals(EvaluationDialogState.EvaluationDialogDisabled, sendState(ShippingMethodType.SELF, 5, 0))
    }

    @Test
    fun `a repeat of the order that fails leaves pay and cancel usable`() {
        // A first result that is still loading puts the order into its in-progress state.
        val copying = presenter.processCloneToCartResult(order(ShippingMethodType.COURIER), CloneToCartResult(LceStateGeneric(true, null, null))).first
        // An error result that follows must re-enable both pay and cancel, whatever the
        // in-progress state had set.
        val failed = presenter.processCloneToCartResult(copying, CloneToCartResult(LceStateGeneric(false, null, "No connection"))).first
        assertTrue(failed.isPayEnabled && failed.isCancelEnabled)
    }
}
