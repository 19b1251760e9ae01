/*
 * Binds QuestionActivity's layout views to its fields and sends clicks on the submit text and the
 * dialog's left button to onViewClicked. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the listeners; the left button has no target field, so
     * editLeftView is the only handle to it.
     */
    private View quizView;
    private View editLeftView;

    @UiThread
    public QuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each typed lookup fails at bind time if the id is missing or the view has another class,
        // and the quoted text names the field in the error.
        target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
        View view;
        // The submit view is looked up untyped first, because it both fills tvQuiz and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_quiz, "field 'tvQuiz' and method 'onViewClicked'");
        target.tvQuiz = Utils.castView(view, R.id.tv_quiz, "field 'tvQuiz'", TextView.class);
        quizView = view;
        // The debouncing listener cuts down rapid repeat taps reaching onViewClicked, which passes
        // the view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'onViewClicked'");
        editLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogEditRight = null;
        target.etQuestion = null;
        target.dialogEditTitle = null;
        target.tvQuiz = null;

        // Listeners are detached before the references are dropped, so the views no longer reach
        // the activity.
        quizView.setOnClickListener(null);
        quizView = null;
        editLeftView.setOnClickListener(null);
        editLeftView = null;

        this.target = null;
    }
}
