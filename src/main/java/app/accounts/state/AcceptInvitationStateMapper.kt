package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object AcceptInvitationStateMapper : (LceStateGeneric<*, Throwable>) -> Any {
    override fun invoke(content: LceStateGeneric<*, Throwable>): Any {
        // the accepted action itself is dropped, only its presence is kept as Unit
        val raw = if (content.content != null) {
            // Throws ClassCastException if the content is not a ModelSharedAccountImpl.Action.
            content.content as ModelSharedAccountImpl.Action
            Unit
        } else {
            null
        }
        // Loading flag and error pass through unchanged.
        return ModelSharedAccountImpl.Action.UpdateAcceptInvitationState(
            LceStateGeneric(content.isLoading, raw, content.error)
        )
    }
}
