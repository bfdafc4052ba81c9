/*
 * Exercises OtpInteratorImpl over a preference-backed repository, session manager and code
 * manager. It uses a fake Android keystore and a proxy NetworkService that records each method
 * name and answers with the current batch. Each test sets up its codes, account or server key,
 * then checks what generateQRString or requestOtpCode left among the unused codes. The interactor
 * is lazy, so it is built on first use, after @Before has set user id 55 and session "abc".
 */
package com.galnedex.wallet.interactors.otp

import android.content.Context
import com.galnedex.wallet.crypt.Encryption
import com.galnedex.wallet.data.manager.otp.OtpManagerImpl
import com.galnedex.wallet.data.manager.session.SessionManagerImpl
import com.galnedex.wallet.data.network.NetworkService
import com.galnedex.wallet.data.network.dto.DraftCodeResponse
import com.galnedex.wallet.data.repository.WalletRepositoryImpl
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.domain.OtpCode
import com.galnedex.wallet.domain.WalletAccount
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.dallavik.testing.FakeAndroidKeyStore
import unnamed.ErrorMessage

/** The wallet QR's one-time codes (job 46): which code a QR spends, and when a batch or a QR is refused. */
@RunWith(RobolectricTestRunner::class)
class OtpRulesTest {

    private val gson = Gson()
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("otp-test", Context.MODE_PRIVATE)
    private val repository = WalletRepositoryImpl(preferences, gson, Config(1, "1.0", "android", null, 0, 0))
    private val sessions = SessionManagerImpl(preferences, gson)
    private val codes = OtpManagerImpl(preferences, gson)
    /**
     * The reply to every network call, which tests replace before calling requestOtpCode; it
     * starts as one code with no expiry.
     */
    private var batch = DraftCodeResponse(listOf("7001"), null)
    private val requested = mutableListOf<String>()

    private val otp by lazy {
        // Arguments are ignored; any method is logged by name and answered with the current batch.
        val network = Proxy.newProxyInstance(NetworkService::class.java.classLoader, arrayOf(NetworkService::class.java)) { _, m, _ ->
            requested += m.name
            batch
        } as NetworkService
        OtpInteratorImpl(network, sessions, repository, codes, Encryption(RuntimeEnvironment.getApplication()), gson)
    }

    /**
     * One hour after the test instance is built, in milliseconds, so it is still a future expiry
     * while the test runs.
     */
    private val later = System.currentTimeMillis() + 3_600_000

    @Before
    fun wallet() {
        FakeAndroidKeyStore.install()
        repository.userId = 55
        sessions.sessionId = "abc"
    }

    private fun serverKey() {
        // A fresh 2048-bit key, stored as Base64 of its PKCS#1 form, the same raw form the
        // repository reads.
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
        repository.serverPublicKeyRawString = Base64.getEncoder().encodeToString(SubjectPublicKeyInfo.getInstance(key.encoded).parsePublicKey().encoded)
    }

    @Test
    fun `a QR carries the loyalty id and spends the first unused code, only once it is built`() = runBlocking {
        serverKey()
        codes.addOtpCode(OtpCode("7001", later))
        codes.addOtpCode(OtpCode("7002", later))

        // Codes are spent in the order they were added: 7001 goes into the QR, and only 7002 stays
        // unused.
        val qr = otp.generateQRString("2900123")
        assertTrue(qr, qr.contains("2900123"))
        assertEquals(listOf("7002"), codes.unusedCodes.map { it.code })
    }

    @Test
    fun `a QR without the server's key or a loyalty id is refused and the code stays unused`() = runBlocking {
        codes.addOtpCode(OtpCode("7001", later))
        try {
            // Without a server key, the QR is refused before any code is spent.
            otp.generateQRString("2900123"); fail("no server key")
        } catch (e: ErrorMessage.Client.Authorization) {
        }
        try {
            // The key is still missing here, yet a blank loyalty id gives Serialization, so the
            // loyalty id is checked before the key.
            otp.generateQRString(" "); fail("no loyalty id")
        } catch (e: ErrorMessage.Client.Serialization) {
        }
        assertEquals(listOf("7001"), codes.unusedCodes.map { it.code })
    }

    @Test
    fun `a batch of codes without its expiry or with a blank code is refused whole, a good one is kept`() = runBlocking {
        try {
            // With no account set, the request is refused before any network call, as the empty
            // requested list shows.
            otp.requestOtpCode(10); fail("no account")
        } catch (e: ErrorMessage.Client.NoAccount) {
        }
        assertEquals(emptyList<String>(), requested)

        repository.account = WalletAccount(9, false, "10.00", "UZS", banks = emptyList())
        // Expiry in seconds as a Double, the form the batch carries.
        val expiry = (later / 1000).toDouble()
        // One batch lacks expire_at and the other has a blank second code; each must throw
        // BadServerResponse.
        for (bad in listOf(DraftCodeResponse(listOf("7001", "7002"), null), DraftCodeResponse(listOf("7001", " "), expiry))) {
            batch = bad
            try {
                otp.requestOtpCode(10); fail("bad batch $bad")
            } catch (e: ErrorMessage.Server.BadServerResponse) {
            }
        }
        // No codes are stored, so even the valid 7001 from each bad batch was dropped with it.
        assertEquals(0, codes.unusedCodes.size)

        batch = DraftCodeResponse(listOf("7001", "7002"), expiry)
        otp.requestOtpCode(10)
        assertEquals(listOf("7001", "7002"), codes.unusedCodes.map { it.code })
    }

    @Test
    fun `a code expires at the second the server's batch gives`() = runBlocking {
        repository.account = WalletAccount(9, false, "10.00", "UZS", banks = emptyList())
        // an hour ahead, on an odd second, as the server writes it
        val expiry = later / 1000 or 1
        batch = gson.fromJson("""{"code":["7001"],"expire_at":$expiry}""", DraftCodeResponse::class.java)
        otp.requestOtpCode(10)
        // expireAt is kept in milliseconds: exactly the JSON seconds times 1000.
        assertEquals(listOf(expiry * 1000), codes.unusedCodes.map { it.expireAt })
    }
}
