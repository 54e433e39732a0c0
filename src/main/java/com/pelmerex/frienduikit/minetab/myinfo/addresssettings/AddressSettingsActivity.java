/*
 * Screen for choosing the user's region. onCreate builds the list once: every ISO country except
 * CN, TW, HK and MO, named in Chinese and sorted, with a China entry placed first. China's
 * provinces and cities come from R.raw.region_cn. The header shows the current address once
 * reqSelfDetail answers. An entry without provinces is saved by name through reqModifyAddress; one
 * with provinces opens the province screen for result, and its RES_STATE answer is saved the same
 * way. handleModifyAddress closes the screen after a save.
 */
package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.pojoproxy.City;
import com.elnovio.baselib.pojoproxy.Country;
import com.elnovio.baselib.pojoproxy.State;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityAddressSettingsBinding;
import com.pelmerex.frienduikit.databinding.HeaderAddrSetBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 地区设置：头部显示当前地区；中国（省、市见 R.raw.region_cn）在前，其余国家和地区按名称。
 * 选中没有省份的国家即保存；中国进入省份页，省份页返回"省-市"(结果码 222) 后保存。
 */
@Route(path = FriendRouterCons.AddressSettingsActivity, group = FriendRouterCons.GROUP_FRIEND)
public class AddressSettingsActivity extends BaseActivity implements AddressSettingsContract.View {

    public static final String TAG = AddressSettingsActivity.class.getSimpleName();
    /**
     * Request code for the province screen; its answer is accepted only together with result code
     * 222.
     */
    private static final int REQ_STATE = 221;

    private ActivityAddressSettingsBinding binding;
    private HeaderAddrSetBinding headerBinding;
    private AddressSettingsContract.Presenter presenter;
    /**
     * Shared by reference with the adapter, which is why loading fills this list and then calls
     * notifyDataSetChanged.
     */
    private final List<Country> mData = new ArrayList<>();
    private AddressSettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AddressSettingsPresenter(this);
        initViews();
        // initViews has to run first, since it creates the adapter notified here.
        mData.addAll(loadCountries());
        adapter.notifyDataSetChanged();
        presenter.reqSelfDetail();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
        binding.rvAddressChose.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressSettingsAdapter(mData);
        headerBinding = HeaderAddrSetBinding.inflate(getLayoutInflater());
        // The header holds the current address set in handleSelfDetail.
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Country country = mData.get(position);
                // Of the entries built in loadCountries only China gets States, so every other
                // country is saved by name at once.
                if (country.States.isEmpty()) {
                    presenter.reqModifyAddress(country.Name);
                } else {
                    FriendRouterCons.startAddressSettingsProvinceActivityForResult(AddressSettingsActivity.this, country.States, REQ_STATE);
                }
            }
        });
        binding.rvAddressChose.setAdapter(adapter);
    }

    private List<Country> loadCountries() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // CN is skipped because it is added separately at the top with provinces; TW, HK and
            // MO are left out of the list.
            if ("CN".equals(code) || "TW".equals(code) || "HK".equals(code) || "MO".equals(code)) {
                continue;
            }
            Country country = new Country();
            country.Code = code;
            // A locale with empty language and this region code gives the country name as
            // displayed for Locale.CHINA.
            country.Name = new Locale("", code).getDisplayCountry(Locale.CHINA);
            countries.add(country);
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country lhs, Country rhs) {
                // String.compareTo orders by UTF-16 code units, not by pinyin.
                return lhs.Name.compareTo(rhs.Name);
            }
        });
        Country china = new Country();
        china.Code = "CN";
        china.Name = "中国";
        china.States = readStates();
        // Inserted after sorting so China stays first whatever its name.
        countries.add(0, china);
        return countries;
    }

    /** 每行一个省份："省:市,市,…"，没有冒号的省份不再分市 */
    private ArrayList<State> readStates() {
        ArrayList<State> states = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.region_cn), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // For a first line "A:B,C" the state gets code "1" and name "A", and its cities
                // get codes "1-1" and "1-2" with names "B" and "C".
                String[] parts = line.trim().split(":");
                State state = new State();
                // Codes count non-blank lines from 1, so inserting a line renumbers every later
                // province.
                state.Code = String.valueOf(states.size() + 1);
                state.Name = parts[0];
                if (parts.length > 1) {
                    for (String name : parts[1].split(",")) {
                        City city = new City();
                        city.Code = state.Code + "-" + (state.citys.size() + 1);
                        city.Name = name;
                        state.citys.add(city);
                    }
                }
                states.add(state);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return states;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the province screen, saves nothing.
        if (requestCode == REQ_STATE && resultCode == 222) {
            presenter.reqModifyAddress(data.getStringExtra("RES_STATE"));
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only ivBack is registered, so any click here means back.
        finish();
    }

    @Override
    public void handleModifyAddress() {
        finish();
    }

    @Override
    public void handleSelfDetail(IUserBasicBean userBasicBean) {
        // Without a user or extra bean the header keeps the text it already has.
        if (userBasicBean != null && userBasicBean.getUserExtraBean() != null) {
            headerBinding.tvLocationAddr.setText(userBasicBean.getUserExtraBean().getAddress());
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AddressSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
