/*
 * Turns support messages, shop feedback, order evaluations, picture checks and feedback file
 * uploads into asynchronous requests whose results accumulate in an immutable State. Each public
 * command only packs its arguments into a Request and passes it to scheduleRequest; createCommand
 * maps a Request to a stream of Actions, and reduceState copies each Action's payload into one
 * State field. The observable members read stateChanges, so callers trigger work through the
 * commands and watch outcomes through the streams.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService.ServiceId
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.profile.ProfileRepository
import ru.ralvodex.dallavik.repository.shop.GoOrderRepository
import ru.ralvodex.dallavik.repository.shop.OrderRepository

/**
 * orderRepository and goOrderRepository serve only order evaluation; profileRepository serves
 * profile reads, feedback, support topics and file upload.
 */
class SendMessageModelImpl @Inject constructor(
    val schedulers: AppSchedulers,
    internal val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val goOrderRepository: GoOrderRepository
) : ReactiveModel<SendMessageModelImpl.State, SendMessageModelImpl.Request, SendMessageModelImpl.Action>(State(), schedulers),
        SendMessageModel
{

    // Each stream skips states where its field is still null, so nothing arrives before the first
    // matching Action, and distinctUntilChanged drops a value equal to the previous one, as
    // happens when only another field of State changes.
    override fun sendMessageState(): Observable<LceStateGeneric<Unit, Throwable>> =
        stateChanges.filter { it.sendMessageState != null }.map { it.sendMessageState!! }.distinctUntilChanged()

    // A getter, not a stored property: every read builds a new filtered chain over stateChanges.
    override val pictureState: Observable<PictureState>
        get() = stateChanges.filter { it.pictureState != null }.map { it.pictureState!! }.distinctUntilChanged()

    override val supportTopics: Observable<LceStateGeneric<List<String>, Throwable>>
        get() = stateChanges.filter { it.supportTopicsState != null }.map { it.supportTopicsState!! }.distinctUntilChanged()

    override val feedbackFileUrl: Observable<LceStateGeneric<String, Throwable>>
        get() = stateChanges.filter { it.feedbackFileUrl != null }.map { it.feedbackFileUrl!! }.distinctUntilChanged()

    // All fields start null; reduceState replaces the whole State through copy rather than
    // mutating it.
    data class State(
        val sendMessageState: LceStateGeneric<Unit, Throwable>? = null,
        val pictureState: PictureState? = null,
        val supportTopicsState: LceStateGeneric<List<String>, Throwable>? = null,
        val feedbackFileUrl: LceStateGeneric<String, Throwable>? = null
    )

    // Returns at once, like every command here; results arrive later through the matching stream.
    override fun requestSupportTopics() {
        scheduleRequest(Request.GetSupportTopics)
    }

    override fun sendMessage(
        title: String,
        description: String,
        email: String,
        firstName: String,
        pictureList: List<String>
    ) {
        // Named arguments map pictureList onto picture, since the Request declares its fields in a
        // different order from this method.
        scheduleRequest(Request.SendMessage(title = title, description = description, email = email, firstName = firstName, picture = pictureList))
    }

    override fun sendFeedback(
        shopName: String,
        title: String,
        commentary: String?,
        rating: Int,
        email: String,
        picture: String?
    ) {
        scheduleRequest(
            Request.SendFeedback(
                shopName = shopName, rating = rating, picture = picture, title = title, commentary = commentary, email = email
            )
        )
    }

    override fun sendOrderEvaluationMessage(orderId: Int, message: String, serviceId: ServiceId) {
        scheduleRequest(Request.SendOrderEvaluationMessage(orderId, message, serviceId))
    }

    override fun checkPicture(file: File) {
        scheduleRequest(Request.CheckPicture(file))
    }

    override fun clearPicture() {
        scheduleRequest(Request.ClearPicture)
    }

    override fun sendFeedbackFile(file: File) {
        scheduleRequest(Request.SendFeedbackFile(file))
    }

    // One subclass per public command: data classes carry the arguments unchanged, objects stand
    // for commands without arguments.
    sealed class Request {
        /**
         * In createCommand, subscribeOn comes after flatMapCompletable, so both the profile fetch
         * and the send run on the io scheduler, and the outcome reaches sendMessageState as
         * LceStateGeneric values.
         */
        data class SendMessage(
            val email: String,
            val firstName: String,
            val title: String,
            val description: String,
            val picture: List<String>
        ) : Request()

        /**
         * Handled like SendMessage, except that the first name comes from the profile rather than
         * the caller, and only this request fills rating and shopName.
         */
        data class SendFeedback(
            val shopName: String,
            val title: String,
            val commentary: String?,
            val rating: Int,
            val email: String,
            val picture: String?
        ) : Request()

        /**
         * createCommand checks it on the computation scheduler: exactly 10485760 bytes passes as
         * Success, 10485761 gives LargePicture, a missing file reports length 0 and also passes,
         * and a thrown exception becomes PictureState.Error.
         */
        data class CheckPicture(val file: File) : Request()

        /**
         * Uploaded on the io scheduler; the resulting String or failure surfaces through
         * feedbackFileUrl.
         */
        data class SendFeedbackFile(val file: File) : Request()

        /**
         * Answered synchronously with PictureState.Empty, with no scheduler switch.
         */
        object ClearPicture : Request()

        /**
         * Fetched on the io scheduler; its LceStateGeneric results reach supportTopics.
         */
        object GetSupportTopics : Request()

        data class SendOrderEvaluationMessage(val orderId: Int, val message: String, val serviceId: ServiceId) : Request()
    }

    // One Action per State field, each carrying the complete new value for that field.
    sealed class Action {
        data class SetSendMessageState(val state: LceStateGeneric<Unit, Throwable>) : Action()
        data class SetPictureState(val state: PictureState) : Action()
        data class SetSupportTopics(val state: LceStateGeneric<List<String>, Throwable>) : Action()
        data class SetFeedbackFileUrl(val state: LceStateGeneric<String, Throwable>) : Action()
    }

    // SendMessage and SendFeedback both emit SetSendMessageState, so they share one progress
    // stream.
    override fun createCommand(request: Request, state: State): Observable<Action> {
        // The when is exhaustive over the sealed Request, so a new Request subclass fails to
        // compile until it gets a branch here.
        return when (request) {

            is Request.SendMessage ->
            {
                // The profile is fetched first for the phone and last name.
                // Without a profile the message still goes, with no phone or last name. Email,
                // title, first name, description and pictures come from the request; phone and
                // last name from the profile.
                profileRepository.fetchProfile()
                    .onErrorReturn { Profile() }
                    .flatMapCompletable { profile ->
                        profileRepository.sendFeedback(
                            Feedback(
                                email = request.email,
                                phone = profile.phone,
                                title = request.title,
                                firstName = request.firstName,
                                lastName = profile.secondName,
                                description = request.description,
                                picture = request.picture
                            )
                        )
                    }.subscribeOn(schedulers.io).toLceEventObservable { Action.SetSendMessageState(it) }
            }

            is Request.SendFeedback ->
                // A missing first name or commentary becomes an empty string; a missing picture
                // gives no picture list.
                profileRepository.fetchProfile()
                    .onErrorReturn { Profile() }
                    .flatMapCompletable { profile ->
                        profileRepository.sendFeedback(
                            Feedback(
                                email = request.email,
                                phone = profile.phone,
                                title = request.title,
                                firstName = profile.firstName.orEmpty(),
                                lastName = profile.secondName,
                                description = request.commentary.orEmpty(),
                                picture = request.picture?.let { listOf(it) },
                                rating = request.rating,
                                shopName = request.shopName
                            )
                        )
                    }.subscribeOn(schedulers.io).toLceEventObservable { Action.SetSendMessageState(it) }
            is Request.CheckPicture ->
                Observable.fromCallable<PictureState> {
                    // Pictures over 10 MiB are rejected
                    if (request.file.length() > 10485760L) PictureState.LargePicture else PictureState.Success(request.file)
                }.subscribeOn(schedulers.computation)
                    .onErrorReturn { PictureState.Error(it) }
                    .map { Action.SetPictureState(it) }

            is Request.SendOrderEvaluationMessage -> {
                // Only the message text is filled; the first two fields are passed as null.
                val evaluation = OrderEvaluation(null, null, request.message)
                // ServiceId.go goes to goOrderRepository.evaluateOrder; every other service id
                // goes to orderRepository.
                when (request.serviceId) {
                    // The repository result is only converted with toObservable: unlike the other
                    // network requests, no scheduler switch or LceStateGeneric wrapping is applied
                    // here.
                    ServiceId.go -> goOrderRepository.evaluateOrder(request.orderId, evaluation).toObservable()
                    else -> orderRepository.setOrderEvaluationById(request.orderId, evaluation).toObservable()
                }
            }
            is Request.ClearPicture -> Observable.just(Action.SetPictureState(PictureState.Empty))
            is Request.GetSupportTopics
            -> profileRepository.getSupportTopics().subscribeOn(schedulers.io)
                .toLceEventObservable { Action.SetSupportTopics(it) }


            is Request.SendFeedbackFile
            ->
                profileRepository.sendFeedbackFile(request.file).subscribeOn(schedulers.io)
                    .toLceEventObservable { Action.SetFeedbackFileUrl(it) }
        }
    }

    // Each Action replaces exactly one field through copy and keeps the rest, so SetPictureState,
    // for example, leaves a pending sendMessageState untouched.
    override fun reduceState(previousState: State, action: Action): State {
        // Exhaustive over the sealed Action, so adding an Action forces a new branch here.
        return when (action) {
            is Action.SetSendMessageState -> previousState.copy(sendMessageState = action.state)
            is Action.SetPictureState -> previousState.copy(pictureState = action.state)
            is Action.SetSupportTopics -> previousState.copy(supportTopicsState = action.state)
            is Action.SetFeedbackFileUrl
            -> previousState.copy(feedbackFileUrl = action.state)
        }
    }
}
