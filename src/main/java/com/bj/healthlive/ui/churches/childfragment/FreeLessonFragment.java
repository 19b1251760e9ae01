/*
 * Lists the albums of one course with their playback progress. setupView reads the course id and
 * name from the fragment arguments, and loadAlbums asks mediaPresenter for the albums. showAlbums
 * builds SpecialBean rows with each album's saved position and total time, picks the selected
 * album and fills the header. Two bus subscriptions keep the list current: "media_updaterecord"
 * reloads it and "media_album_record" moves the selection. Tapping a lesson opens the video player
 * for that album with the course id and name.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.bean.find.SpecialBean;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.presenter.MediaPresenter;
import com.bj.healthlive.presenter.view.AlbumListView;
import com.bj.healthlive.ui.churches.adapter.FraeeLessonAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Describe 专辑试听课程
 */

public class FreeLessonFragment extends BaseFragment<MediaPresenter> implements AlbumListView {
    @BindView(R.id.rv_free)
    RecyclerView rvFree;
    @BindView(R.id.tv_special)
    TextView mTvSpecialTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlhead;
    private FraeeLessonAdapter adapter;
    private String courseId;
    private String courseName;
    private String currentCourseId;

    public FreeLessonFragment() {
    }

    @Inject
    MediaPresenter mediaPresenter;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_free;
    }

    @Override
    protected void initData() {
        setupView();
    }

    private void setupView() {
        Bundle bundle = getArguments();
        // The argument keys are "coursId" and "coursName" as spelled here, so callers must use the
        // same keys.
        courseId = bundle.getString("coursId");
        courseName = bundle.getString("coursName");
        rvFree.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FraeeLessonAdapter();
        rvFree.setAdapter(adapter);
        rvFree.setNestedScrollingEnabled(false);
        loadAlbums();
        adapter.setOnLessonSelectListener(new FraeeLessonAdapter.OnLessonSelectListener() {
            @Override
            public void onLessonSelected(String albumId) {
                ActivityNavigator.openVideoPlayerWithAlbum(activity, albumId, true, courseId,
                        courseName);
            }
        });


    }

    @Subscribe(
            tags = {
                    @Tag("media_updaterecord")
            }
    )
    public void updatereocrd(String position) {
        LogUtils.log("updaterecord==" + position);
        // Reloading reads the stored play history again, so the progress shown in the rows is
        // refreshed.
        loadAlbums();
    }

    private void loadAlbums() {
        mediaPresenter.loadAlbum(courseId);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showAlbums(List<AlbumListBean.ResultObjectBean> list) {

        List<SpecialBean> lessons = new ArrayList<>();
        String playedCourse = "";
        for (int i = 0; i < list.size(); i++) {
            SpecialBean sp = new SpecialBean();
            sp.setAlbumlistbean(list.get(i));
            // The history key joins album id and direct id with "@##@", and the same key is used
            // for both position and total time.
            String key = list.get(i).getId() + "@##@" + list.get(i).getDirectId();
            long record = mediaPresenter.getHistory(key);
            long total = mediaPresenter.getTotalTime(key);
            sp.setPlayrecord(record);
            sp.setRecordtotal(total);
            if (record > 0) {
                // The loop keeps overwriting this value, so playedCourse ends as the grade name of
                // the last album with any saved position.
                playedCourse = list.get(i).getGradeName();
            }
            lessons.add(sp);

        }

        adapter.setLessons(lessons);
        // Selection defaults to the first album, or null for an empty list, and is replaced by the
        // locally stored album for this course when its id is in the list.
        currentCourseId = list.isEmpty() ? null : list.get(0).getId();
        MediaAlbum mediaAlbum = mediaPresenter.getAlbum(courseId);
        String curCourse = "";
        if (mediaAlbum != null) {
            //如果这边有本地记录，则初始化时序号
            String curId = mediaAlbum.getId();
            for (AlbumListBean.ResultObjectBean item : list) {
                if (item.getId() != null && item.getId().equals(curId)) {
                    currentCourseId = item.getId();
                    adapter.setSelectedId(currentCourseId);
                    curCourse = item.getGradeName();
                    break;
                }
            }
        }

        LogUtils.log("curCourse====" + curCourse);
        // The header prefers the stored album's grade name, then the last played one, and is
        // hidden when there is neither. For albums A, B and C where only B has a position and
        // there is no stored album, the header shows the title plus B's grade name while
        // currentCourseId stays A's id.
        if (TextUtils.isEmpty(curCourse)) {
            if (!TextUtils.isEmpty(playedCourse)) {
                mRlhead.setVisibility(View.VISIBLE);
                mTvSpecialTitle.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                sb.append(getActivity().getResources().getString(R.string.special_play_record_title)).append(" ").append(playedCourse);
                mTvSpecialTitle.setText(sb.toString());
            } else {
                mRlhead.setVisibility(View.GONE);
            }
        } else {
            mRlhead.setVisibility(View.VISIBLE);
            mTvSpecialTitle.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            sb.append(getActivity().getResources().getString(R.string.special_play_record_title)).append(" ").append(curCourse);
            mTvSpecialTitle.setText(sb.toString());
        }

    }

    @Subscribe(
            tags = {
                    @Tag("media_album_record")
            }
    )
    public void mediaAlbumRecord(String courseid) {
        Log.e("tag", "courseid=" + courseid);
        if (adapter != null) {
            // Only the selection changes; the header text keeps what showAlbums set.
            currentCourseId = courseid;
            adapter.setSelectedId(currentCourseId);
        }
    }

    public String getCurrentCourseId() {
        return currentCourseId;
    }
}
