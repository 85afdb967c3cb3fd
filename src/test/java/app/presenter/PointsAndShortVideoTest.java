/*
 * Tests IntegralPresenter and ShortVideoPresenter against the StubServer, each through a
 * RecordedView proxy. Signing in takes two steps: LoginViewModel registers and logs in over
 * Retrofit, then the returned token is handed to XMediaAPIManager for the SDK calls. tearDown
 * clears that token before it stops the server. The private await polls the main looper in 50 ms
 * steps and returns null rather than failing when nothing arrives.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.network.viewModel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.element.listener.IntegralGoodsListener;
import app.shortvideo.ShortVideoPresenter;
import app.shortvideo.ShortVideoView;
import stubs.server.StubServer;

/** Points (IntegralPresenter) and short videos (the weshow list's presenter) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndShortVideoTest {

    private StubServer server;
    private final RecordedView view = new RecordedView();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // The SDK keeps its token in a static; later tests start as guests
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    /** Signs up and in as LoginActivity does: the Retrofit login, then its token handed to the SDK. */
    private void signIn() throws InterruptedException {
        LoginViewModel login = new LoginViewModel();
        login.register("pia@example.com", "secret1", "", "", "", "", "", "");
        // The register result is awaited only so that the login starts after it, and its result
        // code is not checked.
        await(login.getRegisterResult());
        login.login("pia@example.com", "secret1", "", "", false);
        LoginData data = await(login.getLoginData());
        XMediaAPIManager.newInstance().setToken(data.getToken());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // With no answer, the loop runs 200 rounds of 50 ms, about 10 s, idling the looper after
        // each sleep, and then returns null. signIn would then fail with a NullPointerException on
        // getToken.
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void pointsEarnedOnceADayShowInTheBalance() throws Exception {
        signIn();
        IntegralPresenter presenter = new IntegralPresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView(view.as(IntegralGoodsListener.class));
        presenter.addIntegral("signIn");
        view.awaitCall();
        // onGoodsRefresh is the first call the view gets after the first addIntegral.
        assertEquals("onGoodsRefresh", view.calls.get(0));

        // A second sign-in the same day earns nothing, so the balance stays at 10
        presenter.addIntegral("signIn");
        presenter.loadCurrentIntegral();
        // calls is cleared only after both requests are sent, and awaitCall then waits for the
        // next recorded call. args is never cleared, so its last entry is read for the latest
        // call's arguments.
        view.calls.clear();
        view.awaitCall();
        assertEquals("onPointsChanged", view.calls.get(0));
        assertEquals(10, view.args.get(view.args.size() - 1)[0]);
    }

    @Test
    public void shortVideoListAndAGuestsPlayRequest() throws Exception {
        ShortVideoPresenter presenter = new ShortVideoPresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView(view.as(ShortVideoView.class));
        presenter.loadVideoList("c1", 0, 20);
        view.awaitCall();
        assertEquals("onVideoListLoaded", view.calls.get(0));
        List<?> videos = (List<?>) view.args.get(0)[0];
        // The server lists two videos for c1, with sv1 first, and each element is an
        // ElementShortVideoInfo.
        assertEquals(2, videos.size());
        assertEquals("sv1", ((ElementShortVideoInfo) videos.get(0)).videoId);

        // Clearing calls makes awaitCall wait for the play-auth answer. Nobody signs in during
        // this test, so that answer is onLoginRequired.
        view.calls.clear();
        presenter.loadPlayAuth("sv1", 3);
        view.awaitCall();
        assertEquals("onLoginRequired", view.calls.get(0));
    }
}
