/*
 * Runs a PIN screen as a reactive state machine. Public methods enqueue Requests, createCommand
 * turns each Request and the current State into a stream of Actions, often through the repository,
 * and reduceState folds those Actions into a new State. The start methods pick a strategy and
 * case. The strategy then decides how each typed PIN changes the strategy data and which screen
 * commands follow. When the strategy reports Ok, HandleOk stores or clears the PIN according to
 * the case. Until a start method runs, input goes to BiometricEmptyStrategy with case UNDEFINED,
 * so an Ok from it produces no action.
 */
package ru.ralvodex.dallavik.domain.biometric

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository

class BiometricModelImpl @Inject constructor(
        internal val resourceReader: ResourceReader,
        internal val dynamicResourceReader: DynamicResourceReader,
        private val schedulers: AppSchedulers,
        internal val repository: BiometricRepository
) : ReactiveModel<BiometricModelImpl.State, BiometricModelImpl.Request, BiometricModelImpl.Action>(State(), schedulers),
        BiometricModel {

    /**
     * Only pushResult feeds this relay, and it replays nothing, so subscribers to result() see
     * only results pushed after they subscribe; State.result is never sent through it.
     */
    private val resultRelay = PublishRelay.create<BiometricResult>()

    override fun inputPin(pin: String) {
        scheduleRequest(Request.InputPin(pin))
    }

    /**
     * States with a null pinState are dropped, so nothing is emitted until a CheckPinExist round
     * has finished; after that every later state change emits the stored value again, duplicates
     * included.
     */
    override fun pinExistsState(): Observable<Int> =
            stateChanges
                    .filter { it.pinState != null }
                    .map { it.pinState!! }

    override fun pushResult(result: BiometricResult) {
        resultRelay.accept(result)
    }

    /**
     * command is a one-shot instruction for the screen, and Pass means nothing to show. Reducers
     * set it back to Pass so a later state does not carry the same command again.
     */
    data class State(
            val command: BiometricScreenCommand = BiometricScreenCommand.Pass,
            val strategy: BiometricCheckStrategy = BiometricEmptyStrategy(),
            val strategyData: BiometricStrategyData = BiometricStrategyData.Empty,
            val case: BiometricCase = BiometricCase.UNDEFINED,
            val result: BiometricResult = BiometricResult.Cancel(BiometricCase.UNDEFINED),
            val pinState: Int? = null
    )

    sealed class Request {
        data class InputPin(val pin: String) : Request()
        object SetSwitchOffStrategy : Request()
        object SetSwitchOnStrategy : Request()
        object SetChangeStrategy : Request()
        object HandleOk : Request()
        object SetCheck : Request()
        object InitModel : Request()
        object CheckPinExist : Request()
        object ClearBiometrySettings : Request()

        /**
         * Each listed command becomes its own SendCommand action, in list order, so the screen
         * gets them one per state change.
         */
        data class RunCommand(
                val list: List<BiometricScreenCommand>
        ) : Request()
    }

    sealed class Action {
        data class CheckPin(val strategyData: BiometricStrategyData) : Action()
        data class SendCommand(val command: BiometricScreenCommand) : Action()
        data class CheckPinExistResult(val pinState: Int) : Action()

        //switching strategy
        data class SetStrategy(
                val strategy: BiometricCheckStrategy,
                val initData: BiometricStrategyData,
                val strategyType: BiometricCase
        ) : Action()

        //init action
        object OnInit : Action()

        //finish processing and return data to client
        object Ok : Action()
        //logic state: need to show confirmation dialog before success result
        object NeedBiometricConfirmation : Action()

        //reset state
        object InitModel : Action()

        //do nothing
        object Nothing : Action()
    }

    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.InputPin -> {
                // The strategy returns the updated data and the commands it wants; for example, a
                // finished entry may yield a list that includes Ok next to other commands.
                val (newData, stateList) = state.strategy
                        .input(state.strategyData, request.pin)

                // Ok is kept away from the screen because it is handled as a domain step through
                // HandleOk below.
                val commandsList: List<BiometricScreenCommand> = stateList
                        .filter { it !is BiometricScreenCommand.Ok }
                        .toList()

                // HandleOk reads state.case and state.strategyData when it is processed, so it
                // depends on the CheckPin action returned below having stored newData, including
                // firstPin.
                if (stateList.any { it is BiometricScreenCommand.Ok }) {
                    scheduleRequest(Request.HandleOk)
                }
                scheduleRequest(Request.RunCommand(commandsList))

                // Storing newData also resets command to Pass, so the previous command is not
                // re-emitted by status().
                Observable.just<Action>(Action.CheckPin(newData))
            }
            is Request.SetChangeStrategy -> {
                // The stored PIN becomes the old PIN in the Change data, and the other two fields
                // start as false and null.
                repository.getPin()
                        .flatMapObservable {
                            BiometricChangePinStrategy(Screens(resourceReader, dynamicResourceReader))
                                    .let { s ->
                                        Observable.just(
                                                Action.SetStrategy(s, BiometricStrategyData.Change(it, false, null),
                                                        BiometricCase.CHANGE
                                                ),
                                                Action.OnInit
                                        )
                                    }
                        }
            }
            is Request.SetSwitchOffStrategy -> {
                // The stored PIN is what the switch-off strategy will compare input against.
                repository.getPin()
                        .flatMapObservable { pin ->
                            BiometricSwitchOffPinStrategy(Screens(resourceReader, dynamicResourceReader))
                                    .let {
                                        Observable.just(
                                                Action.SetStrategy(it, BiometricStrategyData.Off(pin), BiometricCase.SWITCH_OFF),
                                                Action.OnInit
                                        )
                                    }
                        }
            }
            is Request.SetSwitchOnStrategy -> {
                // Switching on reads nothing from the repository: no PIN exists yet, so the data
                // starts as On(null).
                BiometricSwitchOnPinStrategy(Screens(resourceReader, dynamicResourceReader))
                        .let {
                            // SetStrategy must come before OnInit, because OnInit calls onInit on
                            // whatever strategy is in state when it is reduced.
                            Observable.just<Action>(
                                    Action.SetStrategy(it, BiometricStrategyData.On(null), BiometricCase.SWITCH_ON),
                                    Action.OnInit
                            )
                        }
            }
            is Request.SetCheck -> {
                repository.getPin()
                        .flatMapObservable { pin ->
                            BiometricInputPinStrategy(Screens(resourceReader, dynamicResourceReader))
                                    .let {
                                        Observable.just(
                                                Action.SetStrategy(it, BiometricStrategyData.Input(pin), BiometricCase.CHECK),
                                                Action.OnInit
                                        )
                                    }
                        }
            }
            is Request.HandleOk -> {
                // The case chosen by the start method decides what confirming the PIN means for
                // storage.
                when (state.case) {
                    BiometricCase.SWITCH_OFF -> {
                        // Turning the PIN off stores an empty string, and Ok is emitted only after
                        // the write completes.
                        repository.setPin("")
                                .toSingleDefault<Action>(Action.Ok)
                                .toObservable()
                    }
                    // Both the cast and the !! assume the strategy data is On with firstPin
                    // filled. When isBiometryAllowed returns 0, the flow ends in
                    // NeedBiometricConfirmation, which requests the biometry dialog and records
                    // Cancel(SWITCH_ON); any nonzero value ends in Ok.
                    BiometricCase.SWITCH_ON, BiometricCase.RESTORE -> {
                        (state.strategyData as BiometricStrategyData.On).firstPin!!
                                .let { pin ->
                                    repository.setPin(pin)
                                            .andThen(repository.isBiometryAllowed())
                                            .map<Action> { isAllowed ->
                                                if (isAllowed != 0) {
                                                    Action.Ok
                                                } else {
                                                    Action.NeedBiometricConfirmation
                                                }
                                            }
                                            .toObservable()
                                }
                    }
                    // The new PIN is the firstPin held in the Change data, and Ok follows the
                    // save.
                    BiometricCase.CHANGE -> {
                        (state.strategyData as BiometricStrategyData.Change).firstPin!!
                                .let {
                                    repository.setPin(it)
                                            .toSingleDefault<Action>(Action.Ok)
                                            .toObservable()
                                }
                    }
                    // Checking only verifies the PIN, so nothing is written.
                    BiometricCase.CHECK -> {
                        Observable.just<Action>(Action.Ok)
                    }
                    // No strategy has been chosen, so the request ends without any action and the
                    // state stays as it is.
                    BiometricCase.UNDEFINED -> {
                        Observable.empty()
                    }
                }
            }
            is Request.RunCommand -> {
                Observable.fromIterable(request.list)
                        .map<Action> { Action.SendCommand(it) }
            }
            is Request.InitModel -> {
                Observable.just<Action>(Action.InitModel)
            }
            is Request.CheckPinExist -> {
                // The repository value is passed through unchanged; pinExistsState() gives the
                // screen a non-null value only from this point.
                repository.getPinState().map<Action> { Action.CheckPinExistResult(it) }.toObservable()
            }
            Request.ClearBiometrySettings -> {
                // The repository call runs when the stream is subscribed. An error there ends the
                // stream without an action; otherwise Nothing is emitted, which leaves the state
                // unchanged.
                Completable.fromCallable { repository.clearBiometrySettings() }
                        .toSingleDefault<Action>(Action.Nothing)
                        .toObservable()
            }
        }
    }

    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.CheckPin -> {
                previousState.copy(command = BiometricScreenCommand.Pass, strategyData = action.strategyData)
            }
            is Action.SendCommand -> previousState.copy(command = action.command)
            is Action.SetStrategy -> {
                previousState.copy(
                        strategy = action.strategy,
                        command = BiometricScreenCommand.Pass,
                        strategyData = action.initData,
                        case = action.strategyType
                )
            }
            is Action.OnInit -> {
                // Only the strategy's first command is scheduled here, and the state itself is
                // left as it is.
                scheduleRequest(Request.RunCommand(listOf(previousState.strategy.onInit())))
                previousState
            }
            Action.Ok -> {
                // Exit goes to the screen as its own SendCommand, and the Ok result for the
                // current case is kept only in State.
                scheduleRequest(Request.RunCommand(listOf(BiometricScreenCommand.Exit)))
                previousState.copy(
                        command = BiometricScreenCommand.Pass,
                        result = BiometricResult.Ok(previousState.case)
                )
            }
            Action.NeedBiometricConfirmation -> {
                // The dialog request is sent to the screen, and the result stays Cancel until the
                // client pushes a result itself.
                scheduleRequest(Request.RunCommand(listOf(BiometricScreenCommand.ShowBiometryDialog)))
                previousState.copy(
                        command = BiometricScreenCommand.Pass,
                        result = BiometricResult.Cancel(previousState.case)
                )
            }

            is Action.InitModel -> {
                // Reset to defaults, which clears pinState to null, so pinExistsState() stays
                // silent until the next checkPinExists().
                State()
            }

            is Action.CheckPinExistResult -> {
                previousState.copy(
                        command = BiometricScreenCommand.Pass,
                        pinState = action.pinState
                )
            }

            is Action.Nothing -> {
                previousState
            }
        }
    }

    override fun checkPinExists() {
        scheduleRequest(Request.CheckPinExist)
    }

    override fun clearBiometrySettings() {
        scheduleRequest(Request.ClearBiometrySettings)
    }

    /**
     * Each read of this property calls the repository again and returns a new stream, so a
     * subscriber sees the value at the moment it subscribes.
     */
    override val allowBiometric: Observable<Int>
        get() = repository.isBiometryAllowed().toObservable()

    override fun init() {
        scheduleRequest(Request.InitModel)
    }

    override fun result(): Observable<BiometricResult> {
        return resultRelay
    }

    override fun setAllowBiometric(isAllowBiometric: Boolean) {
        // The call goes straight to the repository instead of through scheduleRequest, so it does
        // not wait for pending requests.
        repository.setAllowBiometry(isAllowBiometric)
    }

    override fun startChangePin() {
        scheduleRequest(Request.SetChangeStrategy)
    }

    override fun startCheck() {
        scheduleRequest(Request.SetCheck)
    }

    override fun startSwitchOffPin() {
        scheduleRequest(Request.SetSwitchOffStrategy)
    }

    override fun startSwitchOnPin() {
        scheduleRequest(Request.SetSwitchOnStrategy)
    }

    override fun status(): Observable<BiometricScreenCommand> {
        // Pass states are filtered out, so the screen only gets real instructions such as Exit or
        // ShowBiometryDialog.
        return stateChanges.filter { it.command !is BiometricScreenCommand.Pass }
                .map { it.command }
    }
}
