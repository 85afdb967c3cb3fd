package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.detail.LivePlayInfo;
import app.element.listener.SeasonsListener;
import player.model.PlayErrorType;
import stubs.server.StubServer;

/** The VOD screen's presenter answers through the SeasonsListener names, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VodPresenterTest {

    private StubServer server;
    private final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private VodPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        presenter = new VodPresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView((SeasonsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SeasonsListener.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    args.add(a);
                    return null;
                }));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitCall() throws InterruptedException {
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void playAuthWithoutLoginAsksForLogin() throws Exception {
        presenter.loadPlayAuth("v101");
        awaitCall();
        assertEquals("addProgressListener", calls.get(0));
        assertEquals(PlayErrorType.EROOR_NO_LOGIN, args.get(0)[0]);
    }

    @Test
    public void contentDetailFillsThePlayInfoTheScreenReads() throws Exception {
        presenter.loadContentDetail("v101");
        awaitCall();
        assertEquals("setSeasonsCallback", calls.get(0));
        LivePlayInfo info = (LivePlayInfo) args.get(0)[0];
        // VodActivity plays getControlTitleName() and shows getContentId() as the title; a title
        // with episodes plays its first episode.
        assertEquals("v101e1", info.getControlTitleName());
        assertEquals("The Quiet Orchard", info.getContentId());
        assertEquals("MOVIES", info.getCollectId());
    }
}
