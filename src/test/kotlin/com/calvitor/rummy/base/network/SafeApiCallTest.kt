/*
 * Runs WalletRepository.getWalletDetails through the app's NetworkModule and API service against a
 * MockWebServer. A good body must become Result.Success carrying the parsed model, and the request
 * must carry the saved token and user id as headers. An HTTP 500 or an unparseable body must
 * become Result.Error. setUp starts the server, installs the in-memory key store, points the
 * base-URL property at the server and saves the session before building the Retrofit client from
 * those prefs.
 */
package com.calvitor.rummy.base.network

import com.calvitor.rummy.TestKeyStore
import com.calvitor.rummy.networkcalling.ApiRegisterModule
import com.calvitor.rummy.networkcalling.NetworkModule
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A repository call through NetworkModule's Retrofit and safeApiCall, against a local server. */
@RunWith(RobolectricTestRunner::class)
class SafeApiCallTest {
    private val server = MockWebServer()
    private lateinit var repository: WalletRepository

    @Before
    fun setUp() {
        server.start()
        // Installed before the SharedPrefManager below is constructed.
        TestKeyStore.install()
        // The base URL ends in /app/, so the wallet call resolves to /app/wallet, as the first
        // test checks.
        System.setProperty("rummy.base_url", server.url("/app/").toString())
        val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())
        // These saved values are expected back as the token and userid request headers.
        prefs.saveSharedPrefData(Constants.TOKEN, "tok1")
        prefs.saveSharedPrefData(Constants.USER_ID, "7")
        val network = NetworkModule()
        val api = ApiRegisterModule().getRegisterService(network.getRetrofit(network.retrofitClient(prefs)))
        repository = WalletRepository(api, prefs)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rummy.base_url")
    }

    /**
     * first() takes the flow's first emission, and runBlocking holds the test thread until it
     * arrives.
     */
    private fun wallet() = runBlocking { repository.getWalletDetails().first() }

    @Test
    fun successCarriesParsedModelAndSessionHeaders() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"total":"150","kycVerified":true}}"""))
        val response = (wallet() as Result.Success).data
        assertEquals("150", response.data?.total)
        assertTrue(response.data!!.kycVerified)
        val request = server.takeRequest()
        assertEquals("/app/wallet", request.path)
        assertEquals("tok1", request.getHeader("token"))
        assertEquals("7", request.getHeader("userid"))
    }

    @Test
    fun httpFailureAndBadBodyBecomeError() {
        // Responses are served in queue order: the first wallet() call gets the 500, whose message
        // must mention the code, and the second gets an HTML body that cannot parse as JSON.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("<html>"))
        assertTrue((wallet() as Result.Error).exception.message!!.contains("500"))
        assertTrue(wallet() is Result.Error)
    }
}
