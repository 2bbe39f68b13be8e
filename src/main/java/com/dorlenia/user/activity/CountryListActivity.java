/*
 * Lists the countries read from the world.json asset and returns the chosen area to the caller
 * with result code 111 under the "data" extra. Tapping a country opens SelectCityActivity with
 * that country's index, and its OK result is forwarded back while also being posted on EventBus as
 * Holder code 39. The displayed list, cities, may be reordered to bring the current country to the
 * top. A second unmodified copy, allCities, therefore supplies the index sent onward.
 */
package com.dorlenia.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlenia.basebean.entity.AreaEntity;
import com.dorlenia.basebean.entity.CityEntity;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityCountrylistBinding;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import holder.Holder;

import resource.ResourceUtils;
import app.support.JsonUtils;
import app.adapter.CountryAdapter;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @Description  城市列表(国内/国外定位)
 */
@Route(path = "/user/CountryListActivity")
public class CountryListActivity extends BaseUIActivity<MyActivityCountrylistBinding>{

    public ArrayList<CityEntity> cities;
    /**
     * Default country, replaced by the "selectCountry" extra when present and by the picked
     * country once a result arrives.
     */
    public String selectedCountry = ResourceUtils.getString(R.string.china);
    public String province = "";//省份
    public String city = "";//城市
    public String district = "";//区县
    public CountryAdapter cityAdapter;
    /**
     * True while the list is not idle; country taps during a scroll or fling are ignored.
     */
    public boolean scrolling = false;
    public List<CityEntity> allCities;

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.positionName)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent();
                        // The current-location row returns the province, city and district fields
                        // both as the activity result and as EventBus code 39.
                        AreaEntity areaPositio = new AreaEntity(district, city, province);
                        intent.putExtra("data", areaPositio);
                        setResult(111, intent);
                        EventBus.getDefault().post(new Holder<>(39, areaPositio));
                        finish();
                    }
                });
        RxView.clicks(binding.positionNone)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CountryListActivity.this.finish();
                    }
                });
        binding.positionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                } else {
                    scrolling = true;
                }
            }

        });

        cityAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (scrolling) {
                    return;
                }
                if (cities != null && position<cities.size() && position>= 0){
                    int i = 0;
                    // Finds the country's index in allCities by name, since cities may have been
                    // swapped; the last match wins, and 0 is sent when nothing matches.
                    for (CityEntity cityEntity:allCities
                         ) {
                        if (TextUtils.equals(cityEntity.getCountryRegion().getName(), cities.get(position).getCountryRegion().getName())){
                            i = allCities.indexOf(cityEntity);
                        }
                    }
                    Intent intent = new Intent(activity, SelectCityActivity.class);
                    intent.putExtra("index_country", i);
                    startActivityForResult(intent, 1);
                }
            }
        });

        cityAdapter.setOnResultListener(new CountryAdapter.OnResultListener() {
            @Override
            public void onResult(AreaEntity areaEntity) {
                selectedCountry = areaEntity.getCountry();
                Intent intent = new Intent();
                intent.putExtra("data", areaEntity);
                setResult(111, intent);
                finish();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.select_region));
        Type type = (new TypeToken<List<CityEntity>>() {
        }).getType();
        // Both lists are parsed from the same asset separately, so swapping entries in cities
        // leaves allCities in file order.
        cities = new Gson().fromJson((JsonUtils.getAssetsJson(this, "world.json")), type);
        selectedCountry = getIntent().getStringExtra("selectCountry") == null?selectedCountry:getIntent().getStringExtra("selectCountry");
        Type types = (new TypeToken<List<CityEntity>>() {
        }).getType();
        allCities = new Gson().fromJson((JsonUtils.getAssetsJson(this, "world.json")), types);
        cityAdapter = new CountryAdapter(this, cities, 0);

        // The adapter starts limited and is switched to the full list after the one-second delay
        // below, together with the reordering.
        cityAdapter.setLimited(true);
        binding.positionRv.setAdapter(cityAdapter);
        binding.positionRv.setLayoutManager(new LinearLayoutManager(this));

        binding.positionRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                cityAdapter.setLimited(false);
                int distance = 0;
                //查找选中国家的位置
                for (CityEntity item : cities) {
                    // Example: if the selected country sits at index 5, it is swapped with index 0
                    // and the former first entry moves to 5; no match, or a match at 0, leaves the
                    // order unchanged.
                    if (selectedCountry.equals(item.getCountryRegion().getName())) {
                        distance = cities.indexOf(item);
                        break;
                    }
                }
                if (distance != 0) {
                    Collections.swap(cities, 0, distance);
                }

                cityAdapter.notifyDataSetChanged();

            }
        }, 1000);
    }


    @Override
    public MyActivityCountrylistBinding createContentBinding() {
        return MyActivityCountrylistBinding.inflate(getLayoutInflater());
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from the city picker, request code 1, is forwarded; its intent is
        // passed back as the result with code 111.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AreaEntity areaPosition =intent.getParcelableExtra("data");
            selectedCountry = areaPosition.getCountry();
            EventBus.getDefault().post(new Holder<>(39, areaPosition));
            setResult(111, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
