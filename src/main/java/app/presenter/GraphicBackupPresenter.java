/*
 * Holds a context and a newly created graphic API client for a presenter bound to views of any
 * type; it defines no requests.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaGraphic;

import ui.base.BasePresenter;

public class GraphicBackupPresenter extends BasePresenter<Object> {
    public APIXMediaGraphic graphicApi;
    public Context context;

    public GraphicBackupPresenter(Context context) {
        this.context = context;
        this.graphicApi = new APIXMediaGraphic();
    }
}
