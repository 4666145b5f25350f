/*
 * Shows GuigeSecondBean items as checkbox rows, each with a more button that opens one shared
 * popup menu for moving the value up, down or to the top, renaming it or deleting it. Each menu
 * action sends a request through RequestTask and ApiManager. On a "success" reply it reports back
 * through GuigeRightListener with a flag, or the new name, and the row position, so the owner can
 * update its list. The menu view is inflated once in the four-argument constructor, and its
 * buttons are rebound on every more click, so each click replaces the handlers set for the row
 * before. Requests are sent only when NetworkUtils reports a connection.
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

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GuigeRightsAdapter extends BaseAdapter {
    private Context mContext;

    private List<GuigeSecondBean> list;
    private LayoutInflater mLayoutInflater;
    /**
     * The four-argument constructor replaces this with the inflated menu popup; the one-argument
     * constructor leaves this empty default in place.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private GuigeRightListener guigeRightListener;
    private View popupWindow_view;
    /**
     * Holds whichever request was started last; each action method replaces it with a new task.
     */
    private RequestTask<String> mRequestGoods;
    /**
     * A new instance is created each time the rename dialog opens, and updateName dismisses
     * whichever instance is current.
     */
    private PopupWindowHelper popupAddguigeTwoHelp;
    /**
     * The view the rename dialog is shown from.
     */
    private View VS;

    /**
     * Sets only the context and inflater; the popup view, listener and anchor view stay unset, so
     * the more menu depends on the other constructor.
     */
    public GuigeRightsAdapter(Context context) {
        mContext = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public GuigeRightsAdapter(Context context, List<GuigeSecondBean> list, GuigeRightListener guigeRightListener, View VS) {
        mContext = context;
        this.VS = VS;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
        this.guigeRightListener = guigeRightListener;
        // One menu view is shared by every row; getView rebinds its buttons on each more click.
        popupWindow_view = mLayoutInflater.inflate(R.layout.pop_editguige, null, false);
        // The final argument makes the popup focusable, so it takes focus while shown.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.SlideRightAnimation);

        // Touches on the menu that no child button handles reach this listener and dismiss the
        // popup; returning false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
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
        // The row id is just the position.
        return position;
    }

    /**
     * Caches the row's checkbox and more button. The dialog fields are filled only when the rename
     * dialog is opened from this row.
     */
    class ViewHolder {
        CheckBox guigecheck;

        View more;
        TextView poptitle, twotitle, distance, sales, price, name, pricehui;
        View addguigeTwopopView;
        EditText two_editguige;
        View twocancel, twook;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the view's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.rightguige_item, null);
            holder.guigecheck = (CheckBox) convertView.findViewById(R.id.guige_checkbox);
            holder.more = convertView.findViewById(R.id.more);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row drops the previous item's listener and shows this item's checked state.
        holder.guigecheck.setOnCheckedChangeListener(null);
        holder.guigecheck.setChecked(list.get(position).isCheck());
        // With the button drawable removed, no check mark is drawn and only the label text shows.
        holder.guigecheck.setButtonDrawable(null);
        holder.guigecheck.setText(list.get(position).getSp_value_name());
        final ViewHolder holder1 = holder;
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the popup view is shared by all rows, so undo what an earlier row hid
                popupWindow_view.findViewById(R.id.up).setVisibility(View.VISIBLE);
                popupWindow_view.findViewById(R.id.zhiding).setVisibility(View.VISIBLE);
                popupWindow_view.findViewById(R.id.down).setVisibility(View.VISIBLE);
                // With three rows, row 0 hides up and to-top, row 2 hides down, and row 1 keeps
                // all three; a single row hides all three.
                if (position == 0) {
                    popupWindow_view.findViewById(R.id.up).setVisibility(View.GONE);
                    popupWindow_view.findViewById(R.id.zhiding).setVisibility(View.GONE);
                    if (list.size() == 1) {
                        popupWindow_view.findViewById(R.id.down).setVisibility(View.GONE);
                    }
                } else if (position == list.size() - 1) {
                    popupWindow_view.findViewById(R.id.down).setVisibility(View.GONE);
                }


                popupWindow_view.findViewById(R.id.up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up sends this value's id with the previous row's id as target and flag
                        // 1. The button is hidden on row 0, which keeps position - 1 in range.
                        update(list.get(position).getSp_value_id(), 1, position, list.get(position - 1).getSp_value_id());
                    }
                });
                popupWindow_view.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Down uses flag 0 and the next row's id; it is hidden on the last row,
                        // which keeps position + 1 in range.
                        update(list.get(position).getSp_value_id(), 0, position, list.get(position + 1).getSp_value_id());
                    }
                });
                popupWindow_view.findViewById(R.id.zhiding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving to the top uses flag 4 and needs no target id.
                        zhiding(list.get(position).getSp_value_id(), 4, position);
                    }
                });
                popupWindow_view.findViewById(R.id.edit_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // The rename dialog is inflated fresh each time it opens, and its views
                        // are stored in this row's holder.
                        popupWindow.dismiss();
                        holder1.addguigeTwopopView = LayoutInflater.from(mContext).inflate(R.layout.addguige_second, null);

                        holder1.twocancel = holder1.addguigeTwopopView.findViewById(com.xgkp.android.R.id.btn_cancel);
                        holder1.twook = holder1.addguigeTwopopView.findViewById(R.id.btn_ok);
                        holder1.twotitle = (TextView) holder1.addguigeTwopopView.findViewById(R.id.guigeTag);
                        holder1.two_editguige = (EditText) holder1.addguigeTwopopView.findViewById(R.id.guige_edit);


                        popupAddguigeTwoHelp = new PopupWindowHelper(holder1.addguigeTwopopView);
                        // The title quotes the value's current name.
                        holder1.twotitle.setText("修改规格\"" + list.get(position).getSp_value_name() + "\"");
                        popupAddguigeTwoHelp.showFromBottom(VS);

                        holder1.twocancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (popupAddguigeTwoHelp.isShowing()) {
                                    popupAddguigeTwoHelp.dismiss();
                                }
                            }
                        });

                        holder1.twook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v1) {

                                // An empty name shows a toast and leaves the dialog open. Text
                                // made only of spaces has a nonzero length and passes this check.
                                if (TextUtils.isEmpty(holder1.two_editguige.getText().toString())) {
                                    ToastUtil.showToast(mContext, "请输入规格名");
                                } else {
                                    updateName(list.get(position).getSp_value_id(), position, holder1.two_editguige.getText().toString());
                                }
                            }
                        });
                    }
                });
                // Forwards each check change to the listener with this row's position.
                holder.guigecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        guigeRightListener.chechkRightdata(isChecked, position);
                    }
                });

                popupWindow_view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // The dialog has a cancel button and one other button, the confirm entry.
                        new AlertView("提示", "确定删除【" + list.get(position).getSp_value_name() + "】吗?", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int positio) {
                                // Only index 0, the single confirm entry, starts the delete; any
                                // other index does nothing.
                                if (positio == 0) {
                                    // Delete reports flag 2 on success.
                                    delete(list.get(position).getSp_value_id(), 2, position);
                                }

                            }
                        }).show();

                    }
                });

                // Shows the menu just below the tapped more button.
                popupWindow.showAsDropDown(v);


            }
        });
        return convertView;
    }

    /**
     * Sends this value's id and its neighbour's id as sp_value_id and sp_obj_id. flag and posi are
     * not sent; they are handed to alertRightdata on success, so moving row 3 up reports (1, 3).
     */
    private void update(int sp_value_id, final int flag, final int posi, int targetID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);
        jsonObject.addProperty("sp_obj_id", targetID);

        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                DebugUtils.printLogD("返回的数据" + po.getData());
                // Any reply other than "success" is only logged, and the listener is not called.
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };

        // 启动Task请求数据
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else {
            // Without a connection the task is never executed, so no callback reaches the
            // listener.
            ToastUtil.showToast(mContext, "网络异常");
        }
    }

    /**
     * Follows the same flow as update but sends only sp_value_id, through zhidingGuigeSecond; on
     * success it reports flag 4.
     */
    private void zhiding(int sp_value_id, final int flag, final int posi) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);


        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                DebugUtils.printLogD("返回的数据" + po.getData());
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().zhidingGuigeSecond(createRequestBuilder(), jsonObject);
            }
        };

// 启动Task请求数据
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else {
            ToastUtil.showToast(mContext, "网络异常");
        }
    }

    /**
     * Sends the id and the new name. On success it calls the name-taking overload of
     * alertRightdata and closes the rename dialog; any other reply leaves the dialog open for
     * another try.
     */
    private void updateName(int sp_value_id, final int posi, final String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sp_value_id", sp_value_id);
        jsonObject.addProperty("sp_value_name", name);

        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                DebugUtils.printLogD("返回的数据" + po.getData());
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

// 启动Task请求数据
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else {
            ToastUtil.showToast(mContext, "网络异常");
        }
    }

    /**
     * The id is sent as a string rather than in a JSON body.
     */
    private void delete(int sp_value_id, final int flag, final int posi) {

        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                DebugUtils.printLogD("返回的数据" + po.getData());
                if (po.getData().equals("success")) {
                    guigeRightListener.alertRightdata(flag, posi);


                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteGuigeSecond(createRequestBuilder(), sp_value_id + "");
            }
        };
// 启动Task请求数据
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else {
            ToastUtil.showToast(mContext, "网络异常");
        }
    }
}
