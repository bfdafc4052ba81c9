/*
 * Turns a BanksListState into Epoxy models for the bank list. A non-null result replaces the list
 * with a single image/title/description model, whose retry button appears only for the Error
 * variant; otherwise each found bank becomes a clickable row. Clicks are pushed into the shared
 * eventRelay as (code, payload) pairs: 1006 with Unit for retry and 1003 with the Bank for a row.
 * Subscribers must therefore switch on the integer and cast the payload.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ImageTitleDescriptionViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.model.BankItemModelViewModel_

class AccountBindingEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<AccountBindingScreen.BanksListState>() {

    override fun buildModels(data: AccountBindingScreen.BanksListState) {
        // A result wins over foundedBanks, which is then ignored even if it is non-empty.
        if (data.result != null) {
            val isError = data.result is AccountBindingScreen.BanksListState.Result.Error
            ImageTitleDescriptionViewModel_()
                .id("no_banks_view")
                .title(data.result.title)
                .description(data.result.description)
                .retryButtonVisibility(isError)
                .apply {
                    if (isError) {
                        retryButtonClickListener(View.OnClickListener {
                            // event code for retrying the banks list
                            eventRelay.accept(1006 to Unit)
                        })
                    }
                }
                .imageResId(if (isError) R.drawable.img_banks_list_error else R.drawable.img_nothing_found)
                .addTo(this)
        } else {
            // Bank ids become Epoxy model ids, so they should be unique; an empty list builds no
            // models at all.
            data.foundedBanks.forEach { bank: Bank ->
                BankItemModelViewModel_()
                    .id(bank.id)
                    .name(bank.name)
                    .imageUrl(bank.imageLink)
                    .clickListener(KeyedClickListener(bank) {
                        // event code for a selected bank
                        eventRelay.accept(1003 to bank)
                    })
                    .addTo(this)
            }
        }
    }
}
