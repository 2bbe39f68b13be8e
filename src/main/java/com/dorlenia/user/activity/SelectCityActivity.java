package com.dorlenia.user.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlenia.basebean.entity.CityEntity;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivitySelectCityBinding;

import java.util.List;

import app.adapter.CountryAdapter;
import app.support.JsonUtils;
import resource.ResourceUtils;

/**
 * Second step of picking a region: the provinces of the country at "index_country" of world.json, then the cities
 * of the province tapped. The chosen area goes back to CountryListActivity as "data" with RESULT_OK.
 */
public class SelectCityActivity extends BaseUIActivity<MyActivitySelectCityBinding> {
    public CountryAdapter cityAdapter;

    @Override
    public MyActivitySelectCityBinding createContentBinding() {
        return MyActivitySelectCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.select_region));
        List<CityEntity> cities = new Gson().fromJson(JsonUtils.getAssetsJson(this, "world.json"),
                new TypeToken<List<CityEntity>>() {
                }.getType());
        cityAdapter = new CountryAdapter(this, cities, 1);
        cityAdapter.setCountryIndex(getIntent().getIntExtra("index_country", 0));
        binding.selectRv.setLayoutManager(new LinearLayoutManager(this));
        binding.selectRv.setAdapter(cityAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        cityAdapter.setOnResultListener(area -> {
            setResult(RESULT_OK, new Intent().putExtra("data", area));
            finish();
        });
    }

    /** From the cities of a province, back goes to the provinces. */
    @Override
    public void onBackPressed() {
        if (cityAdapter.getLevel() == 2) {
            cityAdapter.setLevel(1);
            cityAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }
}
