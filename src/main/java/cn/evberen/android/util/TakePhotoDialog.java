/*
 * Bottom dialog offering take-photo, album and cancel choices. The constructor does all setup: it
 * sets the layout, animation, full screen width and bottom gravity, then finds the views and
 * registers click handlers, in that order since the views exist only after setContentView. Photo
 * and album taps invoke callbacks set through setTakePhotoClick and setAlbum; cancel dismisses.
 */
package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridor.cl.util.CLDeviceUtil;
import com.xgkp.android.R;

public class TakePhotoDialog extends Dialog implements View.OnClickListener {
    private TextView mTakePhoto, mAlbum, mCancel;
    private int rating=0;
    public TakePhotoDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        //设置布局文件
        setContentView(R.layout.layout_take_photo);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window width is set to the screen width reported by CLDeviceUtil.
        int width = CLDeviceUtil.getScreenWidth(this.getContext()) ;
        layoutParams.width = width;
        window.setGravity(Gravity.BOTTOM);
        //将layoutParam填充本窗口
        window.setAttributes(layoutParams);
        initView();
        initListener();
    }


    public void initView(){
        mTakePhoto = (TextView)findViewById(R.id.mTakePhoto);
        mAlbum = (TextView)findViewById(R.id.mAlbum);
        mCancel = (TextView)findViewById(R.id.mCancel);
        txtTitle = (TextView)findViewById(R.id.txtTitle);
    }
    private void initListener() {
        mTakePhoto.setOnClickListener(this);
        mAlbum.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mTakePhoto:
                // The photo and album branches leave the dialog open; closing it is left to the
                // callback or the cancel button.
                if(dialogTakePhoto!=null)
                    dialogTakePhoto.onClick();

                break;
            case R.id.mAlbum:
                if(dialogAlbum!=null)
                    dialogAlbum.onClick();
                break;
            case R.id.mCancel:
                dismiss();
                break;
        }
    }
    /**
     * Both stay null until set, and a tap with no callback set does nothing.
     */
    private DialogOnClick dialogTakePhoto;
    private DialogOnClick dialogAlbum;
    // 自定义点击接口
    public interface DialogOnClick {
        void onClick();
    }

    public void setTakePhotoClick(DialogOnClick dialogTakePhoto){
        this.dialogTakePhoto = dialogTakePhoto;
    }
    public void setAlbum(DialogOnClick dialogAlbum) {
        this.dialogAlbum=dialogAlbum;
    }

    private TextView txtTitle;
    public void setTitle(String title){

    }


}
