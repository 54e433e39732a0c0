/*
 * Lists the states passed in the "STATES" intent extra and returns the user's pick to the caller
 * under "RES_STATE" with result code 222. A state with no cities is returned by name at once.
 * Otherwise the city picker opens with request code 223, and its answer with code 333 turns the
 * result into "state-city". onCreate must read the extras before initViews builds the adapter on
 * mData and initData fills it.
 */
package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.pojoproxy.State;
import com.pelmerex.frienduikit.databinding.ActivityAddressSettingsPBinding;

import java.util.ArrayList;

@Route(path = FriendRouterCons.AddressSettingsProvinceActivity, group = FriendRouterCons.GROUP_FRIEND)
public class AddressSettingsProvinceActivity extends BaseActivity {


    private ActivityAddressSettingsPBinding binding;
    private AddressSettingsAdapterP adapter;
    /**
     * This is the list the adapter holds, so initData adds to this same instance instead of
     * replacing it.
     */
    ArrayList<State> mData = new ArrayList<>();
    private ArrayList<State> states;
    /**
     * Set from the last tapped row so that onActivityResult can put the state name in front of the
     * returned city.
     */
    private State choseState;

    @Override
    @SingleClick
    public void onClick(View view) {
        // Only the back button is registered with setOnClickListener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressSettingsPBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initViews();
        initData();
    }

    private void initData() {
        // getParcelableArrayListExtra gives null when the extra is absent, and then the list stays
        // empty.
        if (null != states) {
            mData.addAll(states);
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
        binding.rvAddressChoseP.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressSettingsAdapterP(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemDataClick(position);
            }
        });
        binding.rvAddressChoseP.setAdapter(adapter);
    }

    // A city was picked: return "state-city" to the caller
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code combined with its success code is handled; for
        // example, state "A" and city "B" produce "A-B".
        if (requestCode == 223 && resultCode == 333) {
            String cityName = data.getStringExtra("RES_CITY");
            Intent intent = new Intent();
            intent.putExtra("RES_STATE", choseState.Name + "-" + cityName);
            setResult(222, intent);
            finish();
        }
    }

    private void onItemDataClick(int position) {
        choseState = mData.get(position);
        // citys must not be null here; a state with an empty city list skips the city picker.
        if (choseState.citys.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("RES_STATE", choseState.Name);
            setResult(222, intent);
            finish();
        } else {
            // The chosen state's cities are passed on, and the answer comes back in
            // onActivityResult under request code 223.
            FriendRouterCons.startAddressSettingsCityActivityForResult(this, choseState.citys, 223);
        }
    }

    private void getIncomingData() {
        states = getIntent().getParcelableArrayListExtra("STATES");
        Log.d(TAG, "getIncomingData: " + states);
    }
}
