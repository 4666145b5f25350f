/*
 * Lets the user choose user, WeiShang or company verification, and skips the choice when a cached
 * verification record already has a known type. Each route opens the matching screen in the common
 * fragment activity and then finishes the current activity, so going back does not return here.
 */
package com.drarilin.android.fragment.authorization;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;

public class VerifyEnterFragment extends BaseContentFragment {
  public static final String TAG = "VerifyEnterFragment";

  private VerifyPO verifyPO;

  @BindView(R.id.mTxtCompanyVerify)
  TextView mTxtCompanyVerify;
  @BindView(R.id.mTxtUserVerify)
  TextView mTxtUserVerify;
  @BindView(R.id.mTxtWeiShangVerify)
  TextView mTxtWeiShangVerify;


  @Override
  public int getLayoutId() {
    return R.layout.fm_verify_enter;
  }

  /**
   * A person record opens UserVerifyFragment with key_type TYPE_USER. A retailer record opens the
   * same screen with TYPE_WEI_SHANG, and a company record opens CompanyVerifyFragment with no
   * bundle. With no record, or any other type, the chooser stays on screen.
   */
  @Override
  public void initData() {
    showBackBtn();
    setTitle(R.string.title_verify);
    verifyPO = AppContext.getInstance().getAccountManager().getVerifyPO();
    if (verifyPO != null) {
      if (verifyPO.getAutonymType() == VerifyType.person) {
        Bundle bundle = new Bundle();
        bundle.putString("key_type", "TYPE_USER");
        getCLBaseActivity().startCommonFragmentActivity(UserVerifyFragment.class, bundle, false);
        getCLBaseActivity().finish();
      } else if (verifyPO.getAutonymType() == VerifyType.retailer) {
        Bundle bundle = new Bundle();
        bundle.putString("key_type", "TYPE_WEI_SHANG");
        getCLBaseActivity().startCommonFragmentActivity(UserVerifyFragment.class, bundle, false);
        getCLBaseActivity().finish();
      } else if (verifyPO.getAutonymType() == VerifyType.company) {
        getCLBaseActivity().startCommonFragmentActivity(CompanyVerifyFragment.class, null, false);
        getCLBaseActivity().finish();
      }
    }
  }

  /**
   * Empty because initData does all of the work.
   */
  @Override
  public void onLazyLoad() {

  }


  @OnClick({R.id.mTxtUserVerify, R.id.mTxtWeiShangVerify, R.id.mTxtCompanyVerify})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mTxtUserVerify:
        //个人验证
        getCLBaseActivity().startCommonFragmentActivity(UserVerifyFragment.class, new Bundle(), false);
        getCLBaseActivity().finish();
        break;
      case R.id.mTxtWeiShangVerify: {

        Bundle bundle = new Bundle();
        bundle.putString("key_type", "TYPE_WEI_SHANG");
        getCLBaseActivity().startCommonFragmentActivity(UserVerifyFragment.class, bundle, false);
        getCLBaseActivity().finish();
      }
      break;
      case R.id.mTxtCompanyVerify:
        //企业验证
        getCLBaseActivity().startCommonFragmentActivity(CompanyVerifyFragment.class, null, false);
        getCLBaseActivity().finish();
        break;
    }
  }
}
