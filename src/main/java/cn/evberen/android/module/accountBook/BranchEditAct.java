package cn.evberen.android.module.accountBook;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.BranchDetailBean;
import cn.evberen.android.bean.MainStoreInfo;
import cn.evberen.android.util.StoreCategoryBean;
import cn.evberen.android.util.StoreTypeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import java.util.List;

/**
 * 新增门店 / 编辑门店 (StoreBranchListAct's add and edit): the store's name, contact, address, hours,
 * category (StoreTypeDialog) and income account (a new one starts from the main store's). Extra
 * "id": the store to edit; none: a new branch. Ends with RESULT_OK once saved.
 */
@Route(path = "/storeBranch/branchEdit")
public class BranchEditAct extends BaseAct implements BranchEditContract.View, View.OnClickListener {

    private BranchEditContract.Presenter presenter;
    private EditText etName, etContactName, etContactNumber, etAddress, etRoomNo, etTime, etIncomeAcount, etIncomeRealName;
    private TextView txtCategory;
    /**
     * 0 means a new branch, and any other value is the store being edited.
     */
    private int id;
    /**
     * This stays 0 until a category is picked or loaded, and submit refuses 0.
     */
    private int categoryId;
    /**
     * The categories are fetched on the first tap and reused by later taps.
     */
    private List<StoreCategoryBean> categories;
    /**
     * This is set only when editing, once the detail arrives. It supplies the saved coordinates
     * and avatar.
     */
    private BranchDetailBean detail;

    @Override
    protected int getLayout() {
        return R.layout.branch_edit_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        id = getIntent().getIntExtra("id", 0);
        initToolBar(id == 0 ? "新增门店" : "编辑门店", null, null);
        etName = (EditText) findViewById(R.id.et_name);
        etContactName = (EditText) findViewById(R.id.et_contact_name);
        etContactNumber = (EditText) findViewById(R.id.et_contact_number);
        etAddress = (EditText) findViewById(R.id.et_address);
        etRoomNo = (EditText) findViewById(R.id.et_room_no);
        etTime = (EditText) findViewById(R.id.et_time);
        etIncomeAcount = (EditText) findViewById(R.id.et_income_acount);
        etIncomeRealName = (EditText) findViewById(R.id.et_income_real_name);
        txtCategory = (TextView) findViewById(R.id.txt_category);
        txtCategory.setOnClickListener(this);
        findViewById(R.id.txt_submit).setOnClickListener(this);

        presenter = new BranchEditPresenter(this, mContext);
        // A new branch starts from the main store's income account, while an edit loads the
        // store's own fields.
        if (id == 0) {
            presenter.getMainStoreInfo();
        } else {
            presenter.getBranchDetail(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_category:
                if (categories == null) {
                    presenter.getStoreType();
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.txt_submit:
                submit();
                break;
        }
    }

    private void showTypeDialog() {
        StoreTypeDialog dialog = StoreTypeDialog.newInstance(categories);
        dialog.setOnClick(new StoreTypeDialog.OnClick() {
            @Override
            public void onClick(int typeId, String name) {
                categoryId = typeId;
                txtCategory.setText(name);
            }
        });
        dialog.show(getSupportFragmentManager(), "StoreTypeDialog");
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        String contactNumber = etContactNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The checks run in screen order, and the first gap shows its toast without sending
        // anything. Room number, hours and the income fields may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenterToast(mContext, "请填写门店名称");
            return;
        }
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactNumber)) {
            ToastUtil.showCenterToast(mContext, "请填写联系人和联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showCenterToast(mContext, "请填写门店地址");
            return;
        }
        if (categoryId == 0) {
            ToastUtil.showCenterToast(mContext, "请选择门店分类");
            return;
        }
        // the store lies where the phone is (the place the app last located)
        double lng = detail != null ? detail.bizLng : parse(SpUtils.getSpString(mContext, "longitude"));
        // An edit keeps the store's saved coordinates. A new branch takes the stored location,
        // which is 0 when it is not a number.
        double lat = detail != null ? detail.bizLat : parse(SpUtils.getSpString(mContext, "latitude"));
        if (id == 0) {
            presenter.createBranch(address, "", contactName, contactNumber, etIncomeAcount.getText().toString().trim(),
                    etIncomeRealName.getText().toString().trim(), lng, lat, name, etRoomNo.getText().toString().trim(),
                    categoryId, etTime.getText().toString().trim());
        } else {
            // An edit sends the store's current avatar back unchanged.
            presenter.updateBranch(address, detail.bizBusinessAvatar, contactName, contactNumber,
                    etIncomeAcount.getText().toString().trim(), etIncomeRealName.getText().toString().trim(), lng, lat,
                    name, id, etRoomNo.getText().toString().trim(), false, categoryId, etTime.getText().toString().trim());
        }
    }

    /**
     * Reads a stored coordinate. Text that is not a number gives 0, and e.g. "116.4" gives 116.4.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getStoreTypeSuccess(AppPO<List<StoreCategoryBean>> po) {
        // The categories are cached so later taps open the dialog straight away.
        categories = po.getData();
        showTypeDialog();
    }

    @Override
    public void getBranchDetailSuccess(AppPO<BranchDetailBean> po) {
        detail = po.getData();
        etName.setText(detail.bizNickname);
        etContactName.setText(detail.bizContactName);
        etContactNumber.setText(detail.bizContactNumber);
        etAddress.setText(detail.bizAddress);
        etRoomNo.setText(detail.bizRoomNo);
        etTime.setText(detail.bizTime);
        etIncomeAcount.setText(detail.bizIncomeAcount);
        etIncomeRealName.setText(detail.bizIncomeRealName);
        // The loaded category counts as picked, so an edit can be saved without choosing one
        // again.
        categoryId = detail.categoryId;
        txtCategory.setText(detail.categoryName);
    }

    @Override
    public void createBranch(AppPO<Void> po) {
        // A new branch opens the success screen, and RESULT_OK tells the caller that a store was
        // saved.
        ARouter.getInstance().build("/accountBook/createBranchSuccessAct").navigation();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void getMainStoreInfoSuccess(AppPO<MainStoreInfo> po) {
        // These fields are only prefilled, and the user may change them before saving.
        etIncomeAcount.setText(po.getData().getIncomeAcount());
        etIncomeRealName.setText(po.getData().getIncomeRealName());
    }

    @Override
    public void updateBranch(AppPO<Void> poV) {
        ToastUtil.showCenterToast(mContext, "保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
