/*
 * Checks how Purchase.toUiModel carries a purchase's fields and flags into its UI model. Each test
 * builds a Purchase through purchase(), which fixes every field and lets only three flags and the
 * evaluation vary. It then maps that purchase and asserts on single properties of the result.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import org.junit.Assert.*
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.history.Purchase

class PurchaseMappersTest {
    private val date = LocalDateTime.of(2020, 3, 14, 15, 9)

    /**
     * Each numeric field gets its own value (bonus 3.0, paidByBonus 7.0, discount 1.5,
     * discountedSum 99.0), so a mapper that read the wrong field would give a different number.
     */
    private fun purchase(
        isOffline: Boolean = true,
        canViewDetails: Boolean = true,
        isMyCard: Boolean = true,
        evaluation: Int? = 4
    ) = Purchase(
        id = "p1", date = date, orgUnitName = "Shop", orgUnitAddress = "Main st",
        sum = 100.5, bonus = 3.0, paidByBonus = 7.0, discount = 1.5, discountedSum = 99.0,
        operationTypeName = "sale", partnerId = "pid", partnerName = "Partner",
        canViewDetails = canViewDetails, isMyCard = isMyCard, cardNumber = "1234", ownerName = "Ann",
        showHeader = true, evaluation = evaluation, isOffline = isOffline, chequeItemCount = 5, allRated = false
    )

    @Test
    fun fieldsAreCarriedToMatchingPositions() {
        val um = purchase().toUiModel(isProfileFilled = true)

        assertEquals("Main st", um.orgUnitAddress)
        assertEquals(7.0, um.paidByBonus, 0.0)
        assertEquals(99.0, um.discountedSum, 0.0)
        assertEquals("Partner", um.partnerName)
    }

    @Test
    fun flagsDefaultsAndEvaluationConversion() {
        // With no arguments, isProfileFilled and isAnniversary come out false; the evaluation Int
        // 4 becomes the String "4", and null stays null.
        val um = purchase(evaluation = 4).toUiModel()

        assertFalse(um.isProfileFilled)
        assertFalse(um.isAnniversary)
        assertEquals("4", um.evaluation)
        assertNull(purchase(evaluation = null).toUiModel().evaluation)
    }

    @Test
    fun evaluationVisibleOnlyWhenOfflineDetailsAndMyCardAllHold() {
        assertTrue(purchase().toUiModel().evaluationIsVisible)
        assertFalse(purchase(isOffline = false).toUiModel().evaluationIsVisible)
        assertFalse(purchase(canViewDetails = false).toUiModel().evaluationIsVisible)
        assertFalse(purchase(isMyCard = false).toUiModel().evaluationIsVisible)
    }

    @Test
    fun detailsAndCardFlagsAreNotSwapped() {
        // The three flags differ here, so crossing canViewDetails and isMyCard in the mapper would
        // turn canGotoDetails or isMyCard wrong.
        val um = purchase(isOffline = false, canViewDetails = true, isMyCard = false).toUiModel()

        assertTrue(um.canGotoDetails)
        assertFalse(um.isMyCard)
        assertFalse(um.isOffline)
    }
}
