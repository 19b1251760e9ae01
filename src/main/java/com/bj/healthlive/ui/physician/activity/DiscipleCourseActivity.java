/*
 * Lists a user's courses in a two-column grid with pull-to-refresh and load-more paging, and
 * routes each course tap through access checks. loadCourses requests the page held in pageIndex,
 * and showCourseTypes either replaces or appends the adapter data and then advances the page. A
 * tap either checks authorization first or goes straight to loading the course status. The status
 * callback then opens details, records play history, or opens the course, and showLoading opens
 * the course kept in selectedCourse. When authorization is refused, a dialog chosen by the
 * returned type explains why.
 */
package com.bj.healthlive.ui.physician.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.presenter.CourseAuthPresenter;
import com.bj.healthlive.presenter.view.PhysicianCourseView;
import com.bj.healthlive.ui.physician.adapter.PhysicianCourseAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.AlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 弟子课程
 */
public class DiscipleCourseActivity extends BaseActivity<CourseAuthPresenter> implements
		PhysicianCourseView {

	/**
	 * Intent extra keys shared by start and initData; both sides must use the same constants.
	 */
	private static final String KEY_USER_ID = "key_user_id";
	private static final String KEY_PHYSICIAN_ID = "key_physician_id";
	@BindView(R.id.dialog_edit_right)
	ImageView tvRight;
	@BindView(R.id.dialog_edit_title)
	TextView tvTitle;
	@BindView(R.id.refresh_view)
	SmartRefreshLayout refreshView;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@Inject
	CourseAuthPresenter presenter;
	private PhysicianCourseAdapter courseAdapter;
	/**
	 * The next page to request, counted from 1. A refresh resets it to 1, and it grows only after
	 * a non-empty page arrives.
	 */
	private int pageIndex = 1;
	private String userId;
	private String physicianId;
	/**
	 * Kept from the last successful status load so showLoading can open that course after the
	 * presenter reports back.
	 */
	private CourseStatusBean.CourseBean selectedCourse;

	public static void start(Activity context, String userId, String physicianId) {
		Intent intent = new Intent(context, DiscipleCourseActivity.class);
		intent.putExtra(KEY_USER_ID, userId);
		intent.putExtra(KEY_PHYSICIAN_ID, physicianId);
		context.startActivity(intent);
	}

	@Override
	protected void initInject() {
		buildActivityComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_disciple_course;
	}

	@Override
	protected void initData() {
		// The dialog stays up until one of the presenter callbacks calls dismissLoadingDialog.
		showLoadingDialog();
		userId = getIntent().getStringExtra(KEY_USER_ID);
		physicianId = getIntent().getStringExtra(KEY_PHYSICIAN_ID);
		loadCourses();
	}

	@OnClick(R.id.dialog_edit_left)
	void close() {
		finish();
	}

	@Override
	protected void initView() {
		tvRight.setVisibility(View.INVISIBLE);
		tvTitle.setText("跟师直播");

		refreshView.setEnableRefresh(true);
		refreshView.setEnableLoadmore(true);
		refreshView.setRefreshHeader(new ClassicsHeader(this));
		refreshView.setRefreshFooter(new ClassicsFooter(this));
		refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				loadCourses();
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Clears the no-more-data flag that an earlier empty page set, so load-more works
				// again after the refresh.
				refreshView.setLoadmoreFinished(false);
				pageIndex = 1;
				loadCourses();
			}
		});

		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		// 设置固定大小
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// The outer edges get 13dp and the gap between the two columns gets 5dp on each
				// side.
				int space = DensityUtils.dp2px(13.0F);
				int spacing = DensityUtils.dp2px(5.0F);
				int position = parent.getChildLayoutPosition(view);
				// Positions without adapter data get no offsets, which also covers the time before
				// courseAdapter is assigned.
				if (position < 0 || courseAdapter == null || courseAdapter.getItemCount() <= position) {
					return;
				}
				// Even positions are the left column, so position 2 gets left 13dp and right 5dp,
				// and position 3 gets left 5dp and right 13dp.
				if (position % 2 == 0) {
					outRect.left = space;
					outRect.right = spacing;
				} else {
					outRect.left = spacing;
					outRect.right = space;
				}
				outRect.top = space;
			}
		});
		courseAdapter = new PhysicianCourseAdapter(this, new PhysicianCourseAdapter.OnCourseClickListener() {
			@Override
			public void onCourseClick(String courseId, boolean check) {
				// A true flag asks the presenter to check authorization first; showCheckAuth then
				// loads the status only if access is granted.
				if (check) {
					presenter.checkAuth(physicianId, courseId);
				} else {
					presenter.loadCourseStatus(courseId);
				}
			}
		});

		recyclerView.setAdapter(courseAdapter);
	}

	private void loadCourses() {
		// The page number is sent as a string, and the two constant strings are sent unchanged
		// with every page request.
		presenter.loadCourseType(userId, String.valueOf(pageIndex), "10", "5");
	}

	@Override
	public void showError(String message) {
		// The refresh and load-more spinners are stopped, but pageIndex is left as is, so the next
		// load-more asks for the same page again.
		dismissLoadingDialog();
		if (refreshView.isLoading()) {
			refreshView.finishLoadmore();
		}
		if (refreshView.isRefreshing()) {
			refreshView.finishRefresh();
		}
	}

	@Override
	public void showCourseTypes(List<PhysiciandoctorCourseTypeBean.ResultObjectBean> courses) {
		dismissLoadingDialog();
		if (refreshView.isLoading()) {
			refreshView.finishLoadmore();
		}
		if (refreshView.isRefreshing()) {
			refreshView.finishRefresh();
		}
		// An empty or null page marks the end of data. On page 1 the list is also cleared, so
		// items from before a refresh do not remain.
		if (courses == null || courses.isEmpty()) {
			refreshView.setLoadmoreFinished(true);
			if (pageIndex == 1 && courseAdapter != null) {
				courseAdapter.setCourses(new ArrayList<PhysiciandoctorCourseTypeBean.ResultObjectBean>());
			}
			return;
		}
		if (courseAdapter != null) {
			if (pageIndex == 1) {
				courseAdapter.setCourses(courses);
			} else {
				courseAdapter.appendCourses(courses);
			}
			// Because the increment happens only after data arrives, loading pages 1 and 2 leaves
			// pageIndex at 3.
			pageIndex++;
		}
	}

	@Override
	public void showErrorCode(String errorCode) {
		dismissLoadingDialog();
		// Any code other than "1000" sends the user to the register screen; "1000" only closes the
		// loading dialog.
		if (!TextUtils.equals("1000", errorCode)) {
			ActivityNavigator.openResister(this);
		}
	}

	@Override
	public void showCourseStatus(CourseStatusBean bean) {
		dismissLoadingDialog();
		if (bean.isSuccess()) {
			selectedCourse = bean.getResultObject();
			String courseId = selectedCourse.getId();
			// 查看状态
			int watchState = selectedCourse.getWatchState();
			// 学习状态
			int learningState = selectedCourse.getLearning();
			// A watch state of 0 opens the details page. Otherwise a learning state of 0 first
			// records play history, and the presenter's later showLoading opens the course.
			if (watchState == 0) {
				ActivityNavigator.openCourseDetails(this, courseId);
				return;
			}
			if (learningState == 0) {
				presenter.recordPlayHistory(courseId);
				return;
			}
			ActivityNavigator.openCourseByStatus(this, selectedCourse);
		} else {
			ToastUtils.show(this, bean.getErrorMessage());
		}
	}

	/**
	 * The presenter calls this back after recordPlayHistory, and it opens the course saved in
	 * selectedCourse.
	 */
	@Override
	public void showLoading() {
		ActivityNavigator.openCourseByStatus(this, selectedCourse);
	}

	@Override
	public void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean dataBean, final String courseId) {
		if (dataBean != null) {
			if (dataBean.auth) {
				presenter.loadCourseStatus(courseId);
			} else {
				// A refusal with an empty type shows no dialog at all.
				if (TextUtils.isEmpty(dataBean.type)) {
					return;
				}
				// Type "0" offers the apply screen, type "1" shows the review notice with its OK
				// button disabled, and type "2" shows only an acknowledge button.
				if (TextUtils.equals(dataBean.type, "0")) {
					new AlertDialogHelper(this)
							.create()
							.setTitle("温馨提示")
							.setMessage("该课程为师承课程，成为弟子才能开启观看权限哦~")
							.setCancelable(false)
							.setOkButton(true, "在线弟子  申请加入",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											ActivityNavigator.openDiscipleApply(DiscipleCourseActivity.this, physicianId);
										}
									})
							.show();
				} else if (TextUtils.equals(dataBean.type, "1")) {
					new AlertDialogHelper(this)
							.create()
							.setTitle("温馨提示")
							.setMessage("该课程为师承课程，成为弟子才能开启观看权限哦~")
							.setCancelable(false)
							.setOkEnabled(false)
							.setOkButton(true, "弟子审核中",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											ActivityNavigator.openDiscipleApply(DiscipleCourseActivity.this, physicianId);
										}
									})
							.show();
				} else if (TextUtils.equals(dataBean.type, "2")) {
					new AlertDialogHelper(this)
							.create()
							.setTitle("温馨提示")
							.setMessage("只有部分弟子可学习该课程~")
							.setCancelable(false)
							.setOkButton(false, "", null)
							.setKnowButton(true, "我知道了")
							.setDividerVisible(true)
							.setCloseVisible(false)
							.show();
				}
			}
		}
	}
}
