/*
 * Lists GuigeSecondBean values as checkable rows of a second column and drives per-row actions
 * from one shared pop-up menu: move up, move down, pin to top (zhiding), rename and delete. Each
 * action runs a RequestTask that calls ApiManager and, when the returned data equals "success",
 * calls the GuigeRightListener. Moves, pin and delete send a flag code (1 up, 0 down, 4 pin, 2
 * delete) with the row position, and rename sends the position with the new name. Apart from a
 * row's check flag the adapter never changes the list; reordering, renaming and removal are left
 * to the listener.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.GuigeRightListener;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.util.PopupWindowHelper;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GuigeRightAdapter extends BaseAdapter {
    private Context mContext;
    private List<GuigeSecondBean> list;
    private LayoutInflater mLayoutInflater;
    /**
     * Inflated once by the four-argument constructor and reused for every row, so each time the
     * menu opens, its item visibility and click listeners are set again for that row.
     */
    private View popupWindow_view;
    /**
     * Starts as an empty window; each menu open replaces it, and the touch handler sets it to null
     * after dismissing.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private RequestTask<String> mRequestGoods;
    private GuigeRightListener guigeRightListener;
    /**
     * Anchor view the rename sheet is shown from at the bottom.
     */
    private View VS;
    private PopupWindowHelper popupAddguigeTwoHelp;

    public GuigeRightAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public GuigeRightAdapter(Context mContext, List<GuigeSecondBean> list, GuigeRightListener guigeRightListener, View vs) {
        this.mContext = mContext;
        this.VS = vs;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.guigeRightListener = guigeRightListener;
        // Inflated without attaching to a parent so it can be handed to PopupWindow as its content
        // view.
        popupWindow_view = mLayoutInflater.inflate(R.layout.pop_editguige, null, false);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.rightguige_item, null);
            holder.guigecheck = (CheckBox) convertView.findViewById(R.id.guige_checkbox);
            holder.more = convertView.findViewById(R.id.more);
            holder.converviews = convertView.findViewById(R.id.converViews);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Same holder object under a second name; the listeners below reach the row's views and
        // the rename sheet fields through it.
        final ViewHolder holderRef = holder;
        holder.guigecheck.setText(list.get(position).getSp_value_name());
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new focusable window wraps the shared menu view on every open and replaces the
                // field, so later dismiss calls act on the latest window.
                popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setAnimationStyle(R.style.SlideRightAnimation);
                // A touch on the menu view dismisses the window and clears the field; returning
                // false leaves the event unconsumed.
                popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        return false;
                    }
                });
                // the popup view is shared by all rows, so restore the entries hidden for another row
                popupWindow_view.findViewById(com.xgkp.android.R.id.up).setVisibility(View.VISIBLE);
                popupWindow_view.findViewById(R.id.zhiding).setVisibility(View.VISIBLE);
                popupWindow_view.findViewById(R.id.down).setVisibility(View.VISIBLE);
                // Example with three rows: position 0 hides up and pin, position 2 hides down,
                // position 1 shows all; a one-row list hides up, pin and down. This keeps up
                // reading position - 1 and down reading position + 1 only when that neighbour
                // exists.
                if (position == 0) {
                    popupWindow_view.findViewById(com.xgkp.android.R.id.up).setVisibility(View.GONE);
                    popupWindow_view.findViewById(R.id.zhiding).setVisibility(View.GONE);
                    if (list.size() == 1) {
                        popupWindow_view.findViewById(R.id.down).setVisibility(View.GONE);
                    }
                } else if (position == list.size() - 1) {
                    popupWindow_view.findViewById(R.id.down).setVisibility(View.GONE);
                }
                popupWindow_view.findViewById(com.xgkp.android.R.id.up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The neighbour's id is the target; moving row 2 up sends row 2's id, row
                        // 1's id and flag 1.
                        update(list.get(position).getSp_value_id(), 1, position, list.get(position - 1).getSp_value_id());
                    }
                });
                popupWindow_view.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving down uses the next row's id as the target and flag 0.
                        update(list.get(position).getSp_value_id(), 0, position, list.get(position + 1).getSp_value_id());
                    }
                });
                popupWindow_view.findViewById(R.id.zhiding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pin sends only the row's id, with flag 4.
                        zhiding(list.get(position).getSp_value_id(), 4, position);
                    }
                });
                popupWindow_view.findViewById(R.id.edit_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // The rename sheet is inflated fresh on each edit and its views stored on
                        // the row's holder; popupAddguigeTwoHelp is overwritten each time, so
                        // updateName closes the most recently opened sheet.
                        holderRef.addguigeTwopopView = LayoutInflater.from(mContext).inflate(R.layout.addguige_second, null);
                        holderRef.twocancel = holderRef.addguigeTwopopView.findViewById(com.xgkp.android.R.id.btn_cancel);
                        holderRef.twook = holderRef.addguigeTwopopView.findViewById(R.id.btn_ok);
                        holderRef.twotitle = (TextView) holderRef.addguigeTwopopView.findViewById(R.id.guigeTag);
                        holderRef.two_editguige = (EditText) holderRef.addguigeTwopopView.findViewById(R.id.guige_edit);
                        popupAddguigeTwoHelp = new PopupWindowHelper(holderRef.addguigeTwopopView);
                        // The title quotes the value's current name.
                        holderRef.twotitle.setText("修改规格\"" + list.get(position).getSp_value_name() + "\"");
                        popupAddguigeTwoHelp.showFromBottom(VS);
                        holderRef.twocancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupAddguigeTwoHelp.isShowing()) {
                                    popupAddguigeTwoHelp.dismiss();
                                }
                            }
                        });
                        holderRef.twook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input shows a toast and sends nothing; text made only of
                                // spaces is not empty and is sent.
                                if (TextUtils.isEmpty(holderRef.two_editguige.getText().toString())) {
                                    ToastUtil.showToast(mContext, "请输入规格名");
                                } else {
                                    updateName(list.get(position).getSp_value_id(), position, holderRef.two_editguige.getText().toString());
                                }
                            }
                        });
                    }
                });
                // This listener is attached only once the row's menu has been opened; before that,
                // check changes reach guigeRightListener only through the row click below.
                holderRef.guigecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        guigeRightListener.chechkRightdata(isChecked, position);

                    }
                });
                // Delete closes the menu first and then asks for confirmation; a confirmed delete
                // reports flag 2 on success.
                popupWindow_view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        new AlertView("提示", "确定删除【" + list.get(position).getSp_value_name() + "】吗?", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int which) {
                                if (which == 0) {
                                    delete(list.get(position).getSp_value_id(), 2, position);
                                }
                            }
                        }).show();
                    }
                });
                // The menu drops down below the tapped "more" view.
                popupWindow.showAsDropDown(v);
            }
        });
        // A tap anywhere in the row flips the bean's check flag and the checkbox together, then
        // reports the new state with the position.
        holder.converviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderRef.guigecheck.isChecked()) {
                    list.get(position).setCheck(false);
                    holderRef.guigecheck.setChecked(false);
                } else {
                    list.get(position).setCheck(true);
                    holderRef.guigecheck.setChecked(true);
                }
                guigeRightListener.chechkRightdata(holderRef.guigecheck.isChecked(), position);
            }
        });
        // A check listener bound for an earlier position is cleared before restoring the state,
        // so a recycled row does not report under an old index.
        holder.guigecheck.setOnCheckedChangeListener(null);
        // The checked state comes from the bean, which the row click keeps in step with the
        // checkbox.
        holder.guigecheck.setChecked(list.get(position).isCheck());
        return convertView;

    }

    /**
     * Stored as the row view's tag; the rename-sheet fields are set only when edit is chosen from
     * that row's menu.
     */
    class ViewHolder {
        CheckBox guigecheck;
        TextView name;
        TextView price;
        TextView sales, distance, pricehui;
        View more, converviews;
        TextView twotitle;
        EditText two_editguige;
        View twocancel, twook;
        TextView poptitle;
        View addguigeTwopopView;
    }

    //移动第二栏规格的顺序
    private void update(int sp_value_id, int flag, int posi, int targetID) {
        // sp_value_id is the row being moved and sp_obj_id is the neighbour id chosen by the
        // caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);
        jsonObject.addProperty("sp_obj_id", targetID);
        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // flag and posi are passed through unchanged so the listener can tell which move
                // succeeded and for which row.
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else
            ToastUtil.showToast(mContext, "网络异常");
    }

    //置顶第二栏规格
    private void zhiding(int sp_value_id, int flag, int posi) {
        // Only the row's id is sent; the server result decides the new order.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);
        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().zhidingGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else
            ToastUtil.showToast(mContext, "网络异常");
    }

    //修改第二栏名字
    private void updateName(int sp_value_id, final int posi, final String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);
        jsonObject.addProperty("sp_value_name", name);
        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // On success the listener receives the position and new name and the sheet closes;
                // any other result leaves the sheet open with the typed text.
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(posi, name);
                    popupAddguigeTwoHelp.dismiss();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateGuigeSecondName(createRequestBuilder(), jsonObject);
            }
        };
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else
            ToastUtil.showToast(mContext, "网络异常");
    }

    //删除第二栏规格
    private void delete(int sp_value_id, int flag, int posi) {
        // Unlike the JSON bodies above, delete sends the id as a plain string.
        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteGuigeSecond(createRequestBuilder(), sp_value_id + "");
            }
        };
        // As with the other actions, being offline only shows a toast and no task runs.
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else
            ToastUtil.showToast(mContext, "网络异常");
    }
}
