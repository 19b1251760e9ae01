/*
 * Binds the fields of a PhysicianDetailActivity to views found by id under a root view, sends
 * clicks from seven of them to the activity's single onViewClicked method, and loads two tab
 * colors into the activity. The constructor does all binding at once and keeps the seven clickable
 * views in private fields. unbind later uses those fields to detach the listeners, nulls every
 * bound field on the activity and clears the target. Binding must happen before the activity reads
 * any of these fields, and unbind may run only once.
 */
package com.bj.healthlive.ui.physician.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;
import com.youth.banner.Banner;

/**
 * Lives from construction to unbind; T lets any subclass of the activity be bound with the same
 * code.
 */
public class PhysicianDetailActivity_ViewBinding<T extends PhysicianDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each private View field below holds a clickable view so unbind can remove its listener after
   * the matching field on the target has been nulled.
   */
  private View viewTvFocus;

  private View viewTvTabDynamic;

  private View viewTvTabLive;

  private View viewTvTabTeacher;

  private View viewTvTabIntro;

  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public PhysicianDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view; it keeps the uncast View so the listener
    // can be set on it and it can be stored for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step, so a view of the wrong class also fails
    // during binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
    target.ivPhysicianAvatar = Utils.findRequiredViewAsType(source, R.id.iv_physician_avatar, "field 'ivPhysicianAvatar'", CircleImageView.class);
    target.tvPhysicianName = Utils.findRequiredViewAsType(source, R.id.tv_physician_name, "field 'tvPhysicianName'", TextView.class);
    target.tvPhysicianSign = Utils.findRequiredViewAsType(source, R.id.tv_physician_sign, "field 'tvPhysicianSign'", TextView.class);
    target.tvTeacherSign = Utils.findRequiredViewAsType(source, R.id.tv_teacher_sign, "field 'tvTeacherSign'", TextView.class);
    target.tvDiscipleNum = Utils.findRequiredViewAsType(source, R.id.tv_disciple_num, "field 'tvDiscipleNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    // Clickable views are found and cast in two steps, and the description names both the field
    // and the handler method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the activity tells the clicked view apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic' and method 'onViewClicked'");
    target.tvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
    viewTvTabDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live, "field 'tvTabLive' and method 'onViewClicked'");
    target.tvTabLive = Utils.castView(view, R.id.tv_tab_live, "field 'tvTabLive'", TextView.class);
    viewTvTabLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_teacher, "field 'tvTabTeacher' and method 'onViewClicked'");
    target.tvTabTeacher = Utils.castView(view, R.id.tv_tab_teacher, "field 'tvTabTeacher'", TextView.class);
    viewTvTabTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_intro, "field 'tvTabIntro' and method 'onViewClicked'");
    target.tvTabIntro = Utils.castView(view, R.id.tv_tab_intro, "field 'tvTabIntro'", TextView.class);
    viewTvTabIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cursors, the gap and the title line are bound as plain View with no type check.
    target.cursorDynamic = Utils.findRequiredView(source, R.id.cursor_dynamic, "field 'cursorDynamic'");
    target.cursorLive = Utils.findRequiredView(source, R.id.cursor_live, "field 'cursorLive'");
    target.cursorTeacher = Utils.findRequiredView(source, R.id.cursor_teacher, "field 'cursorTeacher'");
    target.cursorIntro = Utils.findRequiredView(source, R.id.cursor_intro, "field 'cursorIntro'");
    target.gapView = Utils.findRequiredView(source, R.id.gap_2, "field 'gapView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flApplyDisciple = Utils.findRequiredViewAsType(source, R.id.fl_apply_disciple, "field 'flApplyDisciple'", FrameLayout.class);
    target.tvApplyDisciple = Utils.findRequiredViewAsType(source, R.id.tv_apply_disciple, "field 'tvApplyDisciple'", TextView.class);

    // Colors are resolved with the source view's context and theme; ResourcesCompat applies the
    // theme on platform versions that support themed colors.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Stored as resolved int colors for the unselected and selected tab styles.
    target.tabNormalColor = ResourcesCompat.getColor(res, R.color.color_666666, theme);
    target.tabSelectColor = ResourcesCompat.getColor(res, R.color.color_00BC12, theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.viewPager = null;
    target.banner = null;
    target.ivBannerBg = null;
    target.ivPhysicianAvatar = null;
    target.tvPhysicianName = null;
    target.tvPhysicianSign = null;
    target.tvTeacherSign = null;
    target.tvDiscipleNum = null;
    target.tvFansNum = null;
    target.tvFocus = null;
    target.tvTabDynamic = null;
    target.tvTabLive = null;
    target.tvTabTeacher = null;
    target.tvTabIntro = null;
    target.cursorDynamic = null;
    target.cursorLive = null;
    target.cursorTeacher = null;
    target.cursorIntro = null;
    target.gapView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.titleLine = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.flApplyDisciple = null;
    target.tvApplyDisciple = null;

    // Each anonymous listener holds a reference to target, so removing it breaks the path from the
    // view back to the activity.
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewTvTabDynamic.setOnClickListener(null);
    viewTvTabDynamic = null;
    viewTvTabLive.setOnClickListener(null);
    viewTvTabLive = null;
    viewTvTabTeacher.setOnClickListener(null);
    viewTvTabTeacher = null;
    viewTvTabIntro.setOnClickListener(null);
    viewTvTabIntro = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;

    // Cleared last so the check at the top of unbind catches any later call.
    this.target = null;
  }
}
