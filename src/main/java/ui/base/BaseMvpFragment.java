/*
 * Base fragment that ties a presenter to its view and tracks when the page is first and later
 * shown to the user. onCreate resets the visibility flags and attaches the presenter from
 * createPresenter. onCreateView inflates createViewLayoutId once and reuses that root view
 * afterwards. onViewCreated runs initialize and initData on the first view, plus onFirstVisible if
 * the page is visible. setUserVisibleHint, onResume and onPause then report visibility through
 * onUserVisible and onVisibleChange, and onDestroy unbinds the views and detaches the presenter.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsaro.mobile.R;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends Fragment {
    public String tag = getClass().getSimpleName();
    public T presenter;
    public Unbinder unbinder;
    public Toolbar toolbar;
    public TextView titleView;
    public View backView;
    public View rootView;

    public FirebaseAnalytics analytics;
    public int loadMode;
    public String title;
    public int position;
    public boolean lazy = true;
    public boolean visible;
    /**
     * True until onFirstVisible has run; resetState sets it, and onViewCreated or
     * setUserVisibleHint clears it the first time the page is visible.
     */
    public boolean firstShowPending;
    /**
     * The first view passed to onViewCreated; while it is null, setUserVisibleHint and onResume
     * report nothing.
     */
    public View cachedView;
    /**
     * resetState sets this to true, so by default onViewCreated hands the cached view, not the new
     * one, to the superclass.
     */
    public boolean useCachedView;

    public final void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.back);
    }

    public final void resetState() {
        firstShowPending = true;
        visible = false;
        cachedView = null;
        useCachedView = true;
    }

    public void onViewInflated(View view) {
    }

    /**
     * The page loads its data the first time it is shown.
     */
    public void onFirstVisible() {
        refreshData();
    }

    public void initView(View view) {
    }

    public void initView() {
    }

    /**
     * Runs once, when the view is first created; by default it sets up the views.
     */
    public void initialize() {
        initView();
    }

    public void initData() {
    }

    public void refreshData() {
    }

    /**
     * The fragment, which must be a View.OnClickListener, handles the clicks on these views.
     */
    public void setClickListeners(View... views) {
        for (View view : views) {
            // Throws ClassCastException if the fragment does not implement View.OnClickListener.
            view.setOnClickListener((View.OnClickListener) this);
        }
    }

    public void onUserVisible(boolean visible) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        if (createPresenter() != null) {
            presenter = createPresenter();
            // Unchecked cast: the fragment itself is handed over as the view type V.
            presenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view may still sit in the previous container; it is detached first because
        // a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflation, binding and view setup happen only on the first call; later calls return
            // the same view tree.
            rootView = inflater.inflate(createViewLayoutId(), container, false);
            bindViews(rootView);
            onViewInflated(rootView);
            initView(rootView);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibleChange(false);
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cachedView == null) {
            return;
        }
        onVisibleChange(true);
        visible = true;
    }

    public void onVisibleChange(boolean visible) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = view;
            initialize();
            initData();
            // If the page is already visible when its view is created, first-show handling happens
            // here; otherwise setUserVisibleHint does it when the hint turns true.
            if (getUserVisibleHint()) {
                if (firstShowPending) {
                    onFirstVisible();
                    firstShowPending = false;
                }
                onUserVisible(true);
                visible = true;
            }
        }
        super.onViewCreated(useCachedView ? cachedView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (cachedView == null) {
            return;
        }
        // For example, a pager page created off screen gets a true hint later: onFirstVisible runs
        // once, then onUserVisible(true); a later false hint calls onUserVisible(false) only if
        // the page was visible.
        if (firstShowPending && isVisibleToUser) {
            onFirstVisible();
            firstShowPending = false;
        }
        if (isVisibleToUser) {
            onUserVisible(true);
            visible = true;
        } else if (visible) {
            visible = false;
            onUserVisible(false);
        }
    }

    public abstract int createViewLayoutId();

    public abstract T createPresenter();


}
