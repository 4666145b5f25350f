package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import me.drakeet.labelview.LabelView;

/**
 * The base of the express order screens' lists (create, sender, receiver, courier): the order,
 * the cells every list shares (goods, remark, photos, pay info, courier, action buttons), and
 * the clicks of views a cell hands over (setViewClickOnCell), which go to the screen's
 * CellClickCallBack with the view and its cell.
 */
public abstract class BaseExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected ExpressPO mExpressPO;
    protected RecyclerView mRecyclerView;
    /**
     * This stays null until the screen sets it; clicks handed over before then are dropped.
     */
    private CellClickCallBack mCellClickCallBack;

    public BaseExpressAdapter(Context context) {
        mContext = context;
        // The inflater comes from this context, so the cells use the screen's theme.
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setCellClickCallBack(CellClickCallBack callBack) {
        mCellClickCallBack = callBack;
    }

    /** The cell of a view type. */
    public abstract RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type goes to the subclass; the base adds no cell types of its own.
        return onCreateCell(parent, viewType);
    }

    /** A click on a view a cell handed over. */
    public interface CellClickCallBack {
        void onClick(View v, RecyclerView.ViewHolder cell);
    }

    /** A value a cell produced (e.g. the typed remark). */
    public interface CallBackListener<T> {
        void callback(T data, RecyclerView.ViewHolder cell);
    }

    /** A row of the list: its view type and, for a goods row, its goods. */
    public static class ExpressCellType {
        public int type;
        /**
         * The constructor leaves this null; only goods rows fill it.
         */
        public ExpressGoodPO expressGoodPO;

        public ExpressCellType(int type) {
            this.type = type;
        }
    }

    public class BaseCell extends RecyclerView.ViewHolder {

        public BaseCell(View itemView) {
            super(itemView);
        }

        /** Clicks on the view go to the screen's CellClickCallBack. */
        protected void setViewClickOnCell(View view) {
            // This replaces any earlier click listener on the view. The callback receives this
            // holder, so it can ask for the row's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so one set after the cells are made
                    // still receives the clicks.
                    if (mCellClickCallBack != null) {
                        mCellClickCallBack.onClick(v, BaseCell.this);
                    }
                }
            });
        }
    }

    /**
     * A goods row (layout cell_express_good): name (tap to pick), quantity (typed into the
     * goods), delete, add and the expand bar. Subclasses bind it and say what add and delete do.
     */
    public abstract class ExpressGoodCell extends BaseCell {
        protected View mLayerExpressName;
        protected TextView mTxtExpressName;
        protected EditText mETxtExpressQuantity;
        protected TextView mTxtExpressDel;
        protected View mLayerDivider;
        protected View mLayerAddGood;
        protected View mLayerExpand;
        protected TextView mTxtExpandGood;
        /**
         * Each cell starts with its own empty goods. The quantity watcher writes into whatever
         * object this field holds at that moment, so quantity text set before the field is
         * replaced goes into the old goods.
         */
        protected ExpressGoodPO mExpressGood = new ExpressGoodPO();

        public ExpressGoodCell(View itemView) {
            super(itemView);
            mLayerExpressName = itemView.findViewById(R.id.mLayerExpressName);
            mTxtExpressName = (TextView) itemView.findViewById(R.id.mTxtExpressName);
            mETxtExpressQuantity = (EditText) itemView.findViewById(R.id.mETxtExpressQuantity);
            mTxtExpressDel = (TextView) itemView.findViewById(R.id.mTxtExpressDel);
            mLayerDivider = itemView.findViewById(R.id.mLayerDivider);
            mLayerAddGood = itemView.findViewById(R.id.mLayerAddGood);
            mLayerExpand = itemView.findViewById(R.id.mLayerExpand);
            mTxtExpandGood = (TextView) itemView.findViewById(R.id.mTxtExpandGood);
            mETxtExpressQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The count is stored as typed, as a string, so empty text stores an empty
                    // count. This also runs on setText, not only on typing.
                    mExpressGood.setCount(s.toString());
                }
            });
            mLayerAddGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addGood();
                }
            });
            mTxtExpressDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeGood();
                }
            });
            // This is called from the constructor, before a subclass's own fields are assigned. An
            // override cannot rely on them.
            setupListener();
        }

        /**
         * Because this is package-private, only a subclass in this package can implement it.
         */
        abstract void setupData();

        void setupListener() {
        }

        /**
         * Tapping the add bar does nothing unless a subclass overrides this.
         */
        void addGood() {
        }

        /**
         * Tapping delete does nothing unless a subclass overrides this.
         */
        void removeGood() {
        }
    }

    /**
     * The remark row (layout cell_express_remark): typed in when editable (each change goes to
     * the callback listener), else shown.
     */
    public class RemarkCell extends BaseCell {
        private final EditText mETxtRemark;
        private CallBackListener<String> mCallBackListener;

        public RemarkCell(View itemView, boolean editable) {
            super(itemView);
            mETxtRemark = (EditText) itemView.findViewById(R.id.mETxtRemark);
            mETxtRemark.setEnabled(editable);
            mETxtRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This runs on every change, including the setText in setupData.
                    if (mCallBackListener != null) {
                        mCallBackListener.callback(s.toString(), RemarkCell.this);
                    }
                }
            });
        }

        public void setCallbackListener(CallBackListener<String> listener) {
            mCallBackListener = listener;
        }

        public void setupData(String remark, boolean editable) {
            // The listener, if already set, receives this remark back through the watcher.
            mETxtRemark.setText(remark);
            // Editability can change on each bind, which overrides the constructor's value.
            mETxtRemark.setEnabled(editable);
        }
    }

    /** A photo row (layout cell_express_take_photo): title and picture; a tap goes to the screen. */
    public class TakePhotoCell extends BaseCell {
        public TextView mTxtTakePhoto;
        public SimpleDraweeView mImgTakePhoto;

        public TakePhotoCell(View itemView) {
            super(itemView);
            mTxtTakePhoto = (TextView) itemView.findViewById(R.id.mTxtTakePhoto);
            mImgTakePhoto = (SimpleDraweeView) itemView.findViewById(R.id.mImgTakePhoto);
            // Only the picture takes the tap, not the title.
            setViewClickOnCell(mImgTakePhoto);
        }
    }

    /** The price row (layout cell_express_detail_pay_info): carriage, tips and the total. */
    public class PayInfoCell extends BaseCell {
        private final LabelView mLabelCarriage;
        private final LabelView mLabelTip;
        private final LabelView mLabelTotalPrice;

        public PayInfoCell(View itemView) {
            super(itemView);
            mLabelCarriage = (LabelView) itemView.findViewById(R.id.mLabelCarriages);
            mLabelTip = (LabelView) itemView.findViewById(R.id.mLabelTip);
            mLabelTotalPrice = (LabelView) itemView.findViewById(R.id.mLabelTotalPrice);
        }

        public void setupData(ExpressPO expressPO) {
            mLabelCarriage.setText(String.format("¥%.2f", expressPO.getCarriage()));
            // The tip line adds four amounts: for example, tip 2 plus night 3, weather 0 and
            // festival 5 shows ¥10.00.
            mLabelTip.setText(String.format("¥%.2f", expressPO.getTip() + expressPO.getNightCharge()
                    + expressPO.getWeatherCharge() + expressPO.getFestivalCharge()));
            // The total comes from the order as it is and is not added up here.
            mLabelTotalPrice.setText(String.format("¥%.2f", expressPO.getTotalPrice()));
        }
    }

    /** The courier row (layout cell_courier_info): picture, name, phone; the call button goes to the screen. */
    public class CourierCell extends BaseCell {
        private final SimpleDraweeView mImgCourierAvatar;
        private final TextView mTxtCourierName;
        private final TextView mTxtCourierPhone;

        public CourierCell(View itemView) {
            super(itemView);
            mImgCourierAvatar = (SimpleDraweeView) itemView.findViewById(R.id.mImgCourierAvatar);
            mTxtCourierName = (TextView) itemView.findViewById(R.id.mTxtCourierName);
            mTxtCourierPhone = (TextView) itemView.findViewById(R.id.mTxtCourierPhone);
            // Only the call button is handed over; the rest of the row takes no tap.
            setViewClickOnCell(itemView.findViewById(R.id.mImgCourierCall));
        }

        public void setupData(UserProfilePO courier) {
            // With no courier, the views keep what they last showed.
            if (courier == null) {
                return;
            }
            AppUtil.setDraweeView(mImgCourierAvatar, courier.getAvatar());
            mTxtCourierName.setText(courier.getNickname());
            mTxtCourierPhone.setText(courier.getMobile());
        }
    }

    /** One action button (layout cell_action_btn); its tap goes to the screen. */
    public class ActionButtonCell extends BaseCell {
        private final TextView mTxtActionBtn;

        public ActionButtonCell(View itemView) {
            super(itemView);
            mTxtActionBtn = (TextView) itemView.findViewById(R.id.mTxtActionBtn);
            setViewClickOnCell(mTxtActionBtn);
        }

        /**
         * textRes is a string resource id, not the text itself.
         */
        public void setupData(int textRes) {
            mTxtActionBtn.setText(textRes);
        }
    }

    /** Two action buttons (layout cell_action_btn2); their taps go to the screen. */
    public class ActionButton2Cell extends BaseCell {
        private final TextView mTxtActionBtn1;
        private final TextView mTxtActionBtn;

        public ActionButton2Cell(View itemView) {
            super(itemView);
            mTxtActionBtn1 = (TextView) itemView.findViewById(R.id.mTxtActionBtn1);
            mTxtActionBtn = (TextView) itemView.findViewById(R.id.mTxtActionBtn);
            // Both buttons share the one callback, and the clicked view tells them apart.
            setViewClickOnCell(mTxtActionBtn1);
            setViewClickOnCell(mTxtActionBtn);
        }

        public void showAction(boolean showFirst, boolean showSecond) {
            // GONE rather than INVISIBLE, so a hidden button frees its space.
            mTxtActionBtn1.setVisibility(showFirst ? View.VISIBLE : View.GONE);
            mTxtActionBtn.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        }

        public void setupData(int firstRes, int secondRes) {
            mTxtActionBtn1.setText(firstRes);
            mTxtActionBtn.setText(secondRes);
        }
    }
}
