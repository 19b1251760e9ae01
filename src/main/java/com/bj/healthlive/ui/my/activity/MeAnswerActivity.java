/*
 * Shows one help question with its answer, both passed in by the launching intent under the extras
 * "value" and "answer". initListeners sets a fixed header title and writes each extra into its
 * text view, using an empty string when the extra is missing or empty. The back button closes the
 * screen, and the help-view callback does nothing here.
 */
package com.bj.healthlive.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.AnchorHelpBean;
import com.bj.healthlive.presenter.AnchorHelpPresenter;
import com.bj.healthlive.presenter.view.AnchorHelpView;

import javax.inject.Inject;

public class MeAnswerActivity extends BaseActivity<AnchorHelpPresenter> implements AnchorHelpView {
    @Inject
    AnchorHelpPresenter helpPresenter;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_question)
    TextView mQuestion;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;

    @Override
    public void showMessage(String text) {

    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_help_answer;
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
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText("常见问题");
        String question = getIntent().getStringExtra("value");
        // A missing extra comes back as null. Both null and empty give an empty text, which
        // overwrites whatever text the layout gave the view.
        if (question != null && !question.equals("")) {
            mQuestion.setText(question);
        }else{
            mQuestion.setText("");
        }
        String answer = getIntent().getStringExtra("answer");
        // Same rule as for the question: only a non-empty answer is shown, otherwise the view is
        // set to an empty string.
        if (answer != null && !answer.equals("")) {
            mTvAnswer.setText(answer);
        }else {
            mTvAnswer.setText("");
        }
    }

    @Override
    public void showAnchorHelp(AnchorHelpBean helpBean) {

    }

}
