/*
 * Keeps the bank-binding state and exposes it as streams. Public methods pass a BankBindingRequest
 * to scheduleRequest. createCommand maps each request to a stream of BankBindingAction built from
 * BankBindingRepository calls. reduceState folds each action into a new BankBindingState copy.
 * Each exposed Observable reads one field of stateChanges and skips null values and repeats.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.repository.wallet.BankBindingRepository

/**
 * Starts from BankBindingState() with its default values, so each field stays null until the first
 * action that sets it.
 */
internal class BankBindingModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val bankBindingRepository: BankBindingRepository
) : ReactiveModel<BankBindingState, BankBindingRequest, BankBindingAction>(
    BankBindingState(),
    schedulers
), BankBindingModel {


    /**
     * The filter before the !! keeps the cast from failing while the field is still null.
     * distinctUntilChanged stops a re-emit when some other field changes and this one stays equal.
     */
    override val banksState: Observable<LceStateGeneric<List<Bank>, Throwable>> = stateChanges
        .filter { it.banksState != null }
        .map { it.banksState!! }
        .distinctUntilChanged()

    override val addBankState: Observable<LceStateGeneric<BankAccountLinkageResult, Throwable>> = stateChanges
        .filter { it.addBankState != null }
        .map { it.addBankState!! }
        .distinctUntilChanged()

    override val phoneNumber: Observable<String> = stateChanges
        .filter { it.phone != null }
        .map { it.phone!! }
        .distinctUntilChanged()

    /**
     * Holds the list returned by setDefaultBank, which is kept apart from banksState.
     */
    override val setDefaultBankState: Observable<LceStateGeneric<List<Bank>, Throwable>> = stateChanges
        .filter { it.setDefaultBankState != null }
        .map { it.setDefaultBankState!! }
        .distinctUntilChanged()

    /**
     * Reads deleteAccountBankState, whose content is the deleted bank's id rather than a
     * repository payload.
     */
    override val deleteBankState: Observable<LceStateGeneric<Int, Throwable>> = stateChanges
        .filter { it.deleteAccountBankState != null }
        .map { it.deleteAccountBankState!! }
        .distinctUntilChanged()

    /**
     * The current state is not read here, so each request maps to its actions by type alone.
     */
    override fun createCommand(
        request: BankBindingRequest,
        state: BankBindingState
    ): Observable<BankBindingAction> {
        // In the delete branch, the content is replaced with request.bankId whenever the
        // repository content is non-null. Deleting bank 7 yields content 7, while loading and
        // error states keep null content.
        return when (request) {

            is BankBindingRequest.AddNewBank -> {
                bankBindingRepository.addNewBank(request.bankId, request.bankLinkType, request.fundingSum)
                    .toLceEventObservableMultiple(
                        // An empty result is content with no payload, not an error.
                        { result ->
                            Observable.just<BankBindingAction>(
                                BankBindingAction.AddBankState(LceStateGeneric(false, result.orElse(null), null))
                            )
                        },
                        { BankBindingAction.AddBankState(LceStateGeneric.Error(it.toDomainError())) },
                        { BankBindingAction.AddBankState(LceStateGeneric.Loading()) }
                    )
            }
            is BankBindingRequest.DeleteBank ->
                bankBindingRepository.deleteBank(request.bankId)
                    // The deleted bank's id is the content once the deletion is done.
                    .toLceEventObservable<BankBindingAction> { deleteState ->
                        BankBindingAction.DeleteAccountBank(
                            LceStateGeneric(
                                deleteState.isLoading,
                                if (deleteState.content != null) request.bankId else null,
                                deleteState.error
                            )
                        )
                    }
            is BankBindingRequest.SaveBindingBank -> {
                // Runs as soon as the command is built, and its result is not awaited or turned
                // into an action.
                bankBindingRepository.saveBindingBank(request.id, request.name, request.isShow)
                // DoNothing leaves the state unchanged, and the same holds for the phone branch
                // below. getAccountPhone is called directly, so PhoneNumberUpdated carries
                // whatever value it returns, with no loading step.
                Observable.just(BankBindingAction.DoNothing)
            }
            is BankBindingRequest.FetchPhoneNumber -> Observable.just(BankBindingAction.PhoneNumberUpdated(bankBindingRepository.getAccountPhone()))
            is BankBindingRequest.FetchBanks ->
                bankBindingRepository.getBanks(request.bankLinkType)
                    .toLceEventObservable<List<Bank>, BankBindingAction> { BankBindingAction.BanksUpdated(it) }
            is BankBindingRequest.FetchBindingBank ->
                bankBindingRepository.getBindingBank().map<BankBindingAction> {
                    // Only values get mapped here, so this branch has no loading or error state,
                    // unlike the Lce-wrapped branches.
                    BankBindingAction.UpdateBindingBank(it)
                }.toObservable()
            is BankBindingRequest.SetDefaultBank -> bankBindingRepository.setDefaultBank(request.bankId, request.bankLinkType)
                .toLceEventObservable<List<Bank>, BankBindingAction> { BankBindingAction.SetDefaultBankState(it) }
            is BankBindingRequest.GetFunding -> {
                // Funding results go into the funding field through UpdateFunding, which
                // fundingInfo reads.
                bankBindingRepository.getFundingInfo()
                    .toLceEventObservable<FundingInfo, BankBindingAction> { BankBindingAction.UpdateFunding(it) }
            }
        }
    }

    /**
     * Each action replaces exactly one field via copy and keeps the rest. An old value, such as an
     * error in addBankState, stays until the next action of the same kind.
     */
    override fun reduceState(
        previousState: BankBindingState,
        action: BankBindingAction
    ): BankBindingState {
        return when (action) {

            is BankBindingAction.AddBankState -> previousState.copy(
                addBankState = action.state)

            is BankBindingAction.BanksUpdated -> previousState.copy(
                banksState = action.state)

            is BankBindingAction.DeleteAccountBank -> previousState.copy(
                deleteAccountBankState = action.state)

            is BankBindingAction.UpdateBindingBank -> previousState.copy(
                bindingBankState = action.bank)

            is BankBindingAction.PhoneNumberUpdated -> previousState.copy(
                phone = action.phone)


            is BankBindingAction.UpdateFunding -> previousState.copy(
                funding =  action.state)

            is BankBindingAction.SetDefaultBankState -> previousState.copy(
                setDefaultBankState = action.state
            )

            is BankBindingAction.DoNothing -> previousState
        }
    }

    /**
     * Like the other public methods, this only schedules a request. Its result arrives later on
     * the matching Observable.
     */
    override fun fetchFundingInfo() {
        scheduleRequest(BankBindingRequest.GetFunding)
    }

    override fun deleteBank(bankId: Int) {
        scheduleRequest(BankBindingRequest.DeleteBank(bankId))
    }

    override fun saveBindingInProgressBank(id: Int, name: String, isShow: Boolean) {
        scheduleRequest(BankBindingRequest.SaveBindingBank(id, name, isShow))
    }

    /**
     * Being a getter, it builds a new chain over stateChanges on each access, unlike the
     * properties assigned above.
     */
    override val fundingInfo: Observable<LceStateGeneric<FundingInfo, Throwable>>
        get() = stateChanges
            .filter { it.funding != null }
            .map { it.funding!! }
            .distinctUntilChanged()

    /**
     * Emits the Triple stored by UpdateBindingBank from getBindingBank once one is present.
     */
    override val bindingInProgressBank: Observable<Triple<Int, String, Boolean>>
        get() = stateChanges
            .filter { it.bindingBankState != null }
            .map { it.bindingBankState!! }
            .distinctUntilChanged()


    override fun setDefaultBank(bankId: Int, bankLinkType: BankLinkType) {
        scheduleRequest(BankBindingRequest.SetDefaultBank(bankId, bankLinkType))
    }

    /**
     * A null bankLinkType is passed unchanged to getBanks.
     */
    override fun fetchBanks(bankLinkType: BankLinkType?) {
        scheduleRequest(BankBindingRequest.FetchBanks(bankLinkType))
    }

    override fun fetchBindingInProgressBank() {
        scheduleRequest(BankBindingRequest.FetchBindingBank)
    }

    override fun fetchPhone() {
        scheduleRequest(BankBindingRequest.FetchPhoneNumber)
    }

    /**
     * fundingSum may be null and goes to addNewBank as given.
     */
    override fun addBank(bankId: Int, bankLinkType: BankLinkType, fundingSum: String?) {
        scheduleRequest(BankBindingRequest.AddNewBank(bankId, bankLinkType, fundingSum))
    }
}
