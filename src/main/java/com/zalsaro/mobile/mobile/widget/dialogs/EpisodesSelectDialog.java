/*
 * Shows an episode picker in a BaseDialog. setEpisodes builds an EpisodesSelectAdapter with a
 * matching layout manager, adds a title header and sends item taps to the SelectListener, so both
 * setEpisodes and setSelectListener must be called before the user taps an item. Taps on
 * parentView or on the header dismiss, and back or an outside tap cancel. show sets immersive
 * full-screen flags on the dialog window while it cannot yet take focus, and each dismissal
 * applies the same flags again to the activity window.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pay.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.adapter.EpisodesSelectAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class EpisodesSelectDialog {

    public interface SelectListener {

        void onItemSelected(int position);
    }

    public BaseDialog dialog;
    /**
     * Weak; setEpisodes and the other calls that use get() need the context to still be alive.
     */
    public WeakReference<Context> contextRef;

    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public EpisodesSelectAdapter adapter;
    public SelectListener selectListener;

    public EpisodesSelectDialog(Context context) {
        contextRef = new WeakReference<>(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_episodes_select, null);
        ButterKnife.bind(this, view);

        dialog = new BaseDialog(context, view, true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Unlike the other dialogs here, back and outside taps close this one; a cancel also ends
        // in the dismiss listener below.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Uses the constructor's context, captured by this listener, and not the weak
                // reference. If no activity is found, applyImmersive returns without changing
                // anything.
                applyImmersive(findActivity(context));
            }
        });

        // Any tap that reaches parentView closes the dialog.
        parentView.setOnClickListener(this::onParentViewClick);
    }

    /**
     * Static accessor used by the item click listener to read the current listener when the tap
     * happens.
     */
    public static SelectListener getSelectListener(EpisodesSelectDialog dialog) {
        return dialog.selectListener;
    }

    public static Activity findActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                activity = findActivity(contextWrapper.getBaseContext());
            }
        }
        return activity;
    }

    private void onParentViewClick(View v) {
        dismiss();
    }

    private void onHeaderClick(View v) {
        dismiss();
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public void applyImmersive(Activity activity) {
        if(activity == null) {
            return;
        }

        // Flags go on the activity's decor view, so they affect the whole activity window.
        View decorView = activity.getWindow().getDecorView();
        applyImmersiveFlags(decorView);
    }

    public final void applyImmersiveFlags(View decorView) {
        // Hides the status and navigation bars and lays content out behind them; with
        // IMMERSIVE_STICKY, bars brought back by a swipe hide again on their own.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public int getCurrentIndex() {
        if(adapter != null) {
            return adapter.getCurrentEpisode();
        }
        // Returns 0 until setEpisodes has created an adapter.
        return 0;
    }

    public void setEpisodes(List<ElementEpisodeInfo> episodes, int currentIndex, String type) {
        RecyclerView.LayoutManager layoutManager;

        // type must not be null. "TVSERIES" in any letter case gives item_episodes_tv in a
        // 7-column grid; any other value gives item_episodes_variety in a single-column list.
        if(type.equalsIgnoreCase("TVSERIES")) {
            adapter = new EpisodesSelectAdapter(R.layout.item_episodes_tv, episodes,
                    currentIndex, type, contextRef.get());
            layoutManager = new GridLayoutManager(contextRef.get(),7);
        } else {
            adapter = new EpisodesSelectAdapter(R.layout.item_episodes_variety, episodes,
                    currentIndex, type, contextRef.get());
            layoutManager = new LinearLayoutManager(contextRef.get());
        }

        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.text_head_view, null);
        TextView textView = view.findViewById(R.id.tv_title);
        // The title string is read from the activity found through the weak context, so this needs
        // a live activity context.
        textView.setText(findActivity(contextRef.get()).getString(R.string.vod_details_episodes));
        adapter.setHeaderView(view);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the episode already current is ignored, e.g. with current episode 3 a
                // tap at position 3 returns here.
                if (position == getCurrentIndex()) {
                    return;
                }
                // Needs a listener set beforehand, since the result is used directly. The dialog
                // is not dismissed here.
                getSelectListener(EpisodesSelectDialog.this).onItemSelected(position);
            }
        });
        // A tap on the header title also closes the dialog.
        view.setOnClickListener(this::onHeaderClick);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void selectEpisode(int index) {
        // Needs setEpisodes to have run first, because adapter is null until then.
        adapter.setCurrentEpisode(index);
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public void show() {
        if(dialog != null && !dialog.isShowing()) {
            // The order matters. The window is made unfocusable, shown, given the immersive flags
            // on its own decor view, and only then made focusable again so it can take touches and
            // keys.
            dialog.getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            applyImmersiveFlags(dialog.getWindow().getDecorView());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
