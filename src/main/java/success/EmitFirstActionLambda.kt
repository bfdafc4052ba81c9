/*
 * A lambda that, on each invocation, pushes EVENT_NEXT with no payload into the controller's
 * relay.
 */
package success

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.EVENT_NEXT
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessController

class EmitFirstActionLambda(private val controller: SuccessController): () -> Unit {

    override fun invoke() = controller.eventsRelay.accept(EVENT_NEXT to Unit)
}
