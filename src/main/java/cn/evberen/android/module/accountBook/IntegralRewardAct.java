package cn.evberen.android.module.accountBook;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

/**
 * 推荐龟米红包 (AccountBookAct's "recommend" menu): what one store (profileOnePayId) earned by
 * recommending new users (RewardDetailFmt), its total, the platform's note on top, the rules and
 * the store's code for new users (NewUserCodeAct, while the red packets are on: sharedSwitch).
 */
@Route(path = "/accountBook/integralRewardAct")
public class IntegralRewardAct extends BaseAct {

    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.vp_courier_order)
    ViewPager vpCourierOrder;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.right_msg)
    TextView rightMsg;
    @BindView(R.id.left_msg)
    TextView leftMsg;
    @BindView(R.id.top_rule_layout)
    RelativeLayout topRuleLayout;
    @BindView(R.id.txt_code)
    TextView txtCode;

    /** The store whose rewards are listed (RewardDetailFmt reads it). */
    public int profileOnePayId;

    private final String[] titles = {"奖励明细"};
    /**
     * The adapter indexes titles and fragments by the same position, so the two arrays must stay
     * the same length.
     */
    private final Fragment[] fragments = {new RewardDetailFmt()};

    @Override
    protected int getLayout() {
        return R.layout.integral_reward_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("推荐龟米红包", null, null);
        profileOnePayId = getIntent().getIntExtra("profileOnePayId", 0);
        // The code button shows only while the extra sharedSwitch is true, and a missing extra
        // leaves it hidden.
        txtCode.setVisibility(getIntent().getBooleanExtra("sharedSwitch", false) ? View.VISIBLE : View.GONE);
        // The note bar stays hidden until setTop brings a note.
        topRuleLayout.setVisibility(View.GONE);
        vpCourierOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tlTitle.setupWithViewPager(vpCourierOrder);
    }

    @OnClick({R.id.right_msg, R.id.txt_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.right_msg:
                ARouter.getInstance().build("/accountBook/rewardRuleAct").navigation();
                break;
            case R.id.txt_code:
                Intent intent = new Intent(this, NewUserCodeAct.class);
                // The new screen is told which store's code to load.
                intent.putExtra("profileOnePayId", profileOnePayId);
                startActivity(intent);
                break;
        }
    }

    /** The total the store earned. */
    public void setReward(String totalBounty) {
        // An empty or null total shows "0".
        txtIntegral.setText(TextUtils.isEmpty(totalBounty) ? "0" : totalBounty);
    }

    /** The platform's note over the list; none hides the bar. */
    public void setTop(String msg) {
        if (TextUtils.isEmpty(msg)) {
            topRuleLayout.setVisibility(View.GONE);
        } else {
            topRuleLayout.setVisibility(View.VISIBLE);
            leftMsg.setText(msg);
        }
    }
}
