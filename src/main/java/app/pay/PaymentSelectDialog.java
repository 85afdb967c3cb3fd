/*
 * Bottom sheet that lists payment gateways. Construction inflates the layout and wires both the
 * cancel button and the outer parent view to dismiss. It then wraps the layout in a cancelable
 * BottomDialog. After construction, callers pass a gateway list to setGateways, which builds the
 * recycler's adapter, and then call showDialog.
 */
package app.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.CommonManager;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.pay.PurchaseData;

import java.lang.ref.WeakReference;
import java.util.List;

import ui.payment.PaymentMethodView;

public class PaymentSelectDialog {

    public PaymentMethodView adapter;
    public RecyclerView recyclerView;
    public BottomDialog dialog;
    public FrameLayout parentView;
    /**
     * Assigned only after initDialog returns, so it is still unset while the views are being
     * built; setGateways is its reader.
     */
    public WeakReference<Context> contextRef;

    public PaymentSelectDialog(Context context) {
        initDialog(context);
        contextRef = new WeakReference<>(context);
    }

    private void onOutsideClick(View view) {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public PaymentMethodView getAdapter() {
        return adapter;
    }

    public final void initDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subscription_pay, null);
        // initViews has to run first because it assigns parentView, which the listener below
        // dereferences.
        initViews(view);
        dialog = new BottomDialog(context, view, R.style.commonDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Taps on the outer parent view dismiss as well, in addition to the window's own
        // outside-touch cancel.
        parentView.setOnClickListener(view1 -> onOutsideClick(view1));
    }

    public final void initViews(View view) {
        parentView = view.findViewById(R.id.parent_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void setGateways(List<PurchaseData.Product.PayGateway> gateways) {
        // Each call replaces the adapter with a new one for the given list; the adapter gets the
        // weakly held context, which is null if that context has been collected.
        adapter = new PaymentMethodView(contextRef.get(), gateways);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommonManager.getContext()));
        recyclerView.setAdapter(adapter);
    }


    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            // The window is added while it cannot take focus and becomes focusable again right
            // after show returns.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
