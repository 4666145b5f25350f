/*
 * Shows orders in a RecyclerView, one cell_order row per order, and falls back to the
 * empty_order_list layout passed to the base adapter. setOrders stores the list, sets the base
 * state by whether it has items, and requests a redraw. The base then creates OrderCell holders
 * and binds them by position. Each cell reads the shared orders list and the user profile captured
 * at construction, then rebuilds its product rows.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.NumberUtils;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.component.ProductItemView;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;

import java.util.List;

import me.drakeet.labelview.LabelView;

public class OrderListAdapter
  extends BaseRecyclerAdapter
{
  public static final String TAG = "OrderListAdapter";
  /**
   * Read once in the constructor and never refreshed here. bind calls getId() on it, so it must be
   * non-null whenever rows are bound.
   */
  private UserProfilePO currentUser;
  List<OrderPO> orders;
  
  public OrderListAdapter(Context context)
  {
    super(context, R.layout.empty_order_list);
    this.currentUser = AppContext.getInstance().getUserProfile();
  }
  
  @Override
  public int getDataItemCount()
  {
    // A null list counts as no data, giving a count of 0.
    if (this.orders != null) {
      return this.orders.size();
    }
    return 0;
  }
  
  @Override
  public int getDataItemViewType(int position)
  {
    return 0;
  }
  
  @Override
  public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // The cast holds because onCreateDataViewHolder only creates OrderCell. Position is stored
    // before bind, since bind reads it to fetch the order.
    OrderListAdapter.OrderCell cell = (OrderListAdapter.OrderCell)holder;
    cell.dataPosition = position;
    cell.bind();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType)
  {
    return new OrderListAdapter.OrderCell(this.inflater.inflate(R.layout.cell_order, parent, false));
  }
  
  public void setOrders(List<OrderPO> orders)
  {
    this.orders = orders;
    // For example, null or an empty list gives state -1, while a list of 3 orders gives state 1.
    // notifyDataSetChanged runs in either case.
    if ((this.orders != null) && (this.orders.size() > 0)) {
      setState(1);
    } else {
      setState(-1);
    }
    notifyDataSetChanged();
  }
  
  /**
   * Non-static, so each cell can read the adapter's orders, context and currentUser.
   */
  class OrderCell
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.mImgOrderType)
    ImageView mImgOrderType;
    @BindView(R.id.mLabelRemark)
    LabelView mLabelRemark;
    @BindView(R.id.mLabelTotalPrice)
    LabelView mLabelTotalPrice;
    @BindView(R.id.mLayerGoods)
    LinearLayout mLayerGoods;
    @BindView(R.id.mTxtOrderNum)
    TextView mTxtOrderNum;
    @BindView(R.id.mTxtOrderStatus)
    TextView mTxtOrderStatus;
    int dataPosition;
    
    OrderCell(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
      // The listener receives both this cell and the adapter, after the fields have been bound.
      view.setOnClickListener(new OrderCellClickListener(this, OrderListAdapter.this));
    }
    
    public void bind()
    {
      // Holders are reused, so product rows from the previously shown order are removed first;
      // without this they would pile up.
      this.mLayerGoods.removeAllViews();
      // The order is looked up by the data position passed in by onBindDataViewHolder.
      OrderPO order = OrderListAdapter.this.orders.get(this.dataPosition);
      // The send icon shows when the owner id differs from the current user's id, and the buy icon
      // when they match. A null owner id counts as different.
      if (!OrderListAdapter.this.currentUser.getId().equals(order.getOwnerId())) {
        this.mImgOrderType.setImageResource(R.mipmap.ic_order_type_send);
      } else {
        this.mImgOrderType.setImageResource(R.mipmap.ic_order_type_buy);
      }
      this.mTxtOrderStatus.setText(order.getStatus().getTitle());
      List<OrderPO.VendorProductPO> vendorProducts = order.getVendorProducts();
      this.mTxtOrderNum.setText(OrderListAdapter.this.context.getString(R.string.order_num, order.getNum()));
      this.mLabelTotalPrice.setText(NumberUtils.format(order.getTotalPrice(), "#.##"));
      // A memo that is null, "" or only spaces shows the empty_remark text instead.
      if ((order.getMemo() == null) || (order.getMemo().trim().isEmpty())) {
        this.mLabelRemark.setText(OrderListAdapter.this.context.getString(R.string.empty_remark));
      } else {
        this.mLabelRemark.setText(order.getMemo());
      }
      // The header fields are already set, so an order with no vendor list shows its header and an
      // empty goods area.
      if (vendorProducts == null) {
        return;
      }
      int vendorCount = vendorProducts.size();
      for (int j = 0; j < vendorCount; j++)
      {
        List<ProductPO> products = vendorProducts.get(j).getProducts();
        // Vendors with a null product list are skipped. Each product gets a new ProductItemView;
        // for example, a quantity of 3 shows "x3".
        if (products != null)
        {
          int productCount = products.size();
          for (int m = 0; m < productCount; m++)
          {
            ProductPO product = products.get(m);
            ProductItemView itemView = new ProductItemView(OrderListAdapter.this.context);
            AppUtil.setDraweeView(itemView.getImgIcon(), product.getImg());
            itemView.getTxtPrice().setText(OrderListAdapter.this.context.getString(R.string.price, NumberUtils.format(product.getUnitPrice(), "#.##")));
            itemView.getTxtName().setText(product.getName());
            itemView.getTxtCount().setText("x" + product.getQuantity());
            this.mLayerGoods.addView(itemView);
          }
        }
      }
    }
  }
}
