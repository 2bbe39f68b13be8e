/*
 * Loads the region table once in the constructor and drives three NumberPickers that cascade: a
 * new province refills the cities, and a new city refills the districts, each reset to its first
 * entry. Each picker's value is an index into the list from the level above. The province, city
 * and district are therefore always read from provinces through those indexes. setRegion moves the
 * pickers to named entries, and the confirm text closes the dialog and reports the names through
 * RegionPickListener.
 */
package cn.talletia.bbs.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over the region table in assets/region.json
 * ([{"name":..,"city":[{"name":..,"area":[..]}]}]). The region given to setRegion is selected
 * first; "确定" reports the selection.
 */
public class RegionPickerDialog extends Dialog {

    public interface RegionPickListener {
        void onRegionPicked(String province, String city, String district);
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }

    private List<Province> provinces = new ArrayList<Province>();
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private RegionPickListener listener;

    public RegionPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8");
            // If the asset is missing or unreadable, provinces stays the empty list, each picker
            // shows one blank entry, and confirm reports nothing.
            provinces = new Gson().fromJson(reader,
                    new TypeToken<List<Province>>() {
                    }.getType());
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.END);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        ok.setPadding(padding, padding, padding, padding);
        root.addView(ok);
        LinearLayout pickers = new LinearLayout(context);
        provincePicker = addPicker(context, pickers);
        cityPicker = addPicker(context, pickers);
        districtPicker = addPicker(context, pickers);
        root.addView(pickers);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);

        // Changing the province resets the city and, through fillCities, the district to their
        // first entries.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(0);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener or an empty table, nothing is reported. A city without areas
                // reports an empty district.
                if (listener != null && !provinces.isEmpty()) {
                    Province province = provinces.get(provincePicker.getValue());
                    City city = province.city.get(cityPicker.getValue());
                    String district = city.area == null || city.area.isEmpty() ? "" : city.area.get(districtPicker.getValue());
                    listener.onRegionPicked(province.name, city.name, district);
                }
            }
        });
        fillProvinces(0);
    }

    private static NumberPicker addPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's text field from taking focus and opening
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A width of 0 with weight 1 gives the three pickers equal thirds of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, List<String> values, int selected) {
        // An empty list gets one blank entry so the picker always has a value. This adds to the
        // caller's list, which each fill method builds fresh.
        if (values.isEmpty()) {
            values.add("");
        }
        // Displayed values are cleared before the range changes, so the new range is never set
        // against the old array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        // The wanted index is clamped into range: asking for 5 in a list of 3 selects 2, and a
        // negative index selects 0.
        picker.setValue(Math.max(0, Math.min(selected, values.size() - 1)));
    }

    private void fillProvinces(int selected) {
        List<String> names = new ArrayList<String>();
        for (Province p : provinces) {
            names.add(p.name);
        }
        setValues(provincePicker, names, selected);
        fillCities(0);
    }

    private void fillCities(int selected) {
        List<String> names = new ArrayList<String>();
        if (!provinces.isEmpty()) {
            // The cities follow whichever province is selected now, so the province picker must be
            // set before this runs.
            for (City c : provinces.get(provincePicker.getValue()).city) {
                names.add(c.name);
            }
        }
        setValues(cityPicker, names, selected);
        fillDistricts(0);
    }

    private void fillDistricts(int selected) {
        List<String> names = new ArrayList<String>();
        if (!provinces.isEmpty()) {
            List<String> area = provinces.get(provincePicker.getValue()).city.get(cityPicker.getValue()).area;
            if (area != null) {
                // Areas are copied so that the blank entry setValues may add never changes the
                // table.
                names.addAll(area);
            }
        }
        setValues(districtPicker, names, selected);
    }

    /** Selects the named region where the table has it. */
    public void setRegion(String province, String city, String district) {
        for (int i = 0; i < provinces.size(); i++) {
            Province p = provinces.get(i);
            // A province missing from the table leaves every picker as it was.
            if (!p.name.equals(province)) {
                continue;
            }
            provincePicker.setValue(i);
            // Cities are refilled for the chosen province before the city index is set, because
            // the city picker still holds the range of the previous province.
            fillCities(0);
            for (int j = 0; j < p.city.size(); j++) {
                City c = p.city.get(j);
                if (c.name.equals(city)) {
                    cityPicker.setValue(j);
                    // A district that is not found gives indexOf -1, which becomes 0, so the first
                    // district is selected. A city that is not found keeps the first city from
                    // fillCities.
                    fillDistricts(c.area == null ? 0 : Math.max(0, c.area.indexOf(district)));
                }
            }
        }
    }

    public void setRegionPickListener(RegionPickListener listener) {
        this.listener = listener;
    }
}
