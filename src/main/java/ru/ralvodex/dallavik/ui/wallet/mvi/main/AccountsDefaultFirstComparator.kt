package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.Bank

// Puts default banks before the others.
object AccountsDefaultFirstComparator : Comparator<Bank> {
    override fun compare(a: Bank, b: Bank): Int {
        // Negated because false orders before true; equal flags return 0.
        return compareValues(!a.isDefault, !b.isDefault)
    }
}
