/*
 * Callback contract carrying the client's points total, a loaded goods list and a refresh request.
 */
package app.element.listener;

import com.tellato.xmedia.elements.ElementIntegralGoods;

import java.util.ArrayList;

public interface IntegralGoodsListener {

    void onPointsChanged(int clientPoints);

    void onGoodsLoaded(ArrayList<ElementIntegralGoods> goodsList);

    void onGoodsRefresh();

}
