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

import app.detail.LiveDetailInfo;
import app.element.listener.ContentEventListener;
import player.model.PlayErrorType;
import stubs.server.StubServer;

/** The live screen's presenter answers through the ContentEventListener names, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private StubServer server;
    private final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private HomePresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        presenter = new HomePresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView((ContentEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ContentEventListener.class}, (proxy, method, a) -> {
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
    public void liveAuthWithoutLoginAsksForLogin() throws Exception {
        presenter.playLive("11", false);
        awaitCall();
        assertEquals("addProgressListener", calls.get(0));
        assertEquals(PlayErrorType.EROOR_NO_LOGIN, args.get(0)[0]);
    }

    @Test
    public void channelDetailNamesTheChannel() throws Exception {
        presenter.loadChannelDetail("11");
        awaitCall();
        assertEquals("setConfigCallback", calls.get(0));
        // LiveActivity shows getControlTitleName() as the channel title.
        assertEquals("Metro News 24", ((LiveDetailInfo) args.get(0)[0]).getControlTitleName());
    }
}
