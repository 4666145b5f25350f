package cn.evberen.android.module.sellerOrders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.AutoHandEvent;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.SellerOrderGoodsInfo;
import cn.evberen.android.bean.SellerOrderInfo;
import cn.evberen.android.bean.SellerOrderState;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.blueToothPrint.PrintUtils;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.NoOrderCallback;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.DeliveryInfoDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class SellerOrderStateFmt extends BaseFmt implements SellerOrdersView, XRecyclerView
    .LoadingListener {

  @BindView(R.id.mRecyclerView)
  XRecyclerView                       mRecyclerView;
  private SellerOrderAdapter          adapter;
  private List<SellerOrderInfo> mData         = new ArrayList<>();
  private String                      status;
  private int                         curPage = 1;
  private boolean                     isRefresh     = false;
  private int                         pos;
  private String                      refund        = "";
  private SellerOrdersPresenter presenter;
  private LoadService                 loadService;
  private DeliveryInfoDialog          dialog;

  public static SellerOrderStateFmt getInstance(String status) {
    SellerOrderStateFmt fmt = new SellerOrderStateFmt();
    Bundle b = new Bundle();
    b.putString("status", status);
    fmt.setArguments(b);
    return fmt;
  }

  @Override
  protected int getLayout() {
    return R.layout.layout_seller_order_state;
  }

  @Override
  protected void initView() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    status = getArguments().getString("status");
    presenter = new SellerOrdersPresenter();
    presenter.attach(getActivity(), this);
    adapter = new SellerOrderAdapter(getActivity(), mData, status);

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setLoadingMoreEnabled(true);
    mRecyclerView.setPullRefreshEnabled(true);
    mRecyclerView.setRefreshProgressStyle(22);
    mRecyclerView.setLoadingMoreProgressStyle(22);
    mRecyclerView.setArrowImageView(R.drawable.arrow);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLoadingListener(this);

    presenter.getMallOrders(status, curPage);
    loadService = LoadSir.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        presenter.getMallOrders(status, curPage);
      }
    });

    orderOperation();
  }

  private void orderOperation() {
    adapter.setLeftOrRightClick(new SellerOrderAdapter.LeftOrRightClick() {
      @Override
      public void leftClick(final int position) {
        if (!ClickUtils.isFastDoubleClick()) {
          PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService
              .VOICE_FILE_EMPTY);
          pos = position;
          switch (status) {
            case "receiving":
              ReminderDialog.Builder.newBuilder().setTitle("提示").setMessage("您不想接这张订单？")
                  .setTxtLeft("取消", null)
                  .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                      presenter.refuseOrder(mData.get(position).getOrder_id());
                    }
                  }).createDialog(mContext).show();

              break;
            case "start_send":
            case "start_cargo":
              ReminderDialog.Builder.newBuilder().setTitle("提示").setMessage("您想要取消这张订单？")
                  .setTxtLeft("否", null)
                  .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                      presenter.sellerCancelOrder(mData.get(position).getOrder_id());
                    }
                  }).createDialog(mContext).show();
              break;
            case "start_refund":
              ReminderDialog.Builder.newBuilder().setTitle("提示").setMessage("您确定要拒绝客户的请求？")
                  .setTxtLeft("取消", null)
                  .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                      refund = "reject";
                      presenter.handleRefuseRequst(mData.get(position).getOrder_id(), refund);
                    }
                  }).createDialog(mContext).show();
              break;
          }
        }
      }

      @Override
      public void rightClick(final int position) {
        if (!ClickUtils.isFastDoubleClick()) {
          PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService
              .VOICE_FILE_EMPTY);
          pos = position;
          switch (status) {
            case "receiving":  //接单
              presenter.receiveOrder(mData.get(position).getOrder_id());
              break;
            case "start_send":  //发货
              presenter.sendGoods(mData.get(position).getOrder_id());
              break;
            case "start_cargo":  //配送
              switch (mData.get(position).getButton_status()) {
                case 1:
                  AppUtil.call(getActivity(), mData.get(position).getBuyer_phone());
                  break;
                case 2:
                  if (dialog == null) {
                    dialog = new DeliveryInfoDialog(getActivity());
                  }
                  dialog.setCanceledOnTouchOutside(true);
                  dialog.showDialog(mData.get(position).getOrder_id());
                  break;
              }
              break;
            case "start_refund":  //退款
              switch (mData.get(position).getButton_status()){
                case 5:
                case 6:
                  ReminderDialog.Builder.newBuilder().setTitle("提示")
                      .setMessage("如果你同意，金额会直接转入对方账户，您确定要同意吗？").setTxtLeft("取消", null)
                      .setTxtRight("确定", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                          refund = "consent";
                          presenter.handleRefuseRequst(mData.get(position).getOrder_id(), refund);
                        }
                      }).createDialog(mContext).show();
                  break;
              }

              break;
          }
        }
      }
    });
  }


  @Override
  public void onRefresh() {
    isRefresh = true;
    curPage = 1;
    presenter.getMallOrders(status, curPage);
  }

  @Override
  public void onLoadMore() {
    isRefresh = true;
    curPage += 1;
    presenter.getMallOrders(status, curPage);
  }


  @Override
  public void mallOrdersSuccess(AppPO<SellerOrderState> po) {
    mRecyclerView.refreshComplete();
    mRecyclerView.loadMoreComplete();
    if (isRefresh) {
      EventBus.getDefault().post(new Message("refresh"));
      isRefresh = false;
    }

    if (curPage == 1) {
      mData.clear();
    }
    mData.addAll(po.getData().getOrder_list());
    if (po.getData().getOrder_list().isEmpty()) {
      if (curPage != 1) {
        curPage -= 1;
      }
    }
    if (mData.size() == 0) {
      loadService.showCallback(NoOrderCallback.class);
    } else {
      loadService.showSuccess();
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void mallOrdersFailed(AppPO<SellerOrderState> po) {
    isRefresh = false;
    mRecyclerView.refreshComplete();
    mRecyclerView.loadMoreComplete();
    if (curPage == 1) {
      loadService.showCallback(ErrorCallback.class);
    } else {
      curPage -= 1;
    }
  }

  @Override
  public void getOrderDetailSuccess(AppPO<OrderDetail> po) {

  }

  @Override
  public void getOrderDetailFailed(AppPO<OrderDetail> po) {

  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (presenter != null) {
      presenter.detach();
    }
  }


  @Override
  public void handleSuccess(AppPO<Void> po) {
    EventBus.getDefault().post(new Message("refresh"));
    ToastUtil.showToast(getActivity(), "处理成功");
    if ("consent".equals(refund)) {
      mData.remove(pos);
      if (mData.size() == 0) {
        loadService.showCallback(NoOrderCallback.class);
      } else {
        adapter.notifyDataSetChanged();
      }
    } else if ("reject".equals(refund)) {
      mData.get(pos).setButton_status(7);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void handleFail(AppPO<Void> po) {
    ToastUtil.showToast(getActivity(), "处理失败");
  }

  @Override
  public void refuseSuccess(AppPO<Void> po) {
    EventBus.getDefault().post(new Message("refresh"));
    ToastUtil.showToast(getActivity(), "处理成功");
    mData.remove(pos);
    if (mData.size() == 0) {
      loadService.showCallback(NoOrderCallback.class);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void refuseFail(AppPO<Void> po) {
    ToastUtil.showToast(getActivity(), "处理失败");
  }

  @Override
  public void receivedSuccess(AppPO<Void> po) {
    EventBus.getDefault().post(new Message("refresh"));
    ToastUtil.showToast(getActivity(), "接单成功");
    printOrder();
    mData.remove(pos);
    if (mData.size() == 0) {
      loadService.showCallback(NoOrderCallback.class);
    } else {
      adapter.notifyDataSetChanged();
    }
  }
  /**
   * 接单成功，打印订单
   */
  private void printOrder() {
    SellerOrderInfo orderInfo = mData.get(pos);
    OrderDetail orderDetail = new OrderDetail();
    orderDetail.setOrder_sn(orderInfo.getOrder_sn());
    orderDetail.setStore_name(orderInfo.getStore_name());
    orderDetail.setDate(orderInfo.getDate());
    orderDetail.setPredict_time(orderInfo.getPredict_time());

    List<extend_order_goods> goodsList = new ArrayList<>();
    for (SellerOrderGoodsInfo sellerOrderGoodsInfo : orderInfo.getExtend_order_goods()){
      extend_order_goods goods = new extend_order_goods();
      goods.setGoods_name(sellerOrderGoodsInfo.getGoods_name());
      goods.setGoods_num(sellerOrderGoodsInfo.getGoods_num());
      goods.setGoods_price(sellerOrderGoodsInfo.getGoods_price());

      goodsList.add(goods);
    }
    orderDetail.setExtend_order_goods(goodsList);
    orderDetail.setOrder_amount(orderInfo.getOrder_amount());
    orderDetail.setBuyer_name(orderInfo.getBuyer_name());
    orderDetail.setBuyer_phone(orderInfo.getBuyer_phone());
    orderDetail.setAddress(orderInfo.getAddress());
    orderDetail.setOrder_msg(orderInfo.getOrder_msg());

    PrintUtils.printModel(orderDetail);
  }

  @Override
  public void receivedFail(AppPO<Void> po) {
    ToastUtil.showToast(getActivity(), "接单失败");
  }

  @Override
  public void cancelOrderSuccess(AppPO<Void> po) {
    EventBus.getDefault().post(new Message("refresh"));
    ToastUtil.showToast(getActivity(), "取消成功");
    mData.remove(pos);
    if (mData.size() == 0) {
      loadService.showCallback(NoOrderCallback.class);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void cancelOrderFail(AppPO<Void> po) {
    ToastUtil.showToast(getActivity(), "取消失败");
  }

  @Override
  public void getInfoSuccess(AppPO<DelieveInfo> po) {

  }

  @Override
  public void getrFail(AppPO<DelieveInfo> po) {

  }

  @Override
  public void sendGoodsSuccess(AppPO<Void> po) {
    EventBus.getDefault().post(new Message("refresh"));
    ToastUtil.showToast(getActivity(), "发货成功");
    mData.remove(pos);
    if (mData.size() == 0) {
      loadService.showCallback(NoOrderCallback.class);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void sendGoodsFail(AppPO<Void> po) {
    ToastUtil.showToast(getActivity(), "发货失败");
  }


  public void onEventMainThread(OrderMsgBean event) {
    if (event.getMsg() == 0 && "receiving".equals(status)) { //待接单
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    } else if (event.getMsg() == 1 && "start_send".equals(status)) { //待发货
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    } else if (event.getMsg() == 2 && "start_cargo".equals(status)) {//配送中
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    } else if (event.getMsg() == 3 && "start_refund".equals(status)) {//退款订单
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    } else if (event.getMsg() == 4 && "cancel".equals(status)) {//已取消
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    }
  }

  public void onEventMainThread(AutoHandEvent event) {
    if ("start_send".equals(status)) {
      isRefresh = true;
      curPage = 1;
      presenter.getMallOrders(status, curPage);
    }
  }
}
