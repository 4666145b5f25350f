/*
 * Shows a non-cancelable password prompt with the amount to pay and reports each outcome to the
 * hosting activity, which must implement ClickListener because both click paths cast getActivity()
 * to it. The two-argument constructor stores the amount and gold label in the arguments, and
 * onCreateDialog reads them back. It then picks withdrawal or gold wording and wires the close
 * icon, the forgot-password link and the six-cell input. Each outcome becomes one onClickComplete
 * call tagged CLOSE, FORGET_PASSWORD or PASSWORD.
 */
package cn.evberen.android.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jungly.gridpasswordview.GridPasswordView;
import com.xgkp.android.R;

public class PwdDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Type tags passed as the first argument of onClickComplete.
     */
    public static final String CLOSE="close";
    public static final String PASSWORD="password";
    public static final String FORGET_PASSWORD="forget_password";

    /**
     * Both stay 0.0 and null when no arguments were set, as with the empty constructor.
     */
    private double mPayGold;
    private String mCurGold;

    public PwdDialog() {
    }

    @SuppressLint("ValidFragment")
    public PwdDialog(double money,String curGold){
        // Kept in the arguments, which the framework hands back to the fragment it recreates
        // through the empty constructor (after a rotation or a process restart).
        Bundle args=new Bundle();
        args.putDouble("money",money);
        args.putString("curGold",curGold);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the default; the visible content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments()!=null){
            mPayGold=getArguments().getDouble("money");
            mCurGold=getArguments().getString("curGold");
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_password, null);
        ImageView close=view.findViewById(R.id.iv_close);
        TextView gold=view.findViewById(R.id.txt_cur_gold);
        TextView pay=view.findViewById(R.id.txt_pay_gold);
        TextView forgetPwd=view.findViewById(R.id.txt_forget_pwd);
        GridPasswordView pwd=view.findViewById(R.id.gpv_password);
        builder.setView(view).setCancelable(false);
        // The label "store" selects withdrawal wording; any other value, including null, is shown
        // as the current gold balance.
        if ("store".equals(mCurGold)){
            gold.setText("提现");
            /*设置钱数部分两个大小的文字显示*/
            SpannableString spannableString=new SpannableString("¥ "+mPayGold);
            // Only the currency sign is sized at 14dp (true means dip units): an amount of 12.5
            // renders "¥ 12.5", with span 0 to 1 covering "¥". A whole amount such as 10 prints as
            // "10.0" through double concatenation.
            spannableString.setSpan(new AbsoluteSizeSpan(14,true),0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            pay.setText(spannableString);
        }else {
            gold.setText("当前龟米"+mCurGold);
            /*设置钱数部分两个大小的文字显示*/
            SpannableString spannableString=new SpannableString("龟米 "+mPayGold);
            // Span 0 to 2 covers the two-character prefix, leaving the space and the number at the
            // layout's size.
            spannableString.setSpan(new AbsoluteSizeSpan(14,true),0,2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            pay.setText(spannableString);
        }
        close.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                ClickListener listener=(ClickListener) getActivity();
                // Only a full six-character entry is forwarded; shorter input reaching this
                // callback is dropped.
                if (psw.length()==6){
                    listener.onClickComplete(PASSWORD,psw);
                }
            }
        });
        return builder.create();
    }

    public interface ClickListener{
        /**
         * @param type:关闭（close） 密码（PASSWORD）  忘记密码(FORGET_PASSWORD)
         * @param psw:当type==PASSWORD 时psw为输入的密码
         */
        void onClickComplete(String type,String psw);
    }

    @Override
    public void onClick(View v) {
        ClickListener listener=(ClickListener) getActivity();
        switch (v.getId()){
            case R.id.iv_close:
                listener.onClickComplete(CLOSE,"");
                break;
            case R.id.txt_forget_pwd:
                // Opens the security-center route before telling the activity, which then receives
                // an empty password.
                ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType",2).navigation();
                listener.onClickComplete(FORGET_PASSWORD,"");
                break;
        }
    }
}
