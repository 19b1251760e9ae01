/*
 * Bottom dialog with up to three linked scroll pickers for choosing a province, city and district
 * from a MyProvinceBean read from the dialog arguments under the key "province". initViews wires
 * the buttons and calls initPickerData, which fills the name lists, picks starting positions from
 * the preset names and installs selection listeners. Each province change rebuilds the city and
 * district lists, and each city change rebuilds the district list. The three position fields are
 * shared by the listeners and onClick, where Confirm wraps them into range and hands indexes and
 * names to the AddressSelectListener.
 */
package com.bj.healthlive.widget;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.forward.androids.views.ScrollPickerView;
import cn.forward.androids.views.StringScrollPicker;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView confirmButton, cancelButton;
    private StringScrollPicker provincePicker, cityPicker, regionPicker;
    /**
     * Name lists handed to the pickers through setData; they are cleared and refilled in place
     * whenever the data changes.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<String> regionNames = new ArrayList<>();
    /**
     * Index chosen in each picker; listeners may store values at or past the list size, so they
     * are reduced with modulo before being used as list indexes.
     */
    private int provincePosition = 0, cityPosition = 0, regionPosition = 0;
    private AddressSelectListener addressListener;
    private MyProvinceBean provinceBean;
    //默认的所选地区
    private String selectedProvince = "", selectedCity = "", selectedRegion = "";

    public enum AddressLevel {
        PROVINCE,
        PROVINCE_CITY,
        PROVINCE_CITY_REGION
    }

    /**
     * Read in initViews, initPickerData and onClick, so setLevel only takes effect if called
     * before the views are built; the district list is loaded at setup and its listener installed
     * only for PROVINCE_CITY_REGION.
     */
    private AddressLevel level = AddressLevel.PROVINCE_CITY_REGION;

    @Override
    public int getLayoutId() {
        return R.layout.item_select_address_layout;
    }

    @Override
    public void initViews(View v) {
        confirmButton = v.findViewById(R.id.tv_confirm);
        cancelButton = v.findViewById(R.id.tv_cancel);
        provincePicker = v.findViewById(R.id.strsp_view_province);
        cityPicker = v.findViewById(R.id.strsp_view_city);
        regionPicker = v.findViewById(R.id.strsp_view_region);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Data is loaded before the level check, so the city picker is still filled and wired even
        // when PROVINCE hides it.
        initPickerData();
        if (level == AddressLevel.PROVINCE_CITY) {
            regionPicker.setVisibility(View.GONE);
        } else if (level == AddressLevel.PROVINCE) {
            regionPicker.setVisibility(View.GONE);
            cityPicker.setVisibility(View.GONE);
        }
    }

    /**
     * 设置默认的所选地区
     *
     * @param province
     * @param city
     * @param region
     */
    public void setSelectedAddress(String province, String city, String region) {
        // Stored only; initPickerData matches these names exactly against the bean's names, so
        // call this before the views are built, and a name with no match leaves that level at
        // index 0.
        selectedProvince = province;
        selectedCity = city;
        selectedRegion = region;
    }

    /**
     * 设置地区级联的个数,默认三级
     *
     * @param level
     */
    public void setLevel(AddressLevel level) {
        this.level = level;
    }

    public AddressLevel getLevel() {
        return this.level;
    }

    public void setProvinceData(MyProvinceBean provinceBean) {
    }

    private void initPickerData() {
        // If the bean is null, its list is null or empty, or its first entry is null, no picker
        // gets data or a listener.
        provinceBean = (MyProvinceBean) getArguments().getParcelable("province");
        if (null != provinceBean && null != provinceBean.getResultObject()
                && !provinceBean.getResultObject().isEmpty()
                && null != provinceBean.getResultObject().get(0))
        //加载省数据
        {
            // The dialog is shown again on the same screen, so each show starts from fresh lists.
            provinceNames.clear();
            cityNames.clear();
            regionNames.clear();
            provincePosition = cityPosition = regionPosition = 0;
            int i = 0;
            // Names are collected in list order; with duplicate names the last match sets
            // provincePosition, and an empty selectedProvince skips matching so the first province
            // stays selected.
            for (MyProvinceBean.ResultObjectBean resultObjectBean : provinceBean.getResultObject()) {
                provinceNames.add(resultObjectBean.getPname());
                if (!TextUtils.isEmpty(resultObjectBean.getPname())
                        && !TextUtils.isEmpty(selectedProvince)) {
                    if (resultObjectBean.getPname().equals(selectedProvince)) {
                        provincePosition = i;
                    }
                }
                i++;
            }
            //加载市数据
            int cityIndex = 0;
            // Cities come from the province found above, so a preset city is only found if it
            // belongs to the preset province; as with provinces, the last matching name wins.
            for (MyProvinceBean.ResultObjectBean.CityListBean cityListBean :
                    provinceBean.getResultObject().get(provincePosition).getCityList()) {
                cityNames.add(cityListBean.getCname());
                if (selectedCity.equals(cityListBean.getCname())) {
                    cityPosition = cityIndex;
                }
                cityIndex++;
            }
            // Districts are loaded for the preset city only in three-level mode; otherwise
            // regionNames stays empty at setup.
            if (level == AddressLevel.PROVINCE_CITY_REGION) {
                //加载区数据
                int regionIndex = 0;
                for (MyProvinceBean.ResultObjectBean.CityListBean.DisListBean disListBean :
                        provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getDisList()) {
                    regionNames.add(disListBean.getDname());
                    if (selectedRegion.equals(disListBean.getDname())) {
                        regionPosition = regionIndex;
                    }
                    regionIndex++;
                }
            }
            provincePicker.setData(provinceNames);
            provincePicker.setSelectedPosition(provincePosition);
            provincePicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView view, int position) {
                    // Confirm stays unclickable while the city and district lists are rebuilt and
                    // becomes clickable again once both pickers hold the new province's data.
                    confirmButton.setClickable(false);
                    // The reported position is wrapped by the province count and the wrapped value
                    // is stored, e.g. 36 with 34 provinces becomes 2.
                    position = position % provinceBean.getResultObject().size();
                    LogUtils.d("mStrspviewprovince onSelected==" + position);
                    provincePosition = position;
                    cityNames.clear();
                    for (MyProvinceBean.ResultObjectBean.CityListBean cityListBean : provinceBean.getResultObject().get(position).getCityList()
                    ) {
                        cityNames.add(cityListBean.getCname());
                        LogUtils.d("city=" + cityListBean.getCname());
                    }
                    cityPicker.setData(cityNames);
                    // A province change always resets the city to the first one and loads that
                    // city's districts, in every level mode.
                    cityPicker.setSelectedPosition(0);
                    cityPosition = 0;
                    regionNames.clear();
                    for (MyProvinceBean.ResultObjectBean.CityListBean.DisListBean disListBean :
                            provinceBean.getResultObject().get(position).getCityList().get(0).getDisList()) {
                        regionNames.add(disListBean.getDname());
                        LogUtils.d("region=" + disListBean.getDname());
                    }
                    regionPicker.setData(regionNames);
                    regionPicker.setSelectedPosition(0);
                    regionPosition = 0;
                    confirmButton.setClickable(true);
                }
            });

            cityPicker.setData(cityNames);
            cityPicker.setSelectedPosition(cityPosition);
            cityPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView view, int position) {
                    confirmButton.setClickable(false);
                    Log.e("tag", "mStrspviewcity onSelected==" + position);
                    // The raw position is stored first; provincePosition and then cityPosition are
                    // wrapped only when they reach their list sizes, province first because the
                    // city count depends on it. E.g. position 12 in a province with 10 cities
                    // gives city 2.
                    cityPosition = position;
                    regionNames.clear();
                    //取模以后，得到大于等于0的数
                    if (provincePosition >= provinceBean.getResultObject().size()) {
                        provincePosition = provincePosition % provinceBean.getResultObject().size();
                    }
                    if (cityPosition >= provinceBean.getResultObject().get(provincePosition).getCityList().size()) {
                        cityPosition = cityPosition % provinceBean.getResultObject().get(provincePosition).getCityList().size();
                    }
                    for (MyProvinceBean.ResultObjectBean.CityListBean.DisListBean disListBean :
                            provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getDisList()) {
                        regionNames.add(disListBean.getDname());
                        Log.e("tag", "region=" + disListBean.getDname());
                    }
                    regionPicker.setData(regionNames);
                    // A city change always resets the district to the first one.
                    regionPicker.setSelectedPosition(0);
                    regionPosition = 0;
                    confirmButton.setClickable(true);
                }

            });

            if (level == AddressLevel.PROVINCE_CITY_REGION) {
                regionPicker.setData(regionNames);
                regionPicker.setSelectedPosition(regionPosition);
                regionPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(ScrollPickerView view, int position) {
                        Log.e("tag", "mStrspviewregion onSelected==" + position);
                        // Stored unwrapped; onClick reduces it by the chosen city's district
                        // count.
                        regionPosition = position;

                    }

                });
            }

        }
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel reports type 0; both buttons do nothing when no listener is set.
                if (null != addressListener) {
                    addressListener.onCancel(0);
                }
                break;
            case R.id.tv_confirm:
                if (null != addressListener) {
                    // Positions are wrapped in province, city, district order because each list
                    // size depends on the level above; a zero position needs no wrap. E.g. city 13
                    // in a province with 11 cities becomes 2.
                    if (provincePosition != 0) {
                        provincePosition = provincePosition % provinceBean.getResultObject().size();
                    }
                    if (cityPosition != 0) {
                        cityPosition = cityPosition % provinceBean.getResultObject().get(provincePosition).getCityList().size();
                    }
                    if (regionPosition != 0) {
                        regionPosition = regionPosition % provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getDisList().size();
                    }
                    LogUtils.d("mProvinceposition=" + provincePosition + ",mCityeposition" + cityPosition + ",mRegionposition=" + regionPosition);
                    if (level == AddressLevel.PROVINCE_CITY_REGION) {
                        // A city with no districts reports an empty district name while still
                        // passing regionPosition.
                        if (provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getDisList().size() > 0) {
                            addressListener.onConfirm(provincePosition, cityPosition, regionPosition
                                    , provinceBean.getResultObject().get(provincePosition).getPname()
                                    , provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getCname()
                                    , provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getDisList()
                                            .get(regionPosition).getDname());
                        } else {
                            addressListener.onConfirm(provincePosition, cityPosition, regionPosition
                                    , provinceBean.getResultObject().get(provincePosition).getPname()
                                    , provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getCname()
                                    , "");
                        }
                    } else {
                        // In one- and two-level modes the district index is -1 and its name empty;
                        // the city name is sent even in PROVINCE mode, taken from cityPosition.
                        addressListener.onConfirm(provincePosition, cityPosition, -1
                                , provinceBean.getResultObject().get(provincePosition).getPname()
                                , provinceBean.getResultObject().get(provincePosition).getCityList().get(cityPosition).getCname()
                                , "");
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setAddressListener(AddressSelectListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * Callback for the two buttons; onConfirm receives the wrapped indexes into the bean's lists
     * together with the matching names.
     */
    public interface AddressSelectListener {
        void onCancel(int cancelType);

        void onConfirm(int provincePosition, int cityPosition, int regionPosition, String provinceStr, String cityStr, String regionStr);
    }
}
