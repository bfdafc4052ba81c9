/*
 * Checks that an ActionsReducer built with one ActionReceiver sends each action to the receiver's
 * matching process method and returns that method's state and effect pair as it is. A recording
 * receiver marks the title with its tag and the method name, so the result shows which method
 * produced it.
 */
package go

import go.GoPaymentResultScreen.ViewState
import org.junit.Assert.*
import org.junit.Test
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ActionsReducerTest {
    /**
     * Only the title field is read later. The other fields just fill the positional constructor.
     */
    private val start = ViewState(null, null, SparRoute.GoPaymentResult.ResultType.Success, "t", null, "OK", null)

    /**
     * FirstButtonClicked returns an effect that yields SecondButtonClicked. SecondButtonClicked
     * returns no effect. The tag prefix shows which receiver built a state. calls records the
     * order of the methods but is not asserted.
     */
    private class RecordingReceiver(private val tag: String) : ActionReceiver {
        val calls = mutableListOf<String>()
        override fun processFirstButtonClicked(previousState: ViewState, action: FirstButtonClicked): Pair<ViewState, (() -> Action?)?> {
            calls += "first"
            return previousState.copy(title = "$tag-first") to { SecondButtonClicked }
        }
        override fun processSecondButtonClicked(previousState: ViewState, action: SecondButtonClicked): Pair<ViewState, (() -> Action?)?> {
            calls += "second"
            return previousState.copy(title = "$tag-second") to null
        }
    }

    @Test
    fun reduceRoutesEachActionToItsReceiverMethodAndReturnsItsResult() {
        val receiver = RecordingReceiver("r")
        val reducer = ActionsReducer.Builder().receiver(receiver).build()

        // Both reductions start from the same start state, so neither result builds on the other.
        val (firstState, followUp) = reducer.reduce(start, FirstButtonClicked)
        val (secondState, noFollowUp) = reducer.reduce(start, SecondButtonClicked)

        assertEquals("r-first", firstState.title)
        // Invoking the follow-up must give back the very SecondButtonClicked object, which
        // assertSame checks by identity.
        assertSame(SecondButtonClicked, followUp!!.invoke())
        assertEquals("r-second", secondState.title)
        assertNull(noFollowUp)
    }
}
