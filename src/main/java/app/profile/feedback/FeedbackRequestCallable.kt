/*
 * Converts a Feedback into the middleware feedback request only when call() runs. Its title, first
 * name, email and description go into the request data in that order.
 */
package app.profile.feedback

import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import java.util.concurrent.Callable

class FeedbackRequestCallable(private val feedback: Feedback) : Callable<MiddlewareFeedbackRequestNM> {
  override fun call(): MiddlewareFeedbackRequestNM {
    // Each picture becomes an attachment of type "image". A null picture list gives an empty
    // attachment list.
    val data = MiddlewareFeedbackRequestNM.Data(
      feedback.title,
      feedback.firstName,
      feedback.email,
      feedback.description,
      feedback.picture
        ?.map { MiddlewareFeedbackRequestNM.Data.Attachment("image", it) }
        ?: emptyList()
    )
    return MiddlewareFeedbackRequestNM(
      data
    )
  }

}
