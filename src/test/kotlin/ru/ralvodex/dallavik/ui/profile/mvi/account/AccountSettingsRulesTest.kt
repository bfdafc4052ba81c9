/*
 * Checks AccountSettingsPresenter's reducers for account updates and invite limits. Each reducer
 * is called directly with a state and an event, and the test reads the returned pair of new state
 * and optional action. The seven dependencies are proxies that do nothing, so only the reducers'
 * own logic runs. States chain from call to call: the owner case starts from the state the shared
 * case left.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.ExitScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.UpdateAccountState
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.UpdateSelfLimits

/** Rules of the family account screen: its rows follow the account, an owner who loses the account leaves, the invite limit's text. */
class AccountSettingsRulesTest {

    /**
     * The proxy returns "" for methods whose return type is a CharSequence and null for everything
     * else.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (CharSequence::class.java.isAssignableFrom(m.returnType)) "" else null
    } as T

    private val presenter = AccountSettingsPresenter(none(), none(), none(), none(), none(), none(), none())

    private fun account(state: SharedAccountState, owner: Boolean, members: Int) =
        UpdateAccountState(LceStateGeneric.Content(AccountModel("a1", state, owner, members, 0, true, true)))

    @Test
    fun `the screen follows the account, and an owner whose account is gone leaves the screen`() {
        val shared = presenter.processUpdateAccountState(presenter.createInitialState(), account(SharedAccountState.SHARED, false, 3))
        assertEquals(SharedAccountState.SHARED, shared.first.accountState)
        assertEquals(3, shared.first.numberOfParticipants)
        assertNull(shared.second)

        val owner = presenter.processUpdateAccountState(shared.first, account(SharedAccountState.OWNER, true, 3)).first
        val removed = presenter.processUpdateAccountState(owner, account(SharedAccountState.SINGLE, false, 0))
        assertEquals(ExitScreen, removed.second!!.invoke())
        // a reload keeps the account shown while it loads
        val reloading = presenter.processUpdateAccountState(owner, UpdateAccountState(LceStateGeneric.Loading())).first
        assertEquals(SharedAccountState.OWNER, reloading.accountState)
    }

    @Test
    fun `the invite limit shows the server's reason, nothing while loading and the default text otherwise`() {
        val start = presenter.createInitialState()
        // An Error puts its message into addMembersText, Loading puts an empty string there, and
        // Content leaves it null.
        assertEquals("Limit of 5 members", presenter.processUpdateSelfLimits(start, UpdateSelfLimits(LceStateGeneric.Error("Limit of 5 members"))).first.addMembersText)
        assertEquals("", presenter.processUpdateSelfLimits(start, UpdateSelfLimits(LceStateGeneric.Loading())).first.addMembersText)
        assertNull(presenter.processUpdateSelfLimits(start, UpdateSelfLimits(LceStateGeneric.Content(Unit))).first.addMembersText)
    }
}
