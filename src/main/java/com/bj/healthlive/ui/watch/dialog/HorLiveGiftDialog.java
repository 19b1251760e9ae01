/*
 * Shows a panel docked to the right edge of the screen that lists gifts in a two-column grid,
 * shows the viewer's coin balance and sends the chosen gift. onCreate reads the live id, receiver
 * id and token from the arguments and requests the gift list through PelvadorApi. Its callback
 * stores the result in giftResult and signals the handler, which appends it to the shared gifts
 * list. Each onResume reloads the balance through the HealthApiClient passed to setLiveApi, which
 * must be called before onCreateView resolves the weak reference. Tapping a cell records
 * selectedIndex, and the send button checks that gift against the cached balance, then either
 * opens the wallet charge screen or calls sendGift, whose success builds a JSON chat message for
 * GiftSentListener.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.healthlive.utils.pelvador.PelvadorApi;
import com.bj.helper_imageloader.ImageLoader;

import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Create it only through newInstance with a Bundle, because onCreate reads getArguments without a
 * null check.
 */
public class HorLiveGiftDialog extends DialogFragment {

    @BindView(R.id.rv_live_gift)
    RecyclerView recyclerView;
    @BindView(R.id.tv_panda_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.btn_send_gift)
    Button btnSendGift;

    private String receiverId;
    private int liveId;
    /**
     * Backing list of the grid. showGifts only appends to it and the adapter reads it by position,
     * so positions saved in click handlers and selectedIndex stay valid.
     */
    private ArrayList<GiftBean.ResultObjectBean> gifts = new ArrayList<>();
    private GiftAdapter adapter;
    private HealthApiClient liveApi;
    /**
     * Holds the client weakly until onCreateView copies it into liveApi. If setLiveApi was never
     * called, or the referent was already collected, liveApi stays null.
     */
    private WeakReference<HealthApiClient> liveApiRef;

