/*
 * Tests posting and listing comments and the subscription PIN flow through the Retrofit view
 * models, against a StubServer started on its default port before each test. The await helper
 * comes from BackendClientTest's file and runs the main looper until a LiveData holds a value. The
 * server log is captured before the server starts and released after it stops, so the PIN that the
 * server writes can be read back with awaitCode.
 */
package app.network

import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.tablet_login.TabletAccountTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The VOD detail's comments and the carrier subscription PIN, through their view models. */
@RunWith(RobolectricTestRunner::class)
class CommentsAndSubscriptionPinTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        TabletAccountTestSupport.captureServerLog()
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @After
    fun tearDown() {
        server.stop()
        TabletAccountTestSupport.releaseServerLog()
    }

    @Test
    fun aSentCommentIsListedUnderItsEpisodeWithTheSendersName() {
        val login = LoginViewModel()
        // The user registers and logs in first, so the comment is sent by a signed-in user whose
        // nickname is Cara, and the listed comment must carry that name.
        login.register("cara@example.com", "secret1", nickName = "Cara")
        assertEquals(0, await(login.registerResult).resultCode)
        login.login("cara@example.com", "secret1")
        assertEquals(0, await(login.loginData).resultCode)

        val vod = VodViewModel()
        vod.sendComment("v101", 1, "Lovely light")
        assertEquals(0, await(vod.commentResult).resultCode)
        vod.getComments("v101", 1)
        val comments = await(vod.comments)
        assertEquals(1, comments.size)
        assertEquals("Lovely light", comments[0].content)
        assertEquals("Cara", comments[0].nickName)

        // A fresh view model is needed because await returns as soon as the LiveData is non-null,
        // so a reused one would hand back the episode 1 list. Episode 2 of the same title must
        // list nothing.
        val otherEpisode = VodViewModel()
        otherEpisode.getComments("v101", 2)
        assertTrue(await(otherEpisode.comments).isEmpty())
    }

    @Test
    fun theSubscriptionPinMustBeTheCodeSentToThatPhone() {
        val pay = PayViewModel()
        pay.getSubscriptionCode("15550001111", "1")
        assertEquals(0, await(pay.subscriptionCodeResult).resultCode)
        // awaitCode takes a regex whose one group captures the six digits the server logged for
        // this phone number.
        val code = TabletAccountTestSupport.awaitCode("subscription code for 15550001111: (\\d{6})")

        val wrong = PayViewModel()
        // The wrong PIN is picked so that it can never equal the real one: if the code is 000000,
        // 111111 is sent instead. A new PayViewModel for each check keeps await from returning the
        // previous result.
        wrong.checkSubscriptionCode("15550001111", if (code == "000000") "111111" else "000000")
        assertEquals(1004, await(wrong.checkResult).resultCode)
        val right = PayViewModel()
        right.checkSubscriptionCode("15550001111", code)
        assertEquals(0, await(right.checkResult).resultCode)
    }
}
