/*
 * Drives the bonus-transfer flows as a reactive model. Public calls such as sendTransfer or
 * confirmTransfer wrap their arguments in a Request and hand it to scheduleRequest. createCommand
 * turns each Request into a repository call, and toLceEventObservable converts that call's result
 * into Actions carrying an LceStateGeneric. reduceState folds each Action into one field of the
 * immutable State, and the five observable properties read that field back out of stateChanges.
 * The five flows share only the State object, and each Action writes just its own field, so one
 * flow's progress never overwrites another's.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferMethod
import ru.ralvodex.dallavik.domain.shared.accounts.toNormalizedPhone
import ru.ralvodex.dallavik.repository.profile.BonusesRepository

/**
 * The initial State has every field null, so none of the five public streams emits anything until
 * its matching request produces a first Action.
 */
class BonusesTransferModelImpl @Inject constructor(
    val schedulers: AppSchedulers,
    private val bonusesTransferRepository: BonusesRepository
) : ReactiveModel<BonusesTransferModelImpl.State, BonusesTransferModelImpl.Request, BonusesTransferModelImpl.Action>(
    BonusesTransferModelImpl.State(),
    schedulers
),
    BonusesTransferModel {

    /**
     * Each field stays null until its flow first runs. After that it holds that flow's most recent
     * LceStateGeneric, including a failure, until a later Action of the same kind replaces it.
     */
    data class State(
        val transfersState: LceStateGeneric<List<TransferItem>, Throwable>? = null,
        val sendTransferState: LceStateGeneric<BonusesTransferResult, Throwable>? = null,
        val resendCodeState: LceStateGeneric<BonusesTransferResult, Throwable>? = null,
        val confirmTransferState: LceStateGeneric<BalanceResponse, Throwable>? = null,
        val checkContactState: LceStateGeneric<Unit, Throwable>? = null
    )

    /**
     * There is one subtype per public command. The data classes keep the arguments exactly as
     * passed, with no validation at this level.
     */
    sealed class Request {
        object FetchTransfers : Request()
        data class SendTransfer(
            val transferMethod: TransferMethod,
            val transferValue: String,
            val sum: Float
        ) : Request()

        data class ResendCode(
            val transferId: String
        ) : Request()

        data class ConfirmTransfer(
            val transferId: String,
            val code: String
        ) : Request()

        data class CheckContact(
            val phone: String?,
            val cardNumber: String?
        ) : Request()
    }

    /**
     * Each Action subtype corresponds to exactly one State field in reduceState.
     */
    sealed class Action {
        data class SetTransferState(
            val state: LceStateGeneric<List<TransferItem>, Throwable>
        ) : Action()

        data class SetSendTransferState(
            val state: LceStateGeneric<BonusesTransferResult, Throwable>
        ) : Action()

        data class SetResendCodeState(
            val state: LceStateGeneric<BonusesTransferResult, Throwable>
        ) : Action()

        data class SetConfirmTransferState(
            val state: LceStateGeneric<BalanceResponse, Throwable>
        ) : Action()

        data class SetCheckContact(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()
    }


    /**
     * The filter guarantees the !! in map cannot throw. distinctUntilChanged matters because every
     * State change re-emits the whole State: when sendTransfer updates sendTransferState,
     * transfersState is still equal to its previous value, so this stream stays silent. The getter
     * builds a fresh chain on every access.
     */
    override val transfers: Observable<LceStateGeneric<List<TransferItem>, Throwable>>
        get() = stateChanges
            .filter { it.transfersState != null }
            .map { it.transfersState!! }
            .distinctUntilChanged()

    override val sendTransferState: Observable<LceStateGeneric<BonusesTransferResult, Throwable>>
        get() = stateChanges
            .filter { it.sendTransferState != null }
            .map { it.sendTransferState!! }
            .distinctUntilChanged()

    override val resendCodeState: Observable<LceStateGeneric<BonusesTransferResult, Throwable>>
        get() = stateChanges
            .filter { it.resendCodeState != null }
            .map { it.resendCodeState!! }
            .distinctUntilChanged()

    override val confirmTransferState: Observable<LceStateGeneric<BalanceResponse, Throwable>>
        get() = stateChanges
            .filter { it.confirmTransferState != null }
            .map { it.confirmTransferState!! }
            .distinctUntilChanged()


    /**
     * This follows the same pattern as transfers. The content type is Unit, so a successful check
     * returns no data beyond the state itself.
     */
    override val checkContactState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges
            .filter { it.checkContactState != null }
            .map { it.checkContactState!! }
            .distinctUntilChanged()


    /**
     * Like every public command here, this only schedules a Request. The repository work and the
     * State update happen later through createCommand and reduceState, so callers see the result
     * through transfers rather than a return value.
     */
    override fun fetchTransfers() {
        scheduleRequest(Request.FetchTransfers)
    }

    /**
     * transferValue and sum are forwarded to the repository unchanged, with no parsing or range
     * check here.
     */
    override fun sendTransfer(
        transferMethod: TransferMethod,
        transferValue: String,
        sum: Float) {
        scheduleRequest(
            Request.SendTransfer(
                transferMethod = transferMethod,
                transferValue = transferValue,
                sum = sum
            ))
    }

    override fun resendCode(transferId: String) {
        scheduleRequest(Request.ResendCode(transferId))
    }

    override fun confirmTransfer(transferId: String, code: String) {
        scheduleRequest(
            Request.ConfirmTransfer(
                transferId = transferId,
                code = code
        ))
    }

    override fun checkContact(
        phone: String?,
        cardNumber: String?) {
        scheduleRequest(
            Request.CheckContact(
                phone = phone,
                cardNumber = cardNumber
            ))
    }



    /**
     * The state parameter is unused because every branch depends only on the Request. As a result,
     * two identical requests each trigger a fresh repository call.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.FetchTransfers -> {
                // The constructor reference tells toLceEventObservable which Action to build from
                // each LceStateGeneric it yields. Every branch below repeats this pattern with its
                // own Action.
                bonusesTransferRepository.getTransfers().toLceEventObservable(Action::SetTransferState)
            }

            is Request.SendTransfer -> {
                bonusesTransferRepository.sendTransfer(request.transferMethod, request.transferValue, request.sum)
                    .toLceEventObservable(Action::SetSendTransferState)
            }

            is Request.ResendCode -> {
                bonusesTransferRepository.resendCode(request.transferId)
                    .toLceEventObservable(Action::SetResendCodeState)
            }

            is Request.ConfirmTransfer -> {
                bonusesTransferRepository.confirmTransfer(request.transferId, request.code)
                    .toLceEventObservable(Action::SetConfirmTransferState)
            }

            is Request.CheckContact -> {
                bonusesTransferRepository
                    .checkContact(request.cardNumber.toNormalizedPhone(), request.phone.toNormalizedPhone())
                    .toLceEventObservable(Action::SetCheckContact)
            }
        }
    }

    /**
     * Each branch copies the previous State and replaces exactly one field, so the other four
     * flows keep their last values. The when is exhaustive over the sealed Action, so adding an
     * Action subtype forces a new branch here.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.SetTransferState -> {
                previousState.copy(transfersState = action.state)
            }

            is Action.SetSendTransferState -> {
                previousState.copy(sendTransferState = action.state)
            }

            is Action.SetResendCodeState -> {
                previousState.copy(resendCodeState = action.state)
            }

            is Action.SetConfirmTransferState -> {
                previousState.copy(confirmTransferState = action.state)
            }

            is Action.SetCheckContact -> {
                previousState.copy(checkContactState = action.state)
            }
        }
    }
}
