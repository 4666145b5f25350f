/*
 * Shows the seller's orders in the start_refund state and lets the seller act on each refund
 * request. Pull-to-refresh and load-more call goPay with the page held in curpage. MyListener
 * parses the reply, replaces the rows on page 1 or appends them on later pages, posts the counts
 * on EventBus and shows or hides the empty view. An item button stores a prompt and an action,
 * then a confirm callback sends dispose_refund; on success the list reloads from page 1. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.evberen.android.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.adapter.ToBePaidAdapter;
import cn.evberen.android.bean.CountNum;
import cn.evberen.android.bean.OrderList;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.StoreOrderState;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.util.ToastUtils;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StartRefundFragment extends BaseFragment{



    /**
     * Backing rows for the adapter: the same list object is given to the adapter in initSwipeFresh
     * and changed in place by MyListener.
     */
    private List<OrderList> mDataList;
    private ToBePaidAdapter adapter;
    @BindView(R.id.mToBePaidListView)
    ListView mToBePaidListView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.NoneOrder)
    AutoRelativeLayout NoneOrder;
    @BindView(com.xgkp.android.R.id.top)
        AutoLinearLayout top;
        /**
         * prompt is the dialog's question and chosenAction the chosen action; both are set on each
         * click and read later when the dialog confirms, so they hold only the most recent click.
         */
        private String prompt;
        private String chosenAction;

        /**
         * Passed to the swipe layout as its first index.
         */
        private int startIndex = 0;

        private static final int START_REFUND = 0;//提交返回类型标志
        private static final int DISPOSE_REFUND = 1;//提交返回类型标志
        /**
         * Holds the most recently parsed list reply; the replace-or-append step reads its order
         * list.
         */
        private StoreOrderState mData = new StoreOrderState();
        /**
         * Page sent to the server; 1 means the next list reply replaces the rows, and any higher
         * page appends. For example, refresh asks for page 1, and two load-more gestures then ask
         * for pages 2 and 3.
         */
        private int curpage =  1;
        private int pos=0;

        /**
         * Latest counts from the server; a list reply replaces it, and a successful refund action
         * overwrites its start_refund value before posting it again.
         */
        private CountNum countNum =new CountNum();
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initBar(1);
            // Needed for onEvent to receive OrderMsgBean posts; paired with the unregister in
            // onDestroy.
            EventBus.getDefault().register(this);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_tobe_paid,null);
            // Must run before initSwipeFresh and initListener, which use the bound views.
            ButterKnife.bind(this, view);
            initSwipeFresh();
            initListener();
            return view;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
        }

        /**
         * 初始化下拉和上拉
         */
        private void initSwipeFresh(){
            // The adapter is created here, so initListener, which attaches click listeners to it,
            // has to run after this method.
            mDataList = new ArrayList<>();
            adapter = new ToBePaidAdapter(getActivity(), mDataList);
            mToBePaidListView.setAdapter(adapter);
            mSwipeToLoadLayout.setFirstIndex(startIndex);

            mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
        }

        private void initListener(){
            mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(int what) {
                    // Refresh always restarts at page 1 so the reply replaces the rows.
                    curpage = 1;
                    goPay(curpage);
                }

                @Override
                public void onLoad(int what) {
                    // The page is advanced before the request, so the reply is appended after the
                    // rows already shown.
                    curpage = curpage + 1;
                    goPay(curpage);
                }
            });
            adapter.setOnItemLeftClick(new ToBePaidAdapter.OnItemLeftClick() {
                @Override
                public void onClick(int position,String btn) {
                    // Ignores taps that come too quickly after the previous one.
                    if(!ClickUtils.isFastDoubleClick()) {
                        // On the left button, both agree labels lead to a question about
                        // rejecting; chosenAction still records the label.
                        if("同意退款".equals(btn)){
                            prompt="是否拒绝退款?";
                            chosenAction="同意退款";
                        }else if("同意退货".equals(btn)) {
                            prompt="是否拒绝退货?";
                            chosenAction="同意退货";
                        }

                        dialog(prompt,position,"L");
                    }
                }
            });

            adapter.setOnItemRightClick(new ToBePaidAdapter.OnItemRightClick() {
                @Override
                public void onClick(int position,String btn) {

                    if(!ClickUtils.isFastDoubleClick()) {
                        // A row under review has no action, so its right button does nothing.
                        if("审核中".equals(btn)){

                        }else {
                            // Cleared first so an unmatched label does not reuse the previous
                            // click's prompt; chosenAction is not cleared and keeps its last
                            // value.
                            prompt=null;
                            if("同意退款".equals(btn)){
                                prompt="是否同意退款?";
                                chosenAction="同意退款";
                            }else if("同意退货".equals(btn)) {
                                prompt="是否同意退货?";
                                chosenAction="同意退货";
                            }else if("申请仲裁".equals(btn)) {
                                prompt="是否申请仲裁?";
                                chosenAction="申请仲裁";
                            }
                            dialog(prompt,position,"R");
                        }
                    }
                }
            });


            // Confirm callback: position is the tapped row and isL is the "L" or "R" tag that was
            // passed to dialog().
            dialog =new Dialog() {
                @Override
                public void function(int position,String isL) {
                    // "L" always sends reject; "R" maps chosenAction to consent or arbitrament,
                    // and any other chosenAction sends nothing.
                    if("L".equals(isL)){

                     pos=position;
                        // The refund id is read from the row at the tapped position.
                        dispose_refund("reject",mDataList.get(position).getRefund_id());
                    }else {
                        pos=position;
                        if("同意退款".equals(chosenAction)||"同意退货".equals(chosenAction)){
                            dispose_refund("consent",mDataList.get(position).getRefund_id());
                        }else if("申请仲裁".equals(chosenAction)) {
                            dispose_refund("arbitrament",mDataList.get(position).getRefund_id());
                        }
                    }
                }};
        }
    /**
     * Called through EventBus for each posted OrderMsgBean; only msg value 4 reloads the list.
     */
    public void onEvent(OrderMsgBean event){
        if(event.getMsg()==4)refresh();

    }

    private void refresh(){
                curpage = 1;
                goPay(curpage);
    }

    //退款中订单列表
        private void goPay(int index){
                // Stops the refresh spinner before sending the request.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            // Asks for 10 orders per page, with index as the current page.
            Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_order"+"&op=order_list2&page="+10+"&curpage="+index, RequestMethod.POST);
            request.addHeader("androidApi", "3.5.5");//添加api信息
            // The store key is sent with every request.
            request.add("key", AppConfig.getStoreKey());
            request.add("state_type", "start_refund ");
            // START_REFUND is the what code, which lets the shared MyListener tell this reply
            // apart from a refund action.
            MyShopApplication.getNohttps().add(START_REFUND,request,new MyListener());
        }

    //处理退款
    private void dispose_refund(String er,int id){
       // Sends the action type (reject, consent or arbitrament) together with the refund id.
       Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_return"+"&op=dispose_refund", RequestMethod.POST);
       request.addHeader("androidApi","3.5.5");//添加api信息
        request.add("key", AppConfig.getStoreKey());
        request.add("refund_type",er);
        request.add("refund_id",id);
       MyShopApplication.getNohttps().add(DISPOSE_REFUND,request,new MyListener());
   }


        /**
         * A single listener handles both request kinds and branches on the what code given when
         * the request was queued.
         */
        public class MyListener implements OnResponseListener<String> {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (what == START_REFUND) {
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // The numeric code is turned into a string and compared with "200"; any
                        // other code shows the top-level error field.
                        if ("200".equals(""+code)) {
                            String  obj=json.getString("datas");
                            Type listType = new TypeToken<StoreOrderState>() {}.getType();
                            Gson gson = new Gson();
                            StoreOrderState list = gson.fromJson(obj, listType);
                            mData =list;
                                // On page 1, the old rows are cleared. For example, page 1 with 10
                                // rows followed by page 2 with 4 rows leaves 14 rows.
                                if (curpage == 1) {
                                    mDataList.clear();
                                    mDataList.addAll(mData.getOrder_list());
                                } else {
                                    for (int i = 0; i < mData.getOrder_list().size(); i++) {
                                        mDataList.add(mData.getOrder_list().get(i));
                                    }
                                }
                            countNum=list.getCount_num();
                            EventBus.getDefault().post(countNum);
                            // Tells the adapter which state the rows are in before it redraws
                            // them.
                            adapter.setState("start_refund");
                            adapter.setData(mDataList);
                        adapter.notifyDataSetChanged();
                        } else {
                            JSONObject obj = new JSONObject(response.get());
                            ToastUtils.showToast(getActivity(), obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (what == DISPOSE_REFUND) {
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        if ("200".equals(""+code)) {
                            json.getString("datas");
                            // The start_refund count is set to the number of rows shown before the
                            // reload.
                            countNum.setStart_refund(mDataList.size());
                            EventBus.getDefault().post(countNum);
                            // Reloads from page 1, replacing the rows already shown.
                            refresh();
                        } else {
                            // For a failed action, the error is read from inside the datas object,
                            // not from the top level.
                            JSONObject obj = new JSONObject(response.get()).getJSONObject("datas");
                            ToastUtils.showToast(getActivity(), obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after either reply, so the empty view matches the adapter's current row
                // count.
                if (adapter!=null&&adapter.getCount()!=0){
                    NoneOrder.setVisibility(View.GONE);
                }else {
                    NoneOrder.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request stops the spinner and dismisses the ToastUtil dialog, as
                // onFinish does.
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtil.dissMissDialog();
            }

            @Override
            public void onFinish(int what) {
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtil.dissMissDialog();
            }
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
