package app.network

import android.os.Looper
import androidx.lifecycle.LiveData
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import com.zalsaro.network.viewModel.VodViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import util.LinkUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs the main looper until a view model posts its answer (10 s at most); the backend tests share it. */
internal fun <T> await(data: LiveData<T>): T {
    // The deadline is wall-clock time, so a value that never comes fails the test after about 10
    // s.
    val end = System.currentTimeMillis() + 10_000
    while (data.value == null && System.currentTimeMillis() < end) {
        // Idling runs what the view model posted to the main thread; without it data.value stays
        // null under Robolectric.
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives the network thread time to answer between idles.
        Thread.sleep(20)
    }
    // A value still null at the deadline becomes an AssertionError, so callers can treat the
    // result as non-null.
    return data.value ?: throw AssertionError("no answer reached the view model")
}

/**
 * Both HTTP stacks against the stand-in server on the address of the server_address setting:
 * the Retrofit services through the view models, the XMedia SDK through its callers.
 */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    /**
     * Nullable because the failure test stops the server itself and clears this, so tearDown does
     * not stop it twice.
     */
    private var server: StubServer? = null

    @Before
    fun setUp() {
        // TableMainApplication has pointed both stacks at server_address, where the stand-in runs
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun retrofitStackSendsTheDeviceHeadersAndPostsTheAnswer() {
        val vm = SplashViewModel()
        vm.fetchTemplate()
        val template = await(vm.template)
        // The server echoes the X-deviceType it received; T1 is its template
        assertEquals("androidmobile", template.deviceType)
        assertEquals("T1", template.templateCode)
    }

    @Test
    fun xmediaStackReachesTheServerOnTheSameAddress() {
        val latch = CountDownLatch(1)
        var url: String? = null
        LinkUtils.requestTerms(object : LinkUtils.Callback {
            // The url is set before countDown, so it is visible once await returns.
            override fun onSuccess(u: String) { url = u; latch.countDown() }
            override fun onFailure() = latch.countDown()
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals("https://example.com/terms", url)
    }

    @Test
    fun playAuthAsksAGuestToSignInAndASubscriberlessUserToBuy() {
        val vod = VodViewModel()
        vod.getPlayAuth("v102")
        // No one is signed in yet, so this request carries no token.
        assertEquals(1009, await(vod.playAuth).resultCode)

        val login = LoginViewModel()
        login.register("viewer@example.com", "secret1")
        assertEquals(0, await(login.registerResult).resultCode)
        login.login("viewer@example.com", "secret1")
        assertFalse(await(login.loginData).token.isNullOrEmpty())

        // The token now travels with the request: the locked title asks for a purchase
        val paid = VodViewModel()
        paid.getPlayAuth("v102")
        assertEquals(2000, await(paid.playAuth).resultCode)
    }

    @Test
    fun httpFailureTakesTheErrorPathOnBothStacks() {
        // With the server gone, both stacks fail on connection.
        server?.stop()
        server = null
        val ad = AdViewModel()
        ad.getAdContent("VodStart")
        // The Retrofit side still posts an answer on failure, with resultCode -1, so await does
        // not time out.
        assertEquals(-1, await(ad.adResult).resultCode)

        val latch = CountDownLatch(1)
        var failed = false
        LinkUtils.requestPrivacy(object : LinkUtils.Callback {
            override fun onSuccess(u: String) = latch.countDown()
            override fun onFailure() { failed = true; latch.countDown() }
        })
        assertTrue(latch.await(15, TimeUnit.SECONDS))
        assertTrue(failed)
    }
}
