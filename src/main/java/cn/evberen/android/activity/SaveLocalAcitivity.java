/*
 * Shows an edit screen for a detailed address, with a save label in the title bar. ButterKnife
 * binds the text field, while initView finds the back button, the save label and the title by id.
 * initOnclick must run after initView, because it attaches listeners to those looked-up views.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xgkp.android.R;

public class SaveLocalAcitivity extends BaseActivity {

    /**
     * back, bianji and title stay null until initView runs.
     */
    private View back;
    private View mright;
    private TextView bianji;
    private TextView title;
    @BindView(R.id.local_detail)
    EditText localDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_storeedit);
        ButterKnife.bind(this);
        initBar(1);
        initView();
        initOnclick();
    }

    private void initOnclick() {
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(TextUtils.isEmpty(localDetail.getText().toString())){
                }

            }
        });

        // Back only finishes the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
         back = findViewById(R.id.back);
        // The title bar's right-hand edit view is relabeled as a save action.
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setText("保存");
         title=(TextView)findViewById(com.xgkp.android.R.id.title);
        title.setText("详细地址");
    }
}
