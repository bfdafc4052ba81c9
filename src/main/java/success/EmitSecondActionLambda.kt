/*
 * A lambda that, on each invocation, pushes EVENT_SKIP with no payload into the controller's
 * relay.
 */
package success

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.EVENT_SKIP
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessController

class EmitSecondActionLambda(private val controller: SuccessController): () -> Unit {

    override fun invoke() = controller.eventsRelay.accept(EVENT_SKIP to Unit)
}
