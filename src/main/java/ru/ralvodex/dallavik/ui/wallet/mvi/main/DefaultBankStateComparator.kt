package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.Bank

// Puts default banks before the others.
object DefaultBankStateComparator : Comparator<Bank> {
    override fun compare(a: Bank, b: Bank): Int {
        // Same order as AccountsDefaultFirstComparator: negation sorts default banks first.
        return compareValues(!a.isDefault, !b.isDefault)
    }
}
