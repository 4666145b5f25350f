package cn.evberen.android.module.integralMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.ExchangeOrderBean;
import cn.evberen.android.module.integralMall.Interface.ExchangeDetailContract;
import cn.evberen.android.module.integralMall.Interface.ExchangeDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

/**
 * 兑换详情：extra id = 兑换单号；显示礼品、所花龟米和状态，未完成的可确认收货。
 */
@Route(path = "/integral/exchangeDetailAct")
public class ExchangeDetailActivity extends BaseAct implements ExchangeDetailContract.View {
    private ExchangeDetailContract.Presenter presenter;
    private long exchangeId;
    private TextView txtConfirm;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("兑换详情", "", null);
        // A missing extra gives id 0, which is still sent to the presenter.
        exchangeId = getIntent().getLongExtra("id", 0);
        txtConfirm = (TextView) findViewById(R.id.txt_exchange_confirm);
        // The button stays hidden until the detail arrives, so it cannot be tapped before the
        // status is known.
        txtConfirm.setVisibility(View.GONE);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("");
                presenter.confirmOrder(exchangeId, true);
            }
        });
        presenter = new ExchangeDetailPresenter(mContext, this);
        presenter.getExchangeDetail(exchangeId);
    }

    @Override
    public void getExchangeDetailSuccess(AppPO<ExchangeOrderBean> po) {
        ExchangeOrderBean bean = po.getData();
        Glide.with(mContext).load(bean.getImgUrl()).into((ImageView) findViewById(R.id.img_exchange_goods));
        ((TextView) findViewById(R.id.txt_exchange_name)).setText(bean.getGoodsName());
        ((TextView) findViewById(R.id.txt_exchange_point)).setText(bean.getTotalPoint() + "龟米");
        ((TextView) findViewById(R.id.txt_exchange_status)).setText(bean.getStatusName());
        // Only the exact status name "已完成" hides the button. Any other status, including an
        // unknown one, shows it.
        txtConfirm.setVisibility("已完成".equals(bean.getStatusName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void failed(AppPO<ExchangeOrderBean> po) {
        // Only the message's descript is shown.
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void confirmOrderSuccess(AppPO<Void> po) {
        // The detail is reloaded after confirming, so the status and button reflect the new state.
        presenter.getExchangeDetail(exchangeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }
}
