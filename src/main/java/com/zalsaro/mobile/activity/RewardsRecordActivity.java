/*
 * Shows the user's integral order history in a vertical list. onCreate builds the adapter over the
 * records list, attaches an empty view and asks the presenter to load history. The presenter
 * reports back through onOrdersLoaded, which refills that same list. The empty view's check-in
 * button only closes the screen.
 */
package com.zalsaro.mobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellato.xmedia.elements.ElementIntegralOrder;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.adapter.RewardsRecordAdapter;
import com.zalsaro.mobile.player.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.element.listener.IntegralOrderListener;
import app.presenter.IntegralHistoryPresenter;

public class RewardsRecordActivity extends BaseActivity<IntegralOrderListener, IntegralHistoryPresenter> implements IntegralOrderListener {
    /**
     * Created once in onCreate and passed to the adapter; onOrdersLoaded refills this same
     * instance instead of assigning a new list.
     */
    public List<ElementIntegralOrder> records;
    public RewardsRecordAdapter rewardsAdapter;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_rewards_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbar("Rewards Record");

        records = new ArrayList<>();
        rewardsAdapter = new RewardsRecordAdapter(R.layout.item_rewards_record, records);

        // Inflated without a parent, so the layout's root layout params are not resolved against a
        // container.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_records_record, null);
        emptyView.findViewById(R.id.check_in).setOnClickListener(this::onEmptyCheckInClick);
        rewardsAdapter.setEmptyView(emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(rewardsAdapter);

        // Loading starts only after the adapter is attached, so results delivered through
        // onOrdersLoaded have a list and adapter to fill.
        presenter.loadHistory();
    }

    @Override
    public IntegralHistoryPresenter createPresenter() {
        return new IntegralHistoryPresenter(this);
    }

    @Override
    public void onOrdersLoaded(ArrayList<ElementIntegralOrder> model) {
        // Clearing first means each load replaces earlier rows instead of appending to them; an
        // empty model leaves the list empty.
        records.clear();
        records.addAll(model);
        rewardsAdapter.notifyDataSetChanged();
    }

    private void onEmptyCheckInClick(View view){
        finish();
    }
}
