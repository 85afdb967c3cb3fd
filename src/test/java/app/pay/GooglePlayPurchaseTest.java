/*
 * Checks that a purchase started through SubscribePresenter, in an environment without the Play
 * Store, reports only "unavailable" to its PayCallback and leaves the account unpaid. Each test
 * starts the StubServer, clears recorded toasts and signs a user in through
 * TabletAccountTestSupport. The product comes from PayViewModel.queryProduct, and the callback
 * records the name of each event in a list. Afterwards a fresh PayViewModel asks the server for
 * the current subscription, and its product must still be FREE.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.alnora.pay.utlis.SubscribeType;
import com.zalsaro.network.bean.pay.PurchaseData;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.network.viewModel.PayViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.pay.cache.SubscribePresenter;
import app.pay.dialog.PayCallback;
import stubs.server.StubServer;

/** A Google Play purchase on a machine without the Play Store: the presenter reports billing unavailable, nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class GooglePlayPurchaseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "payer@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void purchaseWithoutThePlayStoreEndsUnpaid() throws Exception {
        // SubscribePresenter needs a real FragmentActivity as its host. setup() drives the
        // activity through create, start and resume before it is used.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayViewModel products = new PayViewModel();
        // The test uses the first product this query returns, so the server must list at least one
        // product for these arguments.
        products.queryProduct(0, 20, "base");
        TabletAccountTestSupport.await(() -> products.getProducts().getValue() != null);
        PurchaseData.Product product = products.getProducts().getValue().get(0);

        // Each callback appends its own name, so one equality check shows both which callback ran
        // and that it ran exactly once.
        List<String> heard = new ArrayList<>();
        SubscribePresenter presenter = new SubscribePresenter(host);
        presenter.setCallback(new PayCallback() {
            public void onPaySuccess() { heard.add("paid"); }
            public void onDowngradeSuccess() { heard.add("downgraded"); }
            public void onSelectPayType() { heard.add("select"); }
            public void onPayError() { heard.add("error"); }
            public void onUnavailable() { heard.add("unavailable"); }
            public void onCannotPurchase() { heard.add("cannot"); }
            public void onAccountMismatch() { heard.add("mismatch"); }
        });
        // The assertion follows with no await, so the unavailable report must arrive before
        // startPurchase returns.
        presenter.startPurchase(product, SubscribeType.UPGRADE, "");
        assertEquals(List.of("unavailable"), heard);

        // A new view model is used so that its LiveData starts empty and the await waits for this
        // answer. A product code of FREE shows that no purchase reached the server.
        PayViewModel current = new PayViewModel();
        current.queryCurrentSubscribe();
        TabletAccountTestSupport.await(() -> current.getSubscriptionResult().getValue() != null);
        SubscriptionResultData result = current.getSubscriptionResult().getValue();
        assertNotNull(result);
        assertEquals("FREE", result.getSubscription().getProduct().getProductCode());
    }
}
