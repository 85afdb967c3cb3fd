/*
 * Drives HomePresenter with a RecordedView proxy acting as its ContentEventListener, and checks
 * the name and arguments of the first listener call. The StubServer is started before the
 * presenter is built and stopped after each test. awaitCall runs the main looper until the first
 * call is recorded, so the assertions read index 0.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.detail.LiveDetailInfo;
import app.element.listener.ContentEventListener;
import player.model.PlayErrorType;
import stubs.server.StubServer;

/** The live screen's presenter answers through the ContentEventListener names, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private StubServer server;
    /**
     * JUnit builds a new test instance for each test, so the recorded calls never carry over
     * between tests.
     */
    private final RecordedView view = new RecordedView();
    private HomePresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        presenter = new HomePresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView(view.as(ContentEventListener.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liveAuthWithoutLoginAsksForLogin() throws Exception {
        // This test signs no one in, so the live auth answer arrives as addProgressListener with
        // EROOR_NO_LOGIN as its first argument.
        presenter.playLive("11", false);
        view.awaitCall();
        assertEquals("addProgressListener", view.calls.get(0));
        assertEquals(PlayErrorType.EROOR_NO_LOGIN, view.args.get(0)[0]);
    }

    @Test
    public void channelDetailNamesTheChannel() throws Exception {
        presenter.loadChannelDetail("11");
        view.awaitCall();
        // The first argument of setConfigCallback is cast to LiveDetailInfo, and channel 11 must
        // carry the name the server serves for it.
        assertEquals("setConfigCallback", view.calls.get(0));
        // LiveActivity shows getControlTitleName() as the channel title.
        assertEquals("Metro News 24", ((LiveDetailInfo) view.args.get(0)[0]).getControlTitleName());
    }
}
