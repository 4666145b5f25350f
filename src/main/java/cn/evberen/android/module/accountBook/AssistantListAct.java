package cn.evberen.android.module.accountBook;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.AssistantBean;
import cn.evberen.android.util.DelAssistantDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 店员收款通知: the assistants of one store (profileOnePayId) who get its payment notices; those who
 * asked are added (confirmAdd), any is removed (confirmDel, DelAssistantDialog) or given a remark
 * name (confirmRemark).
 */
@Route(path = "/accountBook/assistantListAct")
public class AssistantListAct extends BaseAct implements AssistantListContract.View {

    private AssistantListContract.Presenter presenter;
    /**
     * The adapter holds this same list, which is refilled in place and never replaced, so
     * notifyDataSetChanged sees the new rows.
     */
    private final List<AssistantBean> assistants = new ArrayList<>();
    private CommonAdapter<AssistantBean> adapter;
    private int profileOnePayId;
    private DelAssistantDialog delDialog;

    @Override
    protected int getLayout() {
        return R.layout.assistant_list_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        String nickName = getIntent().getStringExtra("nickName");
        initToolBar(TextUtils.isEmpty(nickName) ? "店员管理" : nickName, null, null);
        // This is 0 when the extra is absent, and the list is then asked for store 0.
        profileOnePayId = getIntent().getIntExtra("profileOnePayId", 0);
        presenter = new AssistantListPresenter(mContext, this);

        RecyclerView list = (RecyclerView) findViewById(R.id.rv_assistant);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        list.setAdapter(adapter = new CommonAdapter<AssistantBean>(mContext, R.layout.assistant_item, assistants) {
            @Override
            protected void convert(ViewHolder holder, final AssistantBean bean, int position) {
                // A remark name, when set, is shown instead of the nick name.
                holder.setText(R.id.txt_name, TextUtils.isEmpty(bean.remarkName) ? bean.nickName : bean.remarkName);
                holder.setText(R.id.txt_mobile, bean.mobile);
                // Only assistants not yet added (isAdd false) show the add button.
                holder.setVisible(R.id.txt_add, !bean.isAdd);
                holder.setOnClickListener(R.id.txt_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("");
                        presenter.confirmAdd(bean.id);
                    }
                });
                holder.setOnClickListener(R.id.txt_remark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remark(bean);
                    }
                });
                holder.setOnClickListener(R.id.txt_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap makes a new dialog. The field keeps only the latest one, which
                        // its own confirm dismisses before the delete is sent.
                        delDialog = new DelAssistantDialog(mContext);
                        delDialog.setOnClick(new DelAssistantDialog.OnClick() {
                            @Override
                            public void onClick() {
                                delDialog.dismiss();
                                showLoading("");
                                presenter.confirmDel(bean.id);
                            }
                        });
                        delDialog.show();
                    }
                });
            }
        });
        showLoading("");
        presenter.getAssistantList(profileOnePayId);
    }

    private void remark(final AssistantBean bean) {
        final EditText input = new EditText(mContext);
        input.setHint("备注名");
        input.setText(bean.remarkName);
        new AlertDialog.Builder(mContext)
                .setTitle("修改备注")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading("");
                        // The remark is trimmed and sent even when empty.
                        presenter.confirmRemark(bean.id, input.getText().toString().trim());
                    }
                })
                .show();
    }

    @Override
    public void getAssistantListSuccess(AppPO<List<AssistantBean>> po) {
        // The whole list is replaced by the server's, and an empty result shows txt_empty.
        assistants.clear();
        assistants.addAll(po.getData());
        findViewById(R.id.txt_empty).setVisibility(assistants.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void confirmSuccess(AppPO<Void> po) {
        // After any add, delete or remark, the list is fetched again rather than changed here, so
        // the rows match the server's.
        presenter.getAssistantList(profileOnePayId);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
