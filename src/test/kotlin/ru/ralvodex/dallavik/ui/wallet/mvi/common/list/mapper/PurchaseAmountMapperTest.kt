/*
 * Checks how toUi() turns an LceStateGeneric holding CashbackInfo into the cashback screen model:
 * the loading and collapsed flags, and how each CashbackWidget kind becomes its Widget. content()
 * wraps the given widgets in a Content state and maps it, and header() builds a Header widget in
 * which only the trailing element varies. Results are read by index, and the three widgets in one
 * case come back as three Widgets in the same order.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackWidget
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressStyledText
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi.Widget

class PurchaseAmountMapperTest {

    /**
     * The collapsed flag may be null, so the default case can be tested. The vararg widgets become
     * the CashbackInfo list, and the result is the mapped UI state, not the domain one.
     */
    private fun content(collapsed: Boolean?, vararg widgets: CashbackWidget) =
        LceStateGeneric.Content(CashbackInfo(collapsed, widgets.toList())).toUi()

    /**
     * Id 1, the true flag and the "Cashback" title stay fixed, so each case differs only in its
     * element.
     */
    private fun header(element: CashbackWidget.Header.Element) =
        CashbackWidget.Header(1, true, "Cashback", element)

    @Test
    fun loadingErrorAndEmptyContentStatesHaveNoWidgets() {
        // A Loading state is reported as loading and carries no widget list.
        val loading = LceStateGeneric.Loading<CashbackInfo>().toUi()
        assertTrue(loading.isLoading)
        assertNull(loading.data)

        // An Error state turns off both flags and also yields no data.
        val error = LceStateGeneric.Error<CashbackInfo, Throwable>(RuntimeException()).toUi()
        assertFalse(error.isLoading || error.isCollapsed)
        assertNull(error.data)

        // A state built from false and two nulls has no content, and it still maps with both flags
        // off rather than failing.
        val nullContent = LceStateGeneric<CashbackInfo, Throwable>(false, null, null).toUi()
        assertFalse(nullContent.isLoading || nullContent.isCollapsed)
    }

    @Test
    fun missingCollapsedFlagStartsCollapsed() {
        // A null flag maps to collapsed and an explicit false stays expanded. Content is never
        // reported as loading.
        assertTrue(content(null).isCollapsed)
        assertFalse(content(false).isCollapsed)
        assertFalse(content(null).isLoading)
    }

    @Test
    fun headerButtonStateDependsOnElementAndCollapsedFlag() {
        val open = CashbackWidget.Header.Element.Open
        // With the Open element, the button mirrors the collapsed flag: true gives Collapsed and
        // false gives Expanded.
        assertEquals(HeaderButtonState.Collapsed, (content(true, header(open)).data!![0] as Widget.Header).buttonState)
        assertEquals(HeaderButtonState.Expanded, (content(false, header(open)).data!![0] as Widget.Header).buttonState)
        // A Button element ignores the collapsed flag: its text and link pass unchanged into a
        // LinkButton.
        val button = CashbackWidget.Header.Element.Button("All", "app://cashback")
        assertEquals(HeaderButtonState.LinkButton("All", "app://cashback"), (content(true, header(button)).data!![0] as Widget.Header).buttonState)
    }

    @Test
    fun amountsAreFormattedWithCurrency() {
        val ui = content(
            false,
            CashbackWidget.CashbackSum(2, false, "Accumulated", "150", "RUB"),
            CashbackWidget.CurrentInfo(3, false, CashbackWidget.CurrentInfo.Left("500", "₽", "Level"), CashbackWidget.CurrentInfo.Right("5%", "Percent")),
            CashbackWidget.ProgressBar(4, false, listOf(CashbackWidget.ProgressBar.Item("from", "1000", "RUB", "3%", 40)))
        ).data!!
        // The sum joins value and currency with a space, so "150" and "RUB" become "150 RUB".
        assertEquals("150 RUB", (ui[0] as Widget.AccumulatedCashback).value)
        // The left side joins value and symbol with no space ("500" and "₽" give "500₽") and pairs
        // the result after its title. The right side passes the percent through as it is.
        assertEquals("Level" to "500₽", (ui[1] as Widget.CurrentLevel).cashbackTitleToValue)
        assertEquals("Percent" to "5%", (ui[1] as Widget.CurrentLevel).percentTitleToValue)
        // A progress item's title joins prefix, amount and currency with spaces, giving "from 1000
        // RUB". Its percent and the 40 are not checked here.
        assertEquals("from 1000 RUB", (ui[2] as Widget.Progress).items[0].progressTitle)
    }

    @Test
    fun changePeriodIconPointsForwardOnlyForRightDirection() {
        // The copy changes only the pointer direction, so that direction alone decides the icon.
        val right = CashbackWidget.ChangePeriod(5, false, "May", CashbackWidget.PointerDirection.RIGHT, 5, "app://m")
        val left = right.copy(pointerDirection = CashbackWidget.PointerDirection.LEFT)
        assertTrue((content(false, right).data!![0] as Widget.ChangeMonth).isIconForward)
        assertFalse((content(false, left).data!![0] as Widget.ChangeMonth).isIconForward)
    }

    @Test
    fun bannerTextNeedsColourAndTypeButNotValue() {
        // The Text constructor is bound to a short name so each part reads as type, colour and
        // value.
        val T = CashbackWidget.FixCashback::Text
        val banner = CashbackWidget.FixCashback(
            6, false,
            title = T(CashbackWidget.TextType.BOLD, "#fff", "Title"),
            description = T(CashbackWidget.TextType.REGULAR, "  ", "Desc"),
            right = T(CashbackWidget.TextType.MEDIUM, "#000", null),
            background = "url"
        )
        // Title, description and right part show three separate rules. A blank colour drops the
        // text, a null value still maps, and the right part lands in percent.
        val ui = content(false, banner).data!![0] as Widget.Banner
        // The mapped text puts the value before the colour, the reverse of the Text arguments.
        assertEquals(ProgressStyledText.Bold("Title", "#fff"), ui.title)
        assertNull(ui.description)
        // A null value becomes an empty string, not a dropped text.
        assertEquals(ProgressStyledText.Medium("", "#000"), ui.percent)

        // Without a type the text is dropped, even though it has a colour and a value.
        val noType = content(false, banner.copy(title = T(null, "#fff", "Title"))).data!![0] as Widget.Banner
        assertNull(noType.title)
    }
}
