/*
 * Screen for entering a delivery address: a new one, or an existing one prefilled from intent
 * extras for editing. It submits the address through AddressPresenter. initListeners sets up the
 * title bar and wires a SelectAddressDialog whose confirm callback stores the picked region in
 * pickedAddress. When a non-empty "sprovince" extra is present, it copies the extras into
 * originalAddress and sets editing. The region picker opens only after showProvinces has cached a
 * successful province list. Saving checks the three text fields, then calls addAddress with the
 * original id when editing, or updateAddress for a new entry; showAddressDefault reports the
 * outcome and closes on success.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.AddressBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MyUserAddressBean;
import com.bj.healthlive.presenter.AddressPresenter;
import com.bj.healthlive.presenter.view.AddressView;
import com.bj.healthlive.widget.SelectAddressDialog;

import javax.inject.Inject;

public class MyUserNewAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @Inject
    Activity activity;
    @Inject
    AddressPresenter presenter;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_consignee)
    EditText mEtConsignee;
    @BindView(R.id.et_tel)
    EditText mEttel;
    @BindView(R.id.et_xiangxi)
    EditText mEtxiangxi;
    @BindView(R.id.tv_city)
    TextView mTvcity;

    /**
     * One picker dialog serves every open: its listener is set once in initListeners, and it is
     * handed the cached province list each time it is shown.
     */
    final SelectAddressDialog provincePicker = new SelectAddressDialog();
    /**
     * Province list from the last successful showProvinces; it stays null until then, and while
     * null the picker cannot be opened.
     */
    private MyProvinceBean province;
    /**
     * Region chosen in the picker during this visit; its sprovince stays null until onConfirm
     * runs, and the save branch reads that to tell whether a region was picked.
     */
    private AddressBean pickedAddress = new AddressBean();
    /**
     * Address rebuilt from intent extras when editing; it supplies the id and the fallback region
     * names.
     */
    private AddressBean originalAddress = new AddressBean();
    /**
     * Set to true only when a non-null, non-empty "sprovince" extra was received.
     */
    private boolean editing = false;
    private String userId;

    @Override
    protected void initViews() {
        // Fills the injected activity and presenter fields, which initListeners uses.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_address_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(activity.getResources().getString(R.string.user_address_title));
        // The result arrives in showUserAddresses, which only shows an error message.
        presenter.loadUserAddresses();
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setTextColor(activity.getResources().getColor(R.color.light_green));

        provincePicker.setAddressListener(new SelectAddressDialog.AddressSelectListener() {
            @Override
            public void onConfirm(int provinceIndex,int cityIndex,int regionIndex,String sprovince, String scity, String sregion) {
                pickedAddress.setProvince(provinceIndex);
                pickedAddress.setSprovince(sprovince);
                pickedAddress.setCity(cityIndex);
                pickedAddress.setRegion(regionIndex);
                pickedAddress.setScity(scity);
                if (scity.equals(sregion)) {
                    pickedAddress.setSregion(sregion);
                    // Shows the three names separated by spaces.
                    mTvcity.setText(sprovince+" "+scity+" "+sregion);
                } else {
                    pickedAddress.setSregion(sregion);
                    mTvcity.setText(sprovince+" "+scity+" "+sregion);
                }
                provincePicker.dismiss();
            }
            @Override
            public void onCancel(int position) {
                provincePicker.dismiss();
            }
        });

        userId = getIntent().getStringExtra("userid");
        // Only this extra decides the mode; the other extras below are read without checks.
        if (getIntent().getStringExtra("sprovince") != null && !getIntent().getStringExtra("sprovince").equals("")) {        //跳进来的是编辑页面
            editing = true;
            originalAddress.setSprovince(getIntent().getStringExtra("sprovince"));
            originalAddress.setScity(getIntent().getStringExtra("scity"));
            originalAddress.setSregion(getIntent().getStringExtra("sregion"));
            originalAddress.setId(getIntent().getStringExtra("id"));
            originalAddress.setConsignee(getIntent().getStringExtra("consignee"));
            originalAddress.setTel(getIntent().getStringExtra("tel"));
            originalAddress.setDetailaddress(getIntent().getStringExtra("detailaddress"));
            mEtConsignee.setText(originalAddress.getConsignee());
            mEttel.setText(originalAddress.getTel());
            mEtxiangxi.setText(originalAddress.getDetailaddress());
            // Joins the three names with no separator, unlike the space-separated text that
            // onConfirm shows.
            StringBuffer buffer = new StringBuffer()
                    .append(originalAddress.getSprovince())
                    .append(originalAddress.getScity())
                    .append(originalAddress.getSregion());
            mTvcity.setText(buffer.toString());

            // Presets the picker's selection to the stored names, so it opens on the current
            // region.
            provincePicker.setSelectedAddress(originalAddress.getSprovince(),originalAddress.getScity(),originalAddress.getSregion());
        }

        presenter.createActivityModule();

        mEtConsignee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // The toast only warns and does not cut the text; it fires on every change while
               // the text is over 20 characters, so typing a 21st and then a 22nd character shows
               // it twice.
               if (s.length()>20){
                   Toast.makeText(activity,"收件人名称最多不超过20字",Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEttel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Same warning-only check for the phone field, triggered at 12 or more characters.
               if (s.length()>11){
                   Toast.makeText(activity,"手机号码最多11位",Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showUserAddresses(MyUserAddressBean data) {
        // Only failures are surfaced; a successful list is not used on this screen.
        if (!data.isSuccess()) {
            Toast.makeText(activity,data.getErrorMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProvinces(MyProvinceBean data) {
        // A failed response leaves province unchanged, so the picker stays blocked if no list has
        // arrived yet.
        if (data.isSuccess()) {
            this.province = data;
        }
    }

    @Override
    public void showAddressDeleted(DefaultBean data) {

    }

    @Override
    public void showAddressDefault(DefaultBean data) {
        // On success it reports RESULT_OK to the calling screen and closes; on failure the screen
        // stays open and shows the server message.
        if(data.isSuccess()){
            Toast.makeText(activity,"保存地址成功",Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(activity,data.getErrorMessage(),Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick({R.id.rl_head_back, R.id.rl_select_address, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:     //返回键
            // Back also reports RESULT_OK, so the caller gets the same result whether or not
            // anything was saved.
            setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_select_address:    //选择地址
                // Opening is refused until showProvinces has stored a list; the click then only
                // shows a wait message.
                if (province == null) {
                    Toast.makeText(activity,"请等待地址初始化",Toast.LENGTH_SHORT).show();
                    break;
                }
                Bundle bundle = new Bundle();
                // The cached list goes to the dialog as a Parcelable argument before each show.
                bundle.putParcelable("province", province);
                provincePicker.setArguments(bundle);
                provincePicker.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_right_title:       //添加联系人或者保存修改项
                // Checks run in the order consignee, phone, detail address; the first empty field
                // shows its message and stops the save.
                if (mEtConsignee.getText().toString()==null || mEtConsignee.getText().toString().equals("")){
                    Toast.makeText(activity,"请输入收货人姓名",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mEttel.getText().toString()==null || mEttel.getText().toString().equals("")){
                    Toast.makeText(activity,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mEtxiangxi.getText().toString()==null || mEtxiangxi.getText().toString().equals("")){
                    Toast.makeText(activity,"请输入详细地址",Toast.LENGTH_SHORT).show();
                    break;
                }
                // Editing path: it submits through addAddress with the original id, and the picked
                // names replace the original ones only when onConfirm has set sprovince.
                if (editing) {
                    if (pickedAddress.getSprovince() == null || pickedAddress.equals("")) {
                        // Detail address, consignee and phone always come from the text fields,
                        // and an empty string is passed as the sixth argument.
                        presenter.addAddress(originalAddress.getId(), originalAddress.getSprovince(),originalAddress.getScity(), originalAddress.getSregion(), mEtxiangxi.getText().toString(), "", mEtConsignee.getText().toString(), mEttel.getText().toString());
                    } else {
                        presenter.addAddress(originalAddress.getId(), pickedAddress.getSprovince(),pickedAddress.getScity(),pickedAddress.getSregion(),mEtxiangxi.getText().toString(), "", mEtConsignee.getText().toString(), mEttel.getText().toString());
                    }
                } else {
                    // New-address path: a picked region is required; without one the user is asked
                    // to choose a region and nothing is sent.
                    if (pickedAddress.getSprovince() != null && !pickedAddress.getSprovince().equals("")) {
                        presenter.updateAddress(pickedAddress.getSprovince(),pickedAddress.getScity(), pickedAddress.getSregion(),mEtxiangxi.getText().toString(), "", mEtConsignee.getText().toString(), mEttel.getText().toString());
                    } else {
                        Toast.makeText(activity,"请选择所在地区",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
