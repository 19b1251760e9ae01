/*
 * A dialog anchored to the bottom of the screen that lets a viewer pick a gift from paged grids
 * and send it to a receiver in a live room, after checking the shown coin balance. onCreate starts
 * the gift-list request, and its callback passes the result through handler to buildGiftPages.
 * buildGiftPages fills the ViewPager with pages of eight gifts in four columns. onCreateView binds
 * the views and takes the presenter from the weak reference, so setPresenter must be called before
 * the view is created; onResume then loads the balance through that presenter. The send button
 * reads the current page's selection, sends it through the presenter and passes the server's reply
 * to GiftSentCallback as a JSON message.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.bean.SendGiftBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.event.AnyThreadBus;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.view.GiftView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.healthlive.utils.pelvador.PelvadorApi;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewGiftShopDialog extends DialogFragment {


    private GiftBean giftBean;
    @BindView(R.id.giftshop_viewpager)
    ViewPager giftshopViewpager;
    @BindView(R.id.giftshop_recycleview)
    RecyclerView giftshopRecycleview;
    @BindView(R.id.bt_send_gift)
    Button bt_send_gift;
    @BindView(R.id.iv_go_pay)
    ImageView iv_go_pay;
    @BindView(R.id.rl_dismiss)
    RelativeLayout mRldismiss;
    /**
     * One RecyclerView per gift page, in the same order as giftPages; the pager adapter and the
     * send button both index it by page number.
     */
    private ArrayList<RecyclerView> pageViews;
    /**
     * The gift list cut into pages of eight, fillers included. giftPages.get(i) is the list behind
     * the adapter of pageViews.get(i), so that adapter's selected position indexes straight into
     * it.
     */
    private ArrayList<ArrayList<GiftBean.ResultObjectBean>> giftPages;
    private HealthApiClient presenter;
    private String token;
    /**
     * Set by setPresenter and read once in onCreateView, which copies the presenter into the
     * presenter field.
     */
    private WeakReference<HealthApiClient> presenterRef;
    private Dialog dialog;
    private SendGiftCallback sendGiftCallback;
    private ChatRoom chatRoom;
    private List<Subscription> subscriptions = new ArrayList<>();
    private String receiverId;



    /**
     * The bundle must carry liveId, receiverId and token, which onActivityCreated reads.
     */
    public static NewGiftShopDialog newInstance(Bundle bundle) {
        NewGiftShopDialog dialog = new NewGiftShopDialog();

        dialog.setArguments(bundle);
        return dialog;
    }
    @BindView(R.id.go_pay)
    RelativeLayout go_pay;

    public void setPresenter(HealthApiClient presenter) {
        this.presenterRef = new WeakReference<HealthApiClient>(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViews = new ArrayList<>();
        giftPages = new ArrayList<ArrayList<GiftBean.ResultObjectBean>>();
        try {
            // The list arrives through the GiftView callback; showGift only stores it and posts
            // message 1, leaving the view work to handler. Nothing is done in showMessage, and an
            // IOException is only printed; in both cases the pager stays empty.
            PelvadorApi.getGiftList(new GiftView() {
                @Override
                public void showGift(GiftBean gift) {
                    giftBean = gift;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void showMessage(String msg) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

        @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves what is behind the dialog undimmed. The window is then
        // stretched to the full screen width, with its height wrapping the content.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
            getDialog().setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            getDialog().getWindow().setLayout(dm.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private int liveId;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read after the view exists but before onStart and onResume, so token,
        // liveId and receiverId are set before the balance load or any click. A missing liveId
        // reads as 0 and missing strings as null.
        liveId=bundle.getInt("liveId");
        receiverId=bundle.getString("receiverId");
        token = bundle.getString("token");
        String userId = bundle.getString("userId");
        String password = bundle.getString("password");

    }

    @Override
        public void onDestroy() {
            super.onDestroy();
            Log.i("tag", "onDestroy");
          // Pairs with the register calls in onCreateView.
          MainThreadBus.getInstance().unregister(this);
         AnyThreadBus.getInstance().unregister(this);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // requestWindowFeature has to run before content is added to the window, so it comes
            // before inflating. The window is then pinned to the bottom with a transparent
            // background, so only the layout's own shapes show.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            final View view = inflater.inflate(R.layout.dialog_giftshop_layout, container, false);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ButterKnife.bind(this, view);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            MainThreadBus.getInstance().register(this);
            AnyThreadBus.getInstance().register(this);
            // If setPresenter was not called first, presenter stays null, and loadMyHome, called
            // from onResume, dereferences it.
            if (presenterRef != null) {
                presenter = presenterRef.get();
            }
            return view;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
            }
        }

    /**
     * Fetches the account summary and delivers it on the main thread. onNext keeps the result in
     * myHome, which the send button requires to be non-null. It also puts the coin count into
     * tv_xmb_nb, the figure the send checks compare prices against. The subscription is kept so
     * onDestroyView can cancel it.
     */
    public void loadMyHome() {
        Subscription mySubscription = presenter.getMyHome(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyHomeBean>() {
                               @Override
                               public void onCompleted() {
                                   Log.e("onCompleted", "onCompleted!!!!!");
                               }
                               @Override
                               public void onError(Throwable e) {
                                   Log.e("loadMyHome", e.toString());
                                   ToastUtils.show(getActivity(), "获取余额失败");
                               }
                               @Override
                               public void onNext(MyHomeBean myHome) {
                                   NewGiftShopDialog.this.myHome = myHome;
                                   tv_xmb_nb.setText(myHome.getResultObject().getXmbCount());
                               }
                           }
                );
        subscriptions.add(mySubscription);
    }

    private MyHomeBean myHome;

    @BindView(R.id.tv_xmb_name)
    TextView tv_xmb_name;
    @BindView(R.id.tv_xmb_nb)
    TextView tv_xmb_nb;

    /**
     * Lowers the shown balance right after a send, without waiting for the server. Example: shown
     * 10 with amount 3 gives 7; shown 2 with amount 5 clamps to 0. An unbound view or empty text
     * leaves the count as is.
     */
    public void deductXmb(int amount) {
        if (tv_xmb_nb == null || tv_xmb_nb.getText().toString() == null || tv_xmb_nb.getText().toString().equals("")) {
            return;
        }
        int remaining = Integer.valueOf(tv_xmb_nb.getText().toString()) - amount;
        if (remaining < 0) {
            remaining = 0;
        }
        tv_xmb_nb.setText(String.valueOf(remaining));

    }
    /**
     * Runs each time the dialog resumes, for instance after returning from the charge page, so the
     * shown balance is reloaded from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMyHome();
    }

    private GiftSentCallback giftSentCallback;

    public void setGiftSentCallback(GiftSentCallback giftSentCallback) {
        this.giftSentCallback = giftSentCallback;
    }


    /**
     * On success, the new gift count is posted as "gift_count" and a JSON message with messageType
     * 1 is passed to giftSentCallback. On failure, the server's error message is shown as a toast.
     * The send is not kept in subscriptions, so closing the dialog does not cancel it.
     */
    private void sendGift(String token, int liveId, int giftId, int specId, int continuousCount, String receiverId) {
        Subscription mySubscription = presenter.sendGift(token, liveId, giftId, specId, continuousCount, receiverId)
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendGiftBean>() {
                               @Override
                               public void onCompleted() {
                                   Log.e("=发送开始==", "1111");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("=发送礼物异常==", e.toString());
                                   // showAction has already lowered the shown balance through
                                   // deductXmb, so a failed send reloads it to show the server's
                                   // figure again.
                                   loadMyHome();
                               }

                               @Override
                               public void onNext(SendGiftBean sendGiftBean) {
                                   Log.e("tag", "sendGiftBean.isSuccess()="+sendGiftBean.isSuccess());
                                   if (sendGiftBean.isSuccess()) {
                                       String num=String.valueOf(sendGiftBean.getResultObject().getGiftCount());
                                       MainThreadBus.getInstance().post("gift_count", num);
                                       JSONObject gift = new JSONObject();
                                       gift.put("giftId", sendGiftBean.getResultObject().getGiftInfo().getGiftId());
                                       gift.put("name", sendGiftBean.getResultObject().getGiftInfo().getName());
                                       gift.put("smallimgPath", sendGiftBean.getResultObject().getGiftInfo().getSmallimgPath());
                                       gift.put("continuousCount", sendGiftBean.getResultObject().getGiftInfo().getContinuousCount());
                                       gift.put("count", sendGiftBean.getResultObject().getGiftInfo().getCount());
                                       gift.put("time", sendGiftBean.getResultObject().getGiftInfo().getTime());
                                       JSONObject sender = new JSONObject();
                                       sender.put("userId", sendGiftBean.getResultObject().getSenderInfo().getUserId());
                                       sender.put("userName", sendGiftBean.getResultObject().getSenderInfo().getUserName());
                                       sender.put("avatar", sendGiftBean.getResultObject().getSenderInfo().getAvatar());
                                       // The message nests the gift and sender details as giftInfo
                                       // and senderInfo. giftCount and balanceTotal are taken from
                                       // the top level of the result, not from giftInfo.
                                       JSONObject giftMessage = new JSONObject();
                                       giftMessage.put("giftInfo", gift);
                                       giftMessage.put("senderInfo", sender);
                                       giftMessage.put("messageType", 1);
                                       giftMessage.put("giftCount", sendGiftBean.getResultObject().getGiftCount());
                                       giftMessage.put("balanceTotal", sendGiftBean.getResultObject().getBalanceTotal());
                                       if (giftSentCallback != null) {
                                           giftSentCallback.onGiftSent(giftMessage);
                                       }
                                   } else {
                                       Toast.makeText(getActivity(), sendGiftBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                );
    }

/**
 * Built with the default constructor, so the handler is bound to the looper of the thread that
 * creates the dialog, and buildGiftPages runs there whichever thread calls showGift. Only what 1
 * is handled, and a null giftBean is skipped.
 */
Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        if (msg.what == 1) {
            if (giftBean != null) {
                buildGiftPages(giftBean);
            }
        }
    }
};

    private void broadcastRanking(SendGiftBean bean) {
        if (bean != null) {
            List<SendGiftBean.ResultObjectBean.RankingBean> rankingList = bean.getResultObject().getRanking();
            if (rankingList != null && rankingList.size() > 0) {
                MainThreadBus.getInstance().post("gift_ranking", bean);
            }

        } else {
            Log.e("tag", "BroadcastRankingMsg null error");
        }
    }

    @Override
    public void onDestroyView() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
        super.onDestroyView();
    }

    public interface SendGiftCallback {
        void onSendGift(SendGiftBean sendGiftBean);
    }

    public interface GiftSentCallback {
        void onGiftSent(JSONObject giftMessage);
    }

    private void loadGiftList() {
        Subscription mySubscription = presenter.getGifts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GiftBean>() {
                               @Override
                               public void onCompleted() {
                                   Log.e("=获取礼物列表开始==", "1111");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("=获取礼物列表异常==", e.toString());
                               }

                               @Override
                               public void onNext(GiftBean giftBean) {
                                   Log.e("=获取礼物列表成功==", "" + giftBean.getResultObject().size());
                               }
                           }
                );
        subscriptions.add(mySubscription);
    }

    private boolean loaded = false;

    /**
     * Returns early if the dialog is detached or the list is null or empty. Otherwise it pads the
     * list in place with empty beans to a multiple of 8, cuts it into pages, and gives each page
     * its own four-column RecyclerView and GiftAdapter. Example: 10 gifts give pageCount (10-1)/8
     * = 1 and empty 10%8 = 2, so 6 fillers make 16 items, split into 0–7 and 8–15. 8 gifts give
     * pageCount 0 and no padding.
     */
    private void buildGiftPages(GiftBean giftBean) {
        if (getActivity() == null) {
            return;
        }
        if (giftBean == null || giftBean.getResultObject() == null || giftBean.getResultObject().size() <= 0) {
            return;
        }
        int size = giftBean.getResultObject().size();
        int pageSize = 8;
        // index of the last page; the list is padded to a whole number of pages below
        int pageCount = (size - 1) / pageSize;
        int empty = size % pageSize;
        if (empty != 0) {
            for (int i = 0; i < pageSize - empty; i++) {
                // Fillers come from the no-arg constructor; GiftAdapter draws a card blank and
                // unclickable only when its id is 0.
                GiftBean.ResultObjectBean tmpGift = new GiftBean.ResultObjectBean();
                giftBean.getResultObject().add(tmpGift);
            }
        }
        for (int i = 0; i < pageCount + 1; i++) {
            ArrayList<GiftBean.ResultObjectBean> tmpList = new ArrayList<>();
            for (int j = i * pageSize; j < i * pageSize + pageSize; j++) {
                tmpList.add(giftBean.getResultObject().get(j));
            }
            giftPages.add(tmpList);
        }
        for (int i = 0; i < giftPages.size(); i++) {
            RecyclerView view = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_giftshop_layout, null);
            view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            view.setAdapter(new GiftAdapter(getActivity(), giftPages.get(i)));
            pageViews.add(view);
        }
        GiftPagerAdapter giftPagerAdapter = new GiftPagerAdapter();
        giftshopViewpager.setAdapter(giftPagerAdapter);

        giftshopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (ArrayList<GiftBean.ResultObjectBean> page : giftPages) {
                    for (GiftBean.ResultObjectBean bean : page) {
                    }
                }
                // Redraws the page coming into view so its highlights match the current enabled
                // flags.
                GiftAdapter adapter = (GiftAdapter) pageViews.get(position).getAdapter();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt page views instead of creating new ones. instantiateItem attaches the
     * stored view and returns the view itself as the page key, which is why isViewFromObject
     * compares identity. destroyItem detaches the view, while pageViews keeps it for the next
     * visit.
     */
    class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    /**
     * tv_xmb_name and iv_go_pay are routed here too but have no case, so clicks on them do
     * nothing. go_pay calls openMyWallectCharge and then closes the dialog.
     */
    @OnClick({R.id.rl_dialog_bg, R.id.tv_xmb_name, R.id.go_pay,R.id.iv_go_pay,R.id.rl_dismiss, R.id.bt_send_gift})
    void showAction(View v) {
        switch (v.getId()) {
            case R.id.rl_dialog_bg:
            case R.id.rl_dismiss:
                dismiss();
                break;
            case R.id.go_pay:
              ActivityNavigator.openMyWallectCharge(getActivity());
                dismiss();
                break;
            case R.id.bt_send_gift:
                if (pageViews != null && pageViews.size() > 0) {
                    // The selection is read only from the adapter of the page now shown, so a gift
                    // picked on another page is not used. Its position indexes the same page in
                    // giftPages.
                    int currentIndex = giftshopViewpager.getCurrentItem();
                    GiftAdapter adapter = (GiftAdapter) pageViews.get(currentIndex).getAdapter();
                    int selectedIndex = adapter.getSelectedIndex();
                    if (selectedIndex!=-1) {
                        Log.i("===test", giftPages.get(currentIndex).get(selectedIndex).toString());
                        // myHome is null until loadMyHome has succeeded, so sending waits until
                        // the balance has loaded.
                        if (myHome == null || myHome.getResultObject() == null) {
                            return;
                        }
                        // The balance is the shown one, which deductXmb lowers after each send.
                        // A non-numeric count throws NumberFormatException.
                        int nbCount = Integer.parseInt(tv_xmb_nb.getText().toString());
                        // Example with a shown balance of 10: a price-3 gift is sent and the count
                        // drops to 7, while a price-12 gift opens the charge page instead. With a
                        // balance of 0 only a price-0 gift is sent, and deductXmb is not called
                        // for it.
                        if (nbCount == 0) {
                            if (giftPages.get(currentIndex).get(selectedIndex).getPrice() == 0) {
                                sendGift(token, liveId, giftPages.get(currentIndex).get(selectedIndex).getGiftId(), 3, 1, receiverId);
                            } else {
                                //跳转到充值页面
                                ActivityNavigator.openMyWallectCharge(getActivity());

                            }

                        } else if (giftPages.get(currentIndex).get(selectedIndex).getPrice() > nbCount) {
                            //跳转到充值页面
                            ActivityNavigator.openMyWallectCharge(getActivity());

                        } else {
                            sendGift(token, liveId, giftPages.get(currentIndex).get(selectedIndex).getGiftId(), 3, 1, receiverId);
                            deductXmb(giftPages.get(currentIndex).get(selectedIndex).getPrice());

                        }
                    } else {

                        ToastUtils.show(getActivity(), "您没有选择礼物！");

                    }
                }
                break;
        }
    }
}
