/*
 * Lists the available coupon rules and lets the user pick one to hand back to the caller. comeHere
 * starts it for a result with request code 300. initView attaches a CouponPresenter, sets up a
 * list with pull refresh and load-more switched off, and requests the rules once. Tapping a row
 * returns that rule's begin amount under the "money" extra with RESULT_OK and finishes.
 */
package cn.evberen.android.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CouponRule;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponListAct extends BaseAct implements XRecyclerView.LoadingListener, CouponListContract.View {

    @BindView(R.id.coupon_rv)
    XRecyclerView couponRv;

    private CommonAdapter couponAdapter;
    private List<CouponRule> couponList = new ArrayList<>();

    private CouponListContract.Presenter mPresenter;
    // 当前页
    private int requestPage = 1;

    /**
     * Takes an Activity because the picked amount comes back through that activity's
     * onActivityResult.
     */
    public static void comeHere(Activity mContext) {
        Intent mIntent=new Intent(mContext,CouponListAct.class);
        mContext.startActivityForResult(mIntent, 300);
    }

    @Override
    protected int getLayout() {
        return R.layout.coupon_list_layout;
    }

    @Override
    protected void initView() {
        // 初始化状态栏
        initStatusBar(3);
        initToolBar("更多抵扣券优惠", null, null);

        // 初始化 P层
        mPresenter = new CouponPresenter();
        mPresenter.attach(this, mContext);

        // 设置排版方式
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        couponRv.setLayoutManager(manager);

        couponRv.setLoadingListener(this);

        couponRv.setLoadingMoreEnabled(false);
        couponRv.setPullRefreshEnabled(false);
        // 设置进度风格
        couponRv.setRefreshProgressStyle(22);
        couponRv.setLoadingMoreProgressStyle(22);
        // 设置刷新时的箭头图标
        couponRv.setArrowImageView(R.drawable.arrow);

        couponAdapter = new CommonAdapter<CouponRule>(mContext, R.layout.coupon_list_item, couponList) {
            @Override
            protected void convert(ViewHolder holder, CouponRule rule, int position) {
                // Each row shows the threshold, begin, and the gift amount, give, of its rule.
                holder.setText(R.id.txt_full_money,"满"+rule.begin+"元");

                holder.setText(R.id.txt_preferential,"赠"+rule.give+"元抵扣券");

                // The tag stores the position from convert, which the click listener maps back
                // into couponList.
                holder.setTag(R.id.coupon_item,position);
                holder.setOnClickListener(R.id.coupon_item, listener);
            }
        };

        couponRv.setAdapter(couponAdapter);

        // 请求数据
        mPresenter.getCouponRule();
    }

    /**
     * 给 "Item" 添加监听
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Intent intent = new Intent();
            // Subtracting 1 turns the stored position into a list index, so a tag of 1 returns the
            // first rule's begin amount.
            intent.putExtra("money",couponList.get(position - 1).begin);
            setResult(RESULT_OK, intent);
            finish();
        }
    };


    /**
     * Both gestures are disabled in initView; if triggered, these only stop their indicators, and
     * refresh also empties the list without a new request.
     */
    @Override
    public void onRefresh() {
        couponList.clear();
        couponRv.refreshComplete();

    }

    @Override
    public void onLoadMore() {
        couponRv.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.deatch();
            mPresenter = null;
        }
    }

    @Override
    public void failure(AppPO po) {
        // An error dialog appears only when the error has a non-empty description; otherwise the
        // failure passes without notice.
        if (po != null) {
            if (po.getError() != null) {
                if (!TextUtils.isEmpty(po.getError().getDescript())) {
                    showErrorDialog(po.getError().getDescript());
                }
            }
        }
    }

    @Override
    public void getCouponListSuccess(AppPO<List<CouponRule>> po) {
        // Rules are appended, not replaced; since getCouponRule runs once in initView, the list
        // fills once.
        couponList.addAll(po.getData());
        couponAdapter.notifyDataSetChanged();
    }
}
