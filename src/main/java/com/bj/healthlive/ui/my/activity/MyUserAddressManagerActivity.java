/*
 * Address list screen that loads the user's addresses through the injected AddressPresenter, shows
 * them in a RecyclerView and handles set-default, edit, delete and add actions. Presenter results
 * come back through the AddressView callbacks: showUserAddresses fills the adapter,
 * showAddressDefault reports by toast, and showAddressDeleted removes the entry and hides the
 * loading overlay. Deleting goes through a confirmation dialog, and the selectedAddressId field
 * links the tapped row to the presenter call and to its later removal from the adapter. Returning
 * from another screen with request code 0 or 1 and RESULT_OK reloads the whole list.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.bj.healthlive.ui.my.adapter.UserAddressAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.CustomAlertDialog;

import java.util.List;

import javax.inject.Inject;

public class MyUserAddressManagerActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.RecyclerView_address)
    RecyclerView mAddressRecyclerView;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLlloadinglayout;
    @Inject
    AddressPresenter addressPresenter;
    @Inject
    Activity activity;
    private UserAddressAdapter addressAdapter;
    /**
     * Taken from the "userid" intent extra and passed only to the new-address screen.
     */
    private String userId;
    /**
     * Set when delete is tapped, then read both on confirm and when the delete result arrives, so
     * a second delete tap before the first result replaces it.
     */
    private String selectedAddressId;
    /**
     * Created on the first delete prompt and reused by every later one.
     */
    private CustomAlertDialog confirmDialog;

    @Override
    public void showMessage(String msg) {
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_user_address_manager_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(activity.getResources().getString(R.string.user_address_title));

        // The list arrives in showUserAddresses, which passes it to the adapter created below.
        addressPresenter.loadUserAddresses();
        userId = getIntent().getStringExtra("userid");
        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new UserAddressAdapter(activity);
        mAddressRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnAddressClickListener(new UserAddressAdapter.OnAddressActionListener() {
            @Override
            public void onSetDefault(View view, int position) {
                // The position indexes the adapter's current list.
                String addressId = addressAdapter.getAddress(position).getId();
                addressPresenter.setDefaultAddress(addressId);
                // The row is marked default at once; showAddressDefault only reports the outcome
                // by toast and does not change the list.
                addressAdapter.setDefault(position, true);
            }

            @Override
            public void onEdit(View view, int position) {
                // Copies the row into an AddressBean for the edit screen, mapping phone to tel and
                // provinces, city and county to sprovince, scity and sregion.
                MyUserAddressBean.ResultObjectBean resultObject = addressAdapter.getAddress(position);
                AddressBean addressBean = new AddressBean();

                addressBean.setId(resultObject.getId());
                addressBean.setTel(resultObject.getPhone());
                addressBean.setSprovince(resultObject.getProvinces());
                addressBean.setScity(resultObject.getCity());
                addressBean.setSregion(resultObject.getCounty());
                addressBean.setDetailaddress(resultObject.getDetailedAddress());
                addressBean.setConsignee(resultObject.getConsignee());

                ActivityNavigator.openMyUserNewAddressForEdit(activity, addressBean);

            }

            @Override
            public void onDelete(View view, int position) {
                // Kept in the field as well as passed on, because the dialog's confirm handler and
                // showAddressDeleted read it later.
                selectedAddressId = addressAdapter.getAddress(position).getId();
                showDeleteDialog(selectedAddressId);
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }

    /**
     * The dialog's content is rebuilt on each call. Confirm asks the presenter to delete the
     * address held in selectedAddressId and shows the loading overlay, and cancel only dismisses
     * the dialog.
     */
    public void showDeleteDialog(String id) {
        if (confirmDialog == null) {
            confirmDialog = new CustomAlertDialog(this);
        }
        confirmDialog.build()
                .setTitle(activity.getResources().getString(R.string.login_quit_warning1))
                .setCancelable(false)
                .setMessage("确定删除地址?")
                .setPositiveButton(activity.getResources().getString(R.string.live_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a selected id the confirm press neither calls the
                                // presenter nor shows the overlay.
                                if (selectedAddressId != null) {
                                    addressPresenter.deleteAddress(selectedAddressId);
                                    // The loading layout is hidden again in both branches
                                    // of showAddressDeleted.
                                    mLlloadinglayout.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                .setNegativeButton(activity.getResources().getString(R.string.live_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                        }).show();
    }

    @OnClick({R.id.rl_head_back, R.id.rl_new_address})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_new_address:

                // Opens the add screen with the user id from the intent.
                ActivityNavigator.openMyUserNewAddress(activity, userId);

                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 and 1 with RESULT_OK trigger a full reload from the presenter;
        // other results are ignored.
        if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK) {
            addressPresenter.loadUserAddresses();
        }
    }

    @Override
    public void showUserAddresses(MyUserAddressBean model) {
        // On failure the current list stays as it is and the server's error message is shown.
        if (model.isSuccess()) {
            List<MyUserAddressBean.ResultObjectBean> resultObject = model.getResultObject();
            addressAdapter.setAddresses(resultObject);
        } else {
            Toast.makeText(activity, model.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProvinces(MyProvinceBean model) {

    }

    @Override
    public void showAddressDefault(DefaultBean model) {
        // Toasts are shown only while the injected activity reference is set.
        if (activity != null) {
            if (model.isSuccess()) {
                Toast.makeText(activity, "保存地址成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "保存地址失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showAddressDeleted(DefaultBean model) {
        if (model.isSuccess()) {
            Toast.makeText(activity, "删除地址成功", Toast.LENGTH_SHORT).show();
            // Removes the entry whose id was stored when delete was tapped, not an entry chosen by
            // position.
            addressAdapter.removeAddress(selectedAddressId);
            mLlloadinglayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity, "删除地址失败,error:" + model.getErrorMessage(), Toast.LENGTH_SHORT).show();
            mLlloadinglayout.setVisibility(View.GONE);
        }
    }
}
