package ru.ralvodex.dallavik.repository.wallet

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain

/**
 * Each call subscribes on io with no observeOn, so results arrive on whatever thread the SDK emits
 * on.
 */
class UpreadRepositoryImpl @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val wallet: WalletRx
) : UpreadRepository{

    override fun getDraftForm(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): Single<FormDraft> {
        return wallet.sendFormDraft(type, formId, version, draftFields)
            .map{ it.toDomain() }
            .subscribeOn(appSchedulers.io)
    }

    override fun getCommitForm(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): Single<FormDraft> {
        return wallet.sendFormCommit(type, formId, version, draftFields)
                .map{ it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    override fun getForm(type: String?, requestId: Int?, version: Int?): Single<Form> {
        return wallet.getForm(type, requestId, version)
                .map { it.toDomain() }
                .subscribeOn(appSchedulers.io)
    }

    override fun getFormSuggestion(fieldId: Int, value: String): Single<Suggestions> {
        return wallet.getFormSuggestions(fieldId, value)
                .map { Suggestions.toDomain(it, fieldId) }
                .subscribeOn(appSchedulers.io)
    }
}
