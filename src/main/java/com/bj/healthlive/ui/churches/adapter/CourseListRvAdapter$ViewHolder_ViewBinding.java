/*
 * Finds the nine views of one course row in the source view, stores them in the holder's fields,
 * and nulls them again on unbind. target stays set from construction until the first unbind, which
 * lets unbind detect a repeated call and throw.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;

public class CourseListRvAdapter$ViewHolder_ViewBinding<T extends CourseListRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CourseListRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist under source with the given class.
        target.ivCourseMap = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_course_map, "field 'ivCourseMap'", ImageView.class);
        target.tvCourseName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCoursePrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.tvPersonNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.tvXiongMao = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_xiong_mao, "field 'tvXiongMao'", TextView.class);
        target.tvTeacherName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvAddressTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'tvAddressTime'", TextView.class);
        // The id iv_course_type is stored in the field icCourseType. The string passed with it
        // names that field in the failure message.
        target.icCourseType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'icCourseType'", ImageView.class);
        target.tvCourseLive = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_course_live, "field 'tvCourseLive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails fast, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCourseMap = null;
        target.tvCourseName = null;
        target.tvCoursePrice = null;
        target.tvPersonNum = null;
        target.tvXiongMao = null;
        target.tvTeacherName = null;
        target.tvAddressTime = null;
        target.icCourseType = null;
        target.tvCourseLive = null;

        // Clearing target releases the holder and arms the check above.
        this.target = null;
    }
}
