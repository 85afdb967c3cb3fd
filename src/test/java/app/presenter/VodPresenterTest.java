/*
 * Drives VodPresenter with a RecordedView acting as its SeasonsListener, and checks the first
 * listener call for a play-auth request and for a content-detail request. setUp starts the
 * StubServer, builds the presenter and attaches the proxy, so each test only sends one request and
 * waits with awaitCall. JUnit creates a new test instance for each test, so the recorded calls
 * start empty every time.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.detail.LivePlayInfo;
import app.element.listener.SeasonsListener;
import player.model.PlayErrorType;
import stubs.server.StubServer;

/** The VOD screen's presenter answers through the SeasonsListener names, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VodPresenterTest {

    private StubServer server;
    private final RecordedView view = new RecordedView();
    private VodPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        presenter = new VodPresenter(ApplicationProvider.getApplicationContext());
        presenter.attachView(view.as(SeasonsListener.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void playAuthWithoutLoginAsksForLogin() throws Exception {
        // No user is signed in, so the answer comes through addProgressListener carrying
        // EROOR_NO_LOGIN, the same way HomePresenter reports a live request.
        presenter.loadPlayAuth("v101");
        view.awaitCall();
        assertEquals("addProgressListener", view.calls.get(0));
        assertEquals(PlayErrorType.EROOR_NO_LOGIN, view.args.get(0)[0]);
    }

    @Test
    public void contentDetailFillsThePlayInfoTheScreenReads() throws Exception {
        presenter.loadContentDetail("v101");
        view.awaitCall();
        assertEquals("setSeasonsCallback", view.calls.get(0));
        // The first argument of setSeasonsCallback is the LivePlayInfo built from the content
        // detail of v101.
        LivePlayInfo info = (LivePlayInfo) view.args.get(0)[0];
        // VodActivity plays getControlTitleName() and shows getContentId() as the title; a title
        // with episodes plays its first episode.
        assertEquals("v101e1", info.getControlTitleName());
        assertEquals("The Quiet Orchard", info.getContentId());
        // For v101, getCollectId must hold MOVIES as the server serves it.
        assertEquals("MOVIES", info.getCollectId());
    }
}