    /**
     * Last balance response from loadUserInfo. Until it is set, tapping the send button does
     * nothing.
     */
    private MyHomeBean userInfo;
    private String token;
    private ChatRoom dataCache;
    /**
     * Grid position of the highlighted gift, or -1 while nothing has been tapped. It is set only
     * from a click on a non-null gift, so a value other than -1 always points at a non-null entry.
     */
    private int selectedIndex = -1;
    /**
     * Requests that onDestroyView cancels. sendGift deliberately does not add to it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private boolean isLoading = false;
    private GiftSentListener giftSentListener;
    private NewGiftShopDialog.SendGiftCallback shopListener;

    /**
     * The bundle must carry liveId, receiverId and token. It may also carry userId and password.
     */
    public static HorLiveGiftDialog newInstance(Bundle bundle) {
        HorLiveGiftDialog dialog = new HorLiveGiftDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setLiveApi(HealthApiClient liveApi) {
        liveApiRef = new WeakReference<>(liveApi);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key yields 0 for liveId and null for the strings, following Bundle defaults.
        liveId = bundle.getInt("liveId");
        receiverId = bundle.getString("receiverId");
        token = bundle.getString("token");
        String accountId = bundle.getString("userId");
        String password = bundle.getString("password");
        try {
            // The callback does not touch views itself. It stores the result in giftResult and
            // sends message 1, so showGifts runs on the handler's thread.
            PelvadorApi.getGiftList(new GiftView() {
                @Override
                public void showGift(GiftBean gift) {
                    giftResult = gift;
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                }

                @Override
                public void showMessage(String message) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException thrown while starting the request reaches this toast.
            ToastUtils.showToast(getActivity(), "获取礼物列表失败");
        }
    }

    /**
     * Written by the gift-list callback and read by the handler, which receives no data in the
     * message itself.
     */
    private GiftBean giftResult;
    // Shows the gift list on the thread that created the dialog once it has been loaded
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (giftResult != null) {
                showGifts(giftResult);
            }
            // Returning false marks the message as not consumed, so Handler also calls its own
            // handleMessage, which does nothing in the base class.
            return false;
        }
    });


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 【1，1】去除dialogfragment的半透明背景
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);
        // A tap on the part of the screen the panel does not cover closes it.
        getDialog().setCanceledOnTouchOutside(true);

        // The fullscreen flag and immersive system UI hide the status bar while the panel is open.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 2.6 eighths of the screen, with the integer division done first. On a 1920 px
        // wide display, 1920/8 = 240 and 240 × 2.6 = 624 px. Height is the full screen.
        getDialog().getWindow().setLayout((int) ((dm.widthPixels / 8) * 2.6),
                dm.heightPixels);
    }

    /**
     * Callable from outside at any time, and the null checks make it a no-op before the dialog and
     * its window exist. Unlike onStart, it also sets LAYOUT_FULLSCREEN, so content is laid out as
     * if the status bar were absent.
     */
    public void hideSystemUi() {
        if (null != getDialog() && null != getDialog().getWindow() && null != getDialog().getWindow().getDecorView()) {
            Window window = getDialog().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreateView.
        MainThreadBus.getInstance().unregister(this);
        AnyThreadBus.getInstance().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before content is added to the dialog, so it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        View view = inflater.inflate(R.layout.dialog_hor_live_gift, container, false);
        // Gravity RIGHT docks the window to the right edge. onStart sets its width later.
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        ButterKnife.bind(this, view);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        MainThreadBus.getInstance().register(this);
        AnyThreadBus.getInstance().register(this);

        // Resolved once per view creation. liveApi must be non-null before onResume calls
        // loadUserInfo.
        if (liveApiRef != null) {
            liveApi = liveApiRef.get();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                return;
        }
    }

    /**
     * Runs from onViewCreated, after ButterKnife has bound recyclerView. The adapter reads gifts
     * directly, so later additions only need a notify call.
     */
    private void setupRecyclerView() {
        adapter = new GiftAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(spacingDecoration);
        // Declares that adapter changes do not change the RecyclerView's own size, so updates can
        // skip relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the balance with token and delivers it on the main thread, so the view can be
     * updated directly. The response is cached in userInfo for the send check in showAction.
     */
    public void loadUserInfo() {
        Subscription subscription = liveApi.getMyHome(token).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyHomeBean>() {

            @Override
            public void onNext(MyHomeBean myHomeBean) {
                updateCoinCount(myHomeBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure userInfo keeps its previous value. If the first fetch fails, the send
                // button stays inert.
                ToastUtils.showToast(getActivity(), "获取余额失败");
            }

            private void updateCoinCount(MyHomeBean myHomeBean) {
                userInfo = myHomeBean;
                // The count is shown as returned. deductCoins later parses this text as an
                // integer, and showAction parses the cached value the same way.
                tvCoinNum.setText(myHomeBean.getResultObject().getXmbCount());
            }
        });
        // Kept in subscriptions, which onDestroyView releases.
        subscriptions.add(subscription);
    }

    /**
     * Lowers the shown balance without waiting for the server: it parses tvCoinNum, subtracts
     * price and clamps at 0. For example, text 100 with price 30 shows 70, and text 50 with price
     * 80 shows 0. Empty text is left alone. userInfo is not changed, so showAction keeps checking
     * the last fetched balance until loadUserInfo runs again.
     */
    public void deductCoins(int price) {
        if (tvCoinNum != null) {
            String priceStr = tvCoinNum.getText().toString().trim();
            if (!TextUtils.isEmpty(priceStr)) {
                // Integer.valueOf throws NumberFormatException if the text is not a plain integer.
                int priceNum = Integer.valueOf(priceStr);
                int deductNum = priceNum - price;
                if (deductNum < 0) {
                    deductNum = 0;
                }
                tvCoinNum.setText(String.valueOf(deductNum));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the balance whenever the panel returns to the foreground, for
        // example after the wallet charge screen that the send button opens.
        loadUserInfo();
    }

    public void setGiftSentListener(GiftSentListener listener) {
        this.giftSentListener = listener;
    }

    /**
     * Failures are logged and reload the balance. The user sees a toast only when the server
     * answers with isSuccess false. The send is not kept in subscriptions, so closing the panel
     * does not cancel it and the gift still reaches the chat.
     */
    private void sendGift(final String myUsersToken, int id, int giftId, int giftCount, int continuousCount, String
            receiverId) {
        Subscription subscription = liveApi.sendGift(myUsersToken, id, giftId, giftCount, continuousCount, receiverId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<SendGiftBean>() {
            @Override
            public void onNext(final SendGiftBean sendGiftBean) {
                handleSendResult(sendGiftBean);
            }

            @Override
            public void onCompleted() {
                Log.e("=发送开始==", "1111");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("=发送礼物异常==", e.toString());
                // The reload replaces any local deduction made by deductCoins with the server's
                // balance.
                loadUserInfo();
            }

            // A chat message is built only when isSuccess is true. giftInfo and senderInfo are
            // copied field by field from the response and wrapped with messageType 1, the total
            // giftCount and balanceTotal.
            private void handleSendResult(SendGiftBean sendGiftBean) {
                Log.e("tag", "sendGiftBean.isSuccess()=" + sendGiftBean.isSuccess());
                if (sendGiftBean.isSuccess()) {
                    String giftCount = String.valueOf(sendGiftBean.getResultObject().getGiftCount());
                    // Posts the running gift count, as a string, on the main-thread bus under the
                    // gift_count tag.
                    MainThreadBus.getInstance().post("gift_count", giftCount);

                    JSONObject giftInfo = new JSONObject();
                    giftInfo.put("giftId", sendGiftBean.getResultObject().getGiftInfo().getGiftId());
                    giftInfo.put("name", sendGiftBean.getResultObject().getGiftInfo().getName());

                    giftInfo.put("smallimgPath", sendGiftBean.getResultObject().getGiftInfo().getSmallimgPath());

                    giftInfo.put("continuousCount", sendGiftBean.getResultObject().getGiftInfo().getContinuousCount());
                    giftInfo.put("count", sendGiftBean.getResultObject().getGiftInfo().getCount());
                    giftInfo.put("time", sendGiftBean.getResultObject().getGiftInfo().getTime());

                    JSONObject senderInfo = new JSONObject();

                    senderInfo.put("userId", sendGiftBean.getResultObject().getSenderInfo().getUserId());
                    senderInfo.put("userName", sendGiftBean.getResultObject().getSenderInfo().getUserName());
                    senderInfo.put("avatar", sendGiftBean.getResultObject().getSenderInfo().getAvatar());

                    JSONObject sendGiftJson = new JSONObject();

                    sendGiftJson.put("giftInfo", giftInfo);

                    sendGiftJson.put("senderInfo", senderInfo);

                    sendGiftJson.put("messageType", 1);
                    sendGiftJson.put("giftCount", sendGiftBean.getResultObject().getGiftCount());

                    sendGiftJson.put("balanceTotal", sendGiftBean.getResultObject().getBalanceTotal());

                    // Without a listener the message is built and then dropped.
                    if (giftSentListener != null) {
                        giftSentListener.onGiftSent(sendGiftJson);
                    }

                } else {
                    Toast.makeText(getActivity(), sendGiftBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }


            }

        });
    }


    /**
     * Posts the whole response under gift_ranking only when it carries a non-empty ranking list. A
     * null response is only logged.
     */
    private void broadcastRanking(SendGiftBean sendGiftBean) {
        if (sendGiftBean != null) {
            List<SendGiftBean.ResultObjectBean.RankingBean> ranking = sendGiftBean.getResultObject().getRanking();
            if (ranking != null && ranking.size() > 0) {
                MainThreadBus.getInstance().post("gift_ranking", sendGiftBean);
            }
        } else {
            Log.e("tag", "BroadcastRankingMsg null error");
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super keeps balance and list callbacks from writing to views that are
        // being torn down. Clearing lets a recreated view start a fresh set.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Binds entries of the outer gifts list. Each gift's enabled flag serves as its highlight, and
     * selectedIndex tracks which gift holds it.
     */
    class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {

        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hor_gift_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(GiftViewHolder holder, final int position) {
            final GiftBean.ResultObjectBean gift = gifts.get(position);
            // Null entries are shown as an empty cell.
            if (gift == null) {
                holder.giftPic.setImageDrawable(null);
                clearHolder(holder);
                return;
            }
            String imgPath = gift.getSmallimgPath();
            ImageLoader.loadImage(getContext(), imgPath, holder.giftPic);

            // An id of 0 is treated like an empty slot: name, price, highlight and click are
            // cleared, but the image is still loaded.
            if (gift.getId() != 0) {
                holder.giftName.setText(gift.getName());
                holder.giftPrice.setText(gift.getPrice() + "熊猫币");
                // Only a gift whose enabled flag is set gets the gift_hor_now background. Every
                // other gift gets a transparent one.
                if (!gift.isEnabled()) {
                    holder.itemView.setBackgroundResource(R.color.transparent);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.gift_hor_now);
                }
                // A click clears the flag on the previously selected gift, sets it on this one and
                // refreshes both cells. Position is captured at bind time, which holds because the
                // list is only appended to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedIndex != -1) {
                            gifts.get(selectedIndex).setEnabled(false);
                            adapter.notifyItemChanged(selectedIndex);
                        }
                        gift.setEnabled(true);
                        adapter.notifyItemChanged(position);
                        selectedIndex = position;
                    }
                });
            } else {
                clearHolder(holder);
            }

        }

        /**
         * Recycled cells are reset so they show no stale name, price, highlight or click handler.
         */
        private void clearHolder(GiftViewHolder holder) {
            holder.giftName.setText("");
            holder.giftPrice.setText("");
            holder.itemView.setBackgroundResource(R.color.transparent);
            holder.itemView.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            return gifts == null ? 0 : gifts.size();
        }
    }

    /**
     * Finds the three child views once per inflated cell, so binding does not search the view tree
     * again.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {

        ImageView giftPic;
        TextView giftName;
        TextView giftPrice;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftPic = (ImageView) itemView.findViewById(R.id.iv_gift_pic);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftPrice = (TextView) itemView.findViewById(R.id.tv_gift_price);
        }
    }

    /**
     * The received list is only logged here. The grid is filled through showGifts from the
     * PelvadorApi callback in onCreate.
     */
    private void loadGiftList() {
        // Unlike the send request, this request is tracked and cancelled in onDestroyView.
        Subscription subscription = liveApi.getGifts().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<GiftBean>() {
            @Override
            public void onNext(GiftBean giftBean) {
                Log.e("=获取礼物列表成功==", "" + giftBean.getResultObject().size());
            }

            @Override
            public void onCompleted() {
                Log.e("=获取礼物列表开始==", "1111");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("=获取礼物列表异常==", e.toString());
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Appends rather than replaces, so a repeated delivery adds the same gifts again after the
     * first ones.
     */
    private void showGifts(GiftBean giftBean) {
        // Skips when the fragment is detached or the result is null or empty, leaving the grid as
        // it was.
        if (getActivity() == null || giftBean == null || giftBean.getResultObject() == null || giftBean.getResultObject().size() <= 0) {
            return;
        }
        gifts.addAll(giftBean.getResultObject());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_go_pay,
            R.id.tv_panda_coin_num,
            R.id.btn_send_gift
    })
    void showAction(View view) {
        switch (view.getId()) {
            case R.id.tv_panda_coin_num:
            case R.id.iv_go_pay:
                // Tapping the balance or the pay icon opens the wallet charge screen and closes
                // the panel.
                ActivityNavigator.openMyWallectCharge(getActivity());
                dismiss();
                break;
            case R.id.btn_send_gift:
                if (selectedIndex == -1) {
                    ToastUtils.showToast(getActivity(), "您没有选择礼物！");
                    return;
                }
                if (gifts == null || gifts.size() <= 0) {
                    return;
                }
                // If no balance has been fetched yet, the tap is ignored without a message.
                if (userInfo != null && userInfo.getResultObject() != null && selectedIndex != -1) {

                    final GiftBean.ResultObjectBean gift = gifts.get(selectedIndex);
                    LogUtils.log("info", "mGift--------> " + gift.toString());
                    if (gift != null) {
                        // The decision uses the last fetched balance. With 0 coins, only a price-0
                        // gift is sent. Otherwise, a gift costing more than the balance opens the
                        // charge screen: balance 50 with price 80 opens it, while price 30 sends
                        // and the shown balance drops to 20.
                        int amount = Integer.parseInt(userInfo.getResultObject().getXmbCount());
                        if (amount == 0) {
                            if (gift.getPrice() == 0) {
                                // Sends with fixed values 3 for giftCount and 1 for
                                // continuousCount. There is no local deduction, because the price
                                // is 0.
                                sendGift(token, liveId, gift.getGiftId(), 3, 1, receiverId);
                            } else {
                                // The charge screen opens here without dismissing the panel,
                                // unlike the pay-icon path.
                                ActivityNavigator.openMyWallectCharge(getActivity());
                            }
                        } else {
                            if (gift.getPrice() > amount) {
                                ActivityNavigator.openMyWallectCharge(getActivity());
                            } else {
                                sendGift(token, liveId, gift.getGiftId(), 3, 1, receiverId);
                                // The deduction is shown as soon as the request starts, before its
                                // result. onError later restores the server value through
                                // loadUserInfo.
                                deductCoins(gift.getPrice());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Adds 10 dp, converted to pixels, below every cell.
            outRect.bottom = DensityUtils.dp2px(10.0F);
        }
    };

    /**
     * Receives the JSON chat message that sendGift builds after a successful send.
     */
    public interface GiftSentListener {
        void onGiftSent(JSONObject giftInfo);
    }

    public interface GiftResultListener {
        void onGiftResult(SendGiftBean sendGiftBean);
    }

}
