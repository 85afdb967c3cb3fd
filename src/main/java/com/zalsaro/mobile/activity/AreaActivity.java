/*
 * Lets the user pick a phone area from a list fetched from the server and returns the choice to
 * the calling activity. initWidgets builds the adapter over the shared areaList, and initData
 * starts PhoneAreaTask, whose result is appended to areaList and pushed to the adapter. A tap
 * stores the area code through UserInfoUtils and finishes with RESULT_OK. initListeners needs the
 * adapter to have been built by initWidgets already.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.area.AreaAdapter2;

import constants.IntentExtras;

import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.elements.ElementAreaInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

import java.util.ArrayList;

public class AreaActivity extends AutoBaseActivity {

    public AreaAdapter2 adapter;
    public RecyclerView recyclerView;
    public final ArrayList<ElementAreaInfo> areaList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_area_layout;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListeners() {
        adapter.setOnMyItemClickListener(new AreaAdapter2.OnAreaClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<ElementAreaInfo> areas) {
                ElementAreaInfo info = areas.get(position);
                // The returned name joins the area name and code with one space, so an area "Foo"
                // with code "86" is sent back as "Foo 86".
                String name = info.areaName + " " + info.phoneAreaCode;
                UserInfoUtils.setAreaNum(info.phoneAreaCode);
                Intent intent = new Intent();
                intent.putExtra(IntentExtras.AREA_NAME, name);
                intent.putExtra(IntentExtras.AREA_CODE, info.phoneAreaCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        new PhoneAreaTask().execute();
    }

    @Override
    public void initWidgets() {
        recyclerView = findViewById(R.id.rv_area);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AreaAdapter2(areaList, this);
        recyclerView.setAdapter(adapter);
    }

    public class PhoneAreaTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaBase apiFetchPass = new APIXMediaBase();
            return apiFetchPass.queryPhoneAreaList();
        }

        @Override
        public void onPostExecute(ReturnDefaultElement element) {
            // A null response or a missing list leaves areaList empty and the adapter untouched.
            if(element != null && element.phoneAreaCodeList != null){
                // Items are appended, not replaced, so each run of the task adds the full list
                // again.
                areaList.addAll(element.phoneAreaCodeList);
                adapter.setAreas(areaList);
                super.onPostExecute(element);
            }
        }
    }
}
