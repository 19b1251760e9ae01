/*
 * Shows the anchor help list. initListeners sets a fixed header title, asks the presenter for the
 * help entries and attaches an adapter to a vertical list. The presenter answers through
 * showAnchorHelp, which fills the adapter on success or shows a short notice otherwise. The header
 * back button closes the screen.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.AnchorHelpBean;
import com.bj.healthlive.presenter.AnchorHelpPresenter;
import com.bj.healthlive.presenter.view.AnchorHelpView;
import com.bj.healthlive.ui.my.adapter.AnchorHelpAdapter;

import javax.inject.Inject;

public class AnchorhelpActivity extends BaseActivity<AnchorHelpPresenter> implements AnchorHelpView {
    @Inject
    AnchorHelpPresenter helpPresenter;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.RecyclerView_help)
    RecyclerView mHelpRecyclerView;
    private AnchorHelpAdapter adapter;


    @Override
    public void showMessage(String text) {

    }

    @Override
    protected void initViews() {
        // Fills helpPresenter. initListeners calls the presenter, so this injection has to happen
        // before it.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_help;
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.rl_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText("常见问题");
        helpPresenter.loadAnchorHelp();
        mHelpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorHelpAdapter(this);
        mHelpRecyclerView.setAdapter(adapter);
    }


    @Override
    public void showAnchorHelp(AnchorHelpBean helpBean) {
        if (helpBean.isSuccess()) {
            // The whole result list is handed to the adapter in one call.
            adapter.setBeans(helpBean.getResultObject());
        } else {
            // On failure the list is left as it was, and only a short toast with a fixed message
            // is shown.
            Toast.makeText(this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
        }
    }
}
