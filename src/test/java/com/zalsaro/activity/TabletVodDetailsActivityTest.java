package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.openTab;
import static com.zalsaro.activity.TabletTestSupport.startedActivity;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.activity.TabletTestSupport.texts;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.home.R;
import com.zalsaro.player.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.databinding.VodDetailsBinding;
import fenbemex.FenbeMexCheckDialog;
import stubs.server.StubServer;

/** Job 4: a series opened from the Series tab's banner: its details, seasons and episodes, and play-auth's URL. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletVodDetailsActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seriesShowsItsSeasonsAndPlaysTheTappedEpisode() throws Exception {
        signIn(server.baseUrl(), "ada@example.com", "secret1");
        // The Series tab's banner shows the Series row; its first page is Harbor Lights S1.
        RecyclerView rows = openTab(home(), 2).requireView().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > 0);
        ViewGroup banner = rows.getChildAt(0).findViewById(R.id.banner2);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        tapRow(pages, 0);
        TabletVodDetailsActivity detail = startedActivity(TabletVodDetailsActivity.class);

        VodDetailsBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        TextView name = binding.marqueeName;
        await(() -> "Harbor Lights S1".contentEquals(name.getText()));
        RecyclerView seasons = detail.findViewById(R.id.rv_season_name);
        RecyclerView episodes = detail.findViewById(R.id.rv_episode);
        await(() -> texts(seasons).size() == 2 && episodes.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Harbor Lights S1", "Harbor Lights S2"), texts(seasons));

        // The first episode plays; a tapped episode is authorised and played in its place.
        PlayerView player = detail.findViewById(R.id.player_view);
        await(() -> player.playUrl != null);
        assertTrue(player.playUrl, player.playUrl.contains("/media/vod/v201e1/") && player.playUrl.contains("playCode="));
        tapRow(episodes, 2);
        await(() -> player.playUrl.contains("/media/vod/v201e3/"));
    }

    @Test
    public void lockedTitlePlaysOnceTheParentalPinIsGiven() throws Exception {
        signIn(server.baseUrl(), "ida@example.com", "secret1");
        FragmentActivity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabletVodDetailsActivity.Companion.start(card, "v104", 0);
        TabletVodDetailsActivity detail = Robolectric.buildActivity(TabletVodDetailsActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof FenbeMexCheckDialog);
        FenbeMexCheckDialog pin = (FenbeMexCheckDialog) ShadowDialog.getLatestDialog();
        PlayerView player = detail.findViewById(R.id.player_view);
        assertEquals(null, player.playUrl);

        ((EditText) pin.getDataBinding().pinView.getChildAt(0)).setText("0000");
        pin.findViewById(R.id.parent_lock_submit).performClick();
        await(() -> player.playUrl != null && player.playUrl.contains("/media/vod/v104e1/"));
        assertFalse(detail.isFinishing());
    }
}
