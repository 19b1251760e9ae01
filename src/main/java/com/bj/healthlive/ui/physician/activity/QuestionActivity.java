/*
 * Lets a user type a question and submit it through QuestionPresenter, for the id passed in the
 * launching intent. initData sets the title, hides the right-hand icon, opens the keyboard and
 * keeps the submit button enabled only while the trimmed text is non-empty. A click then passes id
 * and text to the presenter, with this activity as the ReloadView. When showLoading is called, it
 * clears the input and shows a completion dialog whose button posts a success event and closes the
 * screen.
 */
package com.bj.healthlive.ui.physician.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.QuestionPresenter;
import com.bj.healthlive.presenter.view.ReloadView;
import com.bj.healthlive.widget.CustomAlertDialog;

import javax.inject.Inject;

/**
 * @description 提问界面
 */

public class QuestionActivity extends BaseActivity<QuestionPresenter> implements ReloadView {
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.tv_quiz)
    TextView tvQuiz;
    /**
     * Null when the intent carries no "id" extra; it is passed on unchanged to submitQuestion.
     */
    private String questionId;
    @Inject QuestionPresenter questionPresenter;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        // Injection fills questionPresenter, which the submit click needs; without it that click
        // would throw.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initData() {
        initQuestionInput();
    }

    /**
     * @description 初始化提问界面
     */
    private void initQuestionInput() {
        dialogEditRight.setVisibility(View.GONE);
        dialogEditTitle.setText("提问");
        questionId = getIntent().getStringExtra("id");
        showSoftInputDelayed(etQuestion);
        // The button starts disabled because the field is empty here; the watcher below resets it
        // on every edit. For example, "  a " trims to "a" and enables it, while "   " trims to ""
        // and disables it.
        tvQuiz.setEnabled(false);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    tvQuiz.setEnabled(true);
                } else {
                    tvQuiz.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.dialog_edit_left, R.id.tv_quiz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.tv_quiz:
                // The text is trimmed before sending, which matches the check that enabled the
                // button.
                questionPresenter.submitQuestion(questionId,etQuestion.getText().toString().trim(),this);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The input is cleared before the dialog appears, so the submitted text is not left in the
        // field.
        etQuestion.getText().clear();
        showSubmitDialog();
    }

    private void showSubmitDialog(){
        new CustomAlertDialog(this).build()
                .setTitle("")
                .setMessage("提问完成，医师解答后将会展示答案，请关注该医师。")
                .setNegativeButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is posted before finish, so listeners on the bus learn of the
                        // success as this screen closes.
                        MainThreadBus.getInstance().post("event_appointment","success");
                        finish();
                    }
                }).show();

    }
}
