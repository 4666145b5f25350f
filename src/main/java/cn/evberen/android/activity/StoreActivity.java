/*
 * Runs the store-side main screen: a pager of SellerOrderManagerFmt, ChatListFragment,
 * GoodsMangeFragment and MyStoreFragment kept in step with a bottom RadioGroup, plus a
 * message-count badge and a photo picker. Intent extras choose the first page, the orders
 * fragment's sub-page and whether the red dot shows. EventBus events and messages to myhandler
 * switch pages or update the badge, and the handler work runs on the main thread. showPickDialog
 * starts a gallery or camera request, and onActivityResult hands the resulting file path to
 * MyStoreFragment.alertAvert. The EventBus registration made in onCreate is undone in onDestroy.
 */
package cn.evberen.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.GoodsManageEven;
import cn.evberen.android.bean.MessageEven;
import cn.evberen.android.bean.PrintEven;
import cn.evberen.android.bean.StoreBean;
import cn.evberen.android.fragment.ChatListFragment;
import cn.evberen.android.fragment.GoodsMangeFragment;
import cn.evberen.android.fragment.MyStoreFragment;
import cn.evberen.android.module.sellerOrders.SellerOrderManagerFmt;
import cn.evberen.android.util.StringUtil;
import cn.evberen.android.util.TakePhotoDialog;
import cn.evberen.android.view.MyViewPager;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class StoreActivity extends BaseAppcomatActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Created in initView and created again whenever the handler receives code 1.
     */
    private MyFragmentPagerAdapter adapter;
    @BindView(R.id.mMenuViewPager)
    MyViewPager mMenuViewPager;
    @BindView(R.id.mMenuOrder)
    RadioButton mMenuOrder;
    @BindView(R.id.mMenuNews)
    RadioButton mMenuNews;
    @BindView(R.id.mMenuGoods)
    RadioButton mMenuGoods;
    @BindView(R.id.mMenuMyStore)
    RadioButton mMenuMyStore;
    @BindView(R.id.mMenuTab)
    RadioGroup mMenuTab;
    @BindView(R.id.mStoreRed)
    ImageView mStoreRed;
    /**
     * Pager pages in a fixed order: 0 orders, 1 chat, 2 goods, 3 store. The tab ids map to these
     * same indexes in onCheckedChanged and onPageSelected.
     */
    private List<Fragment> fragmentslist;
    private Fragment one;
    private Fragment two;//消息
    private Badge badge;
    private String type;
    private String urlacert;
    /**
     * Kept so onActivityResult can pass the chosen image path to the store page.
     */
    private MyStoreFragment myStoreFmt = null;
    /**
     * flag is the starting page index and page becomes the orders fragment's "page" argument; both
     * default to 0 when the extras are absent.
     */
    int flag = 0;
    int page = 0;
    int store_order = 0;//商家端是否有首冲单的判断
    /**
     * Built with the default constructor while the activity is constructed, so it is tied to the
     * main thread's looper and every case below runs there. getMyhandler exposes it, so codes can
     * also come from outside this class.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 rebuilds the adapter over the same fragment list and jumps to the
                    // goods page at index 2.
                    adapter = new MyFragmentPagerAdapter(getActivity(), getSupportFragmentManager(), fragmentslist);
                    mMenuViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    mMenuViewPager.setCurrentItem(2);

                    break;
                case 3:
                    // Code 3 expects msg.obj to print as a decimal integer; any other text makes
                    // parseInt throw NumberFormatException.
                    badge.setBadgeNumber(Integer.parseInt("" + msg.obj));
                    break;

                case 4://普通tab切换到商品管理
                    mMenuViewPager.setCurrentItem(2);
                    // Checking the tab re-enters onCheckedChanged, which selects page 2 again and
                    // so changes nothing more.
                    mMenuTab.check(R.id.mMenuGoods);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private View message_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        SwipeBackHelper.onCreate(this);
        // Extras are read before initView, which depends on flag, page, store_order and type.
        flag = getIntent().getIntExtra("flag", 0);
        page = getIntent().getIntExtra("page", 0);
        store_order = getIntent().getIntExtra("store_order", 0);
        type = getIntent().getStringExtra("type");
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        initView();
        initListener();
        EventBus.getDefault().register(StoreActivity.this);

        //气泡显示条数

        try {
            // The badge sits on the news menu item and starts from the count saved under
            // "messageCount"; any failure here is printed and the screen carries on.
            message_view = findViewById(R.id.storemenu_newsb);
            badge = new QBadgeView(getActivity()).bindTarget(message_view).setBadgeNumber(SpUtils.getSpInteger(getActivity(), "messageCount"));
            badge.setBadgeNumberSize(10, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A select value of 2 goes through the handler as code 4; any other value goes straight to the
     * store page at index 3 and checks its tab.
     */
    public void onEvent(StoreBean s) {
        if (s.getSelect() == 2)//2代表普通tab切换到商品管理
        {
            Message s1=new Message();
            s1.what=4;
            myhandler.sendMessage(s1);
        }
        else
        {
            mMenuViewPager.setCurrentItem(3);

            mMenuTab.check(R.id.mMenuMyStore);
        }
    }

    /**
     * Forwards the new count to the handler as code 3, so the badge changes on the main thread.
     */
    public void onEvent(MessageEven i) {
        Message s = new Message();
        s.what = 3;
        s.obj = i.getMessagecount();
        myhandler.sendMessage(s);
    }

    public void onEvent(PrintEven p)
    {

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    private void initView() {
        if (type != null || TextUtils.isEmpty(type)) {
            EventBus.getDefault().post(new cn.evberen.android.bean.Message(type));
        }
        // A nonzero store_order shows the red dot; zero hides it and also frees its layout space.
        if (store_order != 0) {
            mStoreRed.setVisibility(View.VISIBLE);
        } else {
            mStoreRed.setVisibility(View.GONE);
        }
        one = new GoodsMangeFragment();
        two = new ChatListFragment();
        fragmentslist = new ArrayList<Fragment>();

        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        // Only the orders fragment gets arguments: the page extra, under the key "page".
        SellerOrderManagerFmt sellerOrderManagerFmt = new SellerOrderManagerFmt();
        sellerOrderManagerFmt.setArguments(bundle);
        fragmentslist.add(sellerOrderManagerFmt);
        fragmentslist.add(two);
        fragmentslist.add(one);
        // MyStoreFragment comes from its getInstance factory and is also kept in myStoreFmt for
        // onActivityResult.
        fragmentslist.add(myStoreFmt = MyStoreFragment.getInstance());
        //设置缓存界面的数量
        mMenuViewPager.setOffscreenPageLimit(4);
        // With the offscreen limit of 4 set just above, all four pages stay attached once created,
        // so switching tabs does not rebuild them.
        adapter = new MyFragmentPagerAdapter(getActivity(), getSupportFragmentManager(), fragmentslist);
        mMenuViewPager.setAdapter(adapter);
        // The listeners are attached only later, in initListener, so this setCurrentItem and the
        // tab check below do not call onCheckedChanged or onPageSelected.
        mMenuViewPager.setCurrentItem(flag);
        // A flag of 3 checks the store tab; every other value, including 1 and 2, checks the
        // orders tab.
        if (flag == 3) {
            mMenuTab.check(R.id.mMenuMyStore);
        } else {
            mMenuTab.check(R.id.mMenuOrder);
        }
    }

    private void initListener() {
        mMenuTab.setOnCheckedChangeListener(this);
        //注册监听事件
        mMenuViewPager.setOnPageChangeListener(this);
    }

    /**
     * 底部菜单选择栏监听事件
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps tab ids to pager indexes 0 to 3; an unknown id leaves the index at 0.
        int itemIndex = 0;
        switch (checkedId) {
            case R.id.mMenuOrder:
                itemIndex = 0;
                break;
            case R.id.mMenuNews:
                itemIndex = 1;
                break;
            case R.id.mMenuGoods:
                itemIndex = 2;
                break;
            case R.id.mMenuMyStore:
                itemIndex = 3;
                break;
            default:
                break;
        }
        try {
            mMenuViewPager.setCurrentItem(itemIndex);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page back to its tab id, with orders as the fallback for an out-of-range
        // position; each known page also turns swipe-back off for this activity.
        int checkId = R.id.mMenuOrder;
        switch (position) {
            case 0:
                checkId = R.id.mMenuOrder;
                SwipeBackHelper.getCurrentPage(this)
                        .setSwipeBackEnable(false);
                break;
            case 1:
                checkId = R.id.mMenuNews;
                SwipeBackHelper.getCurrentPage(this)
                        .setSwipeBackEnable(false);
                break;
            case 2:
                checkId = R.id.mMenuGoods;
                SwipeBackHelper.getCurrentPage(this)
                        .setSwipeBackEnable(false);
                break;
            case 3:
                checkId = R.id.mMenuMyStore;
                SwipeBackHelper.getCurrentPage(this)
                        .setSwipeBackEnable(false);
                break;
            default:
                break;
        }

        // Checking the tab fires onCheckedChanged, which sets the page that is already shown, so
        // the two listeners stop after one round.
        mMenuTab.check(checkId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Public so code outside this class can post codes 1, 3 or 4 to the screen.
     */
    public Handler getMyhandler() {
        return myhandler;
    }


    public void onEvent(GoodsManageEven eEvent) {
    }

    /**
     * 主页子页面适配器
     *
     */
    private class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = null; //ViewPage每个页面要显示的Fragment列表
        private Context context;

        /**
         * 初始化,传入ViewPage每个页面要显示的Fragment列表 必须调用notifyDataSetChanged();
         */
        public MyFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.context = context;
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes each notifyDataSetChanged remove
            // every page and add it again from the list.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so each page keeps a single
            // fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        SwipeBackHelper.onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back posts Message("11") and finishes the activity. Returning true stops the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回时发一条EventBus到首页
            EventBus.getDefault().post(new cn.evberen.android.bean.Message("11"));
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code of pickImages; StringUtil.getRealFilePath turns the picked
        // content URI into a file path.
        if (requestCode == 10000) {
            if (data != null && data.getData() != null) {
                avaterPath = StringUtil.getRealFilePath(this.getActivity(), data.getData());
                dialog.dismiss();
                myStoreFmt.alertAvert(avaterPath);
            }

        } else if (requestCode == 10001) {
            // 10001 is the request code of captureImage, which has the camera write into
            // mProfileImageFile. File.length is 0 when nothing was written or the file is absent,
            // so only a non-empty file is passed on.
            if (mProfileImageFile.length() != 0) {
                avaterPath = mProfileImageFile.getAbsolutePath();
                dialog.dismiss();
                myStoreFmt.alertAvert(avaterPath);
            }
        }
    }

    /**
     * Named once at construction and renamed by each captureImage call, so onActivityResult reads
     * the file of the latest capture.
     */
    private File mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private String avaterPath = null;
    private TakePhotoDialog dialog;

    /**
     * 生成照片文件名
     */
    private String getPhotoFileName() {
        // The pattern yields IMG_ followed by ten digits (four for the year, two each for month,
        // day and second), then .png; hours and minutes are not part of the name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddss");
        return dateFormat.format(date) + ".png";
    }

    private void captureImage() {
        mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the full image to this file rather than return
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mProfileImageFile));
        intent.putExtra("return-data", false);// 这个标记是说在intent处理完之后要不要返回bitmap
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 10001);
    }

    private void pickImages() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 10000);
    }

    public void showPickDialog() {
        // The dialog is created once and reused, but its two click handlers are replaced on every
        // call.
        if (dialog == null) {
            dialog = new TakePhotoDialog(this.getActivity());
            dialog.setTitle(null);
        }
        // Each choice closes the dialog before starting its request: the gallery with code 10000,
        // the camera with 10001.
        dialog.setAlbum(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                dialog.dismiss();
                pickImages();
            }
        });
        dialog.setTakePhotoClick(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                dialog.dismiss();
                captureImage();
            }
        });
        dialog.show();
    }
}
