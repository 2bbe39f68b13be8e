/*
 * Drives a drill-down place picker inside one RecyclerView. The same list steps from countries
 * (level 0), to a country's states (level 1), to a state's cities (level 2), and ends by handing
 * an AreaEntity of country, state and city names to the result listener. The level and the chosen
 * country and state indexes are shared between getItemCount, which sizes the list for the current
 * level, and the click handlers set up in onBindViewHolder, which move the level forward. A
 * country with exactly one state skips the state step: level 1 then lists that state's cities
 * directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.entity.AreaEntity;
import com.dorlenia.basebean.entity.CityEntity;
import com.dorlenia.user.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public LayoutInflater inflater;
    public List<CityEntity> countries;
    //位置
    public int level = 0;
    /**
     * countryIndex and stateIndex select which country and which state levels 1 and 2 read, so
     * they must point into countries before level leaves 0; cityIndex is only recorded on a
     * level-2 click.
     */
    public int countryIndex = 0;
    public int stateIndex = 0;
    public int cityIndex = 0;

    //是否限制大小
    public boolean limited;
    /**
     * The level argument lets the host open the picker at a deeper step; countryIndex, and
     * stateIndex for level 2, must then be set before the first layout.
     */
    public CountryAdapter(Context context, List<CityEntity> countries,int level) {
        inflater = LayoutInflater.from(context);
        this.countries = countries;
        this.level = level;
    }

    @Override
    public int getItemCount() {
        // At level 0 the count is the country list size, or a fixed 80 when limited is set,
        // whatever the list holds; a null list gives 0 at every level.
        int size = countries == null ? 0 : limited ? 80 : countries.size();
        if(countries!=null && level !=0){
            if(level == 1){
                size = countries.get(countryIndex).getCountryRegion().getStates().size();
                // Example: a country with five states shows 5 rows at level 1, but a country with
                // a single state of 12 cities shows 12, matching the city rows onBindViewHolder
                // draws in that case.
                if(size == 1)
                    size = countries.get(countryIndex).getCountryRegion().getStates().get(0).getCitys().size();//如果只有一个state 那么直接将其城市作为展示数据
            }else if(level == 2){
                // Level 2 lists the cities of the state at stateIndex.
                size = countries.get(countryIndex).getCountryRegion().getStates().get(stateIndex).getCitys().size();
            }

        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // Each bind installs a fresh click listener that captures the bound position, and what a
        // click does depends on the level at bind time.
        switch (level){
            case 0://第一层
                CityEntity country = countries.get(position);
                holder.nameText.setText(country.getCountryRegion().getName());
                holder.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index and level are set before the empty-states check, so even a
                        // country without states leaves the adapter at level 1 pointing at it.
                        countryIndex = position;
                        level = 1;
                        // A country with no states is already a full answer: it is reported with
                        // empty state and city names, and no further level is shown.
                        if(country.getCountryRegion().getStates().isEmpty()){
                            if(resultListener!=null){//如果没有第二层，则显示完毕
                                AreaEntity entity = new AreaEntity(country.getCountryRegion().getName(),"","");
                                resultListener.onResult(entity);
                            }
                            return;
                        }
                        // This path does not call notifyDataSetChanged itself, so the item click
                        // listener's host has to refresh the list for level 1 to appear.
                        if(itemClickListener !=null){
                            itemClickListener.onItemClick(v,holder.getAdapterPosition());
                        }
                    }
                });
                break;
            case 1://第二层
                CityEntity entity = countries.get(countryIndex);
                // Single-state country: the rows are that state's cities, and a click finishes the
                // choice instead of moving to level 2.
                if(entity.getCountryRegion().getStates().size() == 1){
                    holder.nameText.setText(entity.getCountryRegion().getStates().get(0).getCitys().get(position).getName());
                    holder.nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CityEntity.CountryRegionBean countryRegion = countries.get(countryIndex).getCountryRegion();
                            CityEntity.CountryRegionBean.StateBean state = countryRegion.getStates().get(0);
                            CityEntity.CountryRegionBean.StateBean.CityB city = state.getCitys().get(position);
                            String country = countryRegion.getName();
                            String province = state.getName();
                            // A null state name becomes an empty string, so the province in the
                            // result is never null; the country and city names are passed as read.
                            province = province == null ? "" : province;
                            String provinceCity = city.getName();
                            AreaEntity areaEntity = new AreaEntity(country,province,provinceCity);
                            if(resultListener!=null){
                                resultListener.onResult(areaEntity);
                            }
                        }
                    });
                }else{
                    holder.nameText.setText(entity.getCountryRegion().getStates().get(position).getName());
                    holder.nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking a state moves to level 2 and refreshes the list here, unlike
                            // the level-0 click.
                            stateIndex = position;
                            level = 2;
                            notifyDataSetChanged();
                        }
                    });
                }
                break;
            case 2://第三层
                entity = countries.get(countryIndex);
                // Reads the state chosen on level 1 through stateIndex, so stateIndex must still
                // match the state that was clicked.
                holder.nameText.setText(entity.getCountryRegion().getStates().get(stateIndex).getCitys().get(position).getName());
                holder.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityIndex = position;
                        CityEntity.CountryRegionBean countryRegion = countries.get(countryIndex).getCountryRegion();
                        CityEntity.CountryRegionBean.StateBean state = countryRegion.getStates().get(stateIndex);
                        CityEntity.CountryRegionBean.StateBean.CityB city = state.getCitys().get(position);
                        String country = countryRegion.getName();
                        String province = state.getName();
                        province = province == null ? "" : province;
                        String provinceCity = city.getName();
                        // Builds the result the same way as the single-state case on level 1.
                        AreaEntity areaEntity = new AreaEntity(country,province,provinceCity);
                        if(resultListener!=null){
                            resultListener.onResult(areaEntity);
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every level uses the same row layout with one name text view.
        return new CountryViewHolder(inflater.inflate(R.layout.my_item_country, parent, false));
    }

    /**
     * Changes only the level-0 row count; the caller must refresh the list for the change to show.
     */
    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.list_country_name);
        }
    }

    public int getLevel() {
        return level;
    }

    /**
     * setLevel and setCountryIndex only store the value; nothing is redrawn until the host
     * notifies the adapter.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setCountryIndex(int countryIndex) {
        this.countryIndex = countryIndex;
    }

    public OnItemClickListener itemClickListener;

    /**
     * Called only from a level-0 click on a country that has states, with the holder's current
     * adapter position.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }

    public OnResultListener resultListener;

    /**
     * Receives the finished choice; if no listener is set, the finishing clicks have no outside
     * effect.
     */
    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnResultListener{
        void onResult(AreaEntity city);
    }
}
