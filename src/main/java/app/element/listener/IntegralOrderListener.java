/*
 * Single callback that delivers a loaded list of order elements.
 */
package app.element.listener;

import com.tellato.xmedia.elements.ElementIntegralOrder;

import java.util.ArrayList;

public interface IntegralOrderListener {
    void onOrdersLoaded(ArrayList<ElementIntegralOrder> orderList);
}
