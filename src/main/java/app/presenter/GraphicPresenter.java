/*
 * Holds a context and a newly created graphic API client for a presenter of any view type; it
 * sends no requests.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaGraphic;

import ui.base.BasePresenter;

public class GraphicPresenter extends BasePresenter<Object> {
    public APIXMediaGraphic graphicApi;
    public Context context;

    public GraphicPresenter(Context context) {
        this.context = context;
        this.graphicApi = new APIXMediaGraphic();
    }
}
