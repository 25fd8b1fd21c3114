/*
 * A stand-in for the wheel picker library (com.github.gzuliyujiang.wheelpicker), which no registry
 * serves. It keeps only the members the app calls: the province / city / district data come from
 * the small file assets/wheelpicker_address.json, and the choice is a plain Android single-choice
 * list of full paths ("省 市 区") instead of wheels; tapping a path closes the dialog and calls the
 * listener with that path's three entities.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddressPicker {

    /**
     * The data file, an array of {"name", "city": [{"name", "area": [{"name"}]}]}.
     */
    private static final String DATA_FILE = "wheelpicker_address.json";

    private final Activity activity;
    /**
     * Only mode 0 (province, city, district) is provided, the one the app sets.
     */
    private int addressMode = 0;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    /**
     * Names of the path shown as chosen when the dialog opens.
     */
    public void setDefaultValue(String province, String city, String county) {
        this.defaultProvince = province;
        this.defaultCity = city;
        this.defaultCounty = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public void show() {
        List<ProvinceEntity> provinces = load();
        List<CountyEntity> paths = new ArrayList<>();
        List<CharSequence> labels = new ArrayList<>();
        int checked = -1;
        for (ProvinceEntity province : provinces) {
            for (CityEntity city : province.cityList) {
                for (CountyEntity county : city.countyList) {
                    county.city = city;
                    city.province = province;
                    if (checked < 0 && Objects.equals(province.name, defaultProvince)
                            && Objects.equals(city.name, defaultCity) && Objects.equals(county.name, defaultCounty)) {
                        checked = paths.size();
                    }
                    paths.add(county);
                    labels.add(province.name + " " + city.name + " " + county.name);
                }
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, (dialog, which) -> {
                    dialog.dismiss();
                    CountyEntity county = paths.get(which);
                    if (onAddressPickedListener != null) {
                        onAddressPickedListener.onAddressPicked(county.city.province, county.city, county);
                    }
                })
                .show();
    }

    private List<ProvinceEntity> load() {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            List<ProvinceEntity> provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {
            }.getType());
            return provinces == null ? new ArrayList<>() : provinces;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public interface OnAddressPickedListener {
        void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
    }

    public static class ProvinceEntity {
        private String name;
        @SerializedName("city")
        private List<CityEntity> cityList = new ArrayList<>();

        public String getName() {
            return name;
        }
    }

    public static class CityEntity {
        private String name;
        @SerializedName("area")
        private List<CountyEntity> countyList = new ArrayList<>();
        private transient ProvinceEntity province;

        public String getName() {
            return name;
        }
    }

    public static class CountyEntity {
        private String name;
        private transient CityEntity city;

        public String getName() {
            return name;
        }
    }
}
