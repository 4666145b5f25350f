/*
 * Runs a store search screen. On each resume it loads saved search history from a local SQLite
 * table and asks the server for hot keywords, and as the user types it asks for suggestion words.
 * Submitting through the button, the keyboard search action, a history tag, a hot tag or a
 * suggestion row opens SearchStoreComplexActivity with the keyword plus name, gdld and labelId
 * extras; typed or suggested keywords are first saved to history when not already stored. The
 * lists mData, query and keyWord are shared with their adapters, so their contents decide what the
 * rows and tags show. initView must run before initListener, because listeners there use the
 * adapters initView creates.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.DB.DBOpenHelper;
import cn.evberen.android.adapter.MatchSearchAdapter;
import cn.evberen.android.adapter.SearchHistoryRecordAdapter;
import cn.evberen.android.adapter.SearchKeyWordKeyFlagAdapter;
import cn.evberen.android.bean.KeyWordHotFlag;
import cn.evberen.android.util.JUtils;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 搜索
 */
public class SearchActivity extends BaseAppcomatActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.mSearchBack)
    ImageView mSearchBack;
    //内容输入框
    @BindView(R.id.mSearchContent)
    EditText mSearchContent;
    //搜索按钮
    @BindView(R.id.mSearchBtn)
    Button mSearchBtn;
    //历史搜索记录
    @BindView(R.id.mHistoricalRecordTitle)
    RelativeLayout mHistoricalRecordTitle;
    //历史搜索记录列表
    @BindView(R.id.mHistoricalRecord)
    FlowTagLayout mHistoricalRecord;
    //热门搜索key
    @BindView(R.id.mHotSearch)
    FlowTagLayout mHotSearch;
    //删除搜索记录
    @BindView(R.id.mDeleteHistoryRecord)
    ImageView mDeleteHistoryRecord;
    //搜索联想
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.delete_search)
    ImageView deleteSearch;
    /**
     * Holds the suggestion words from the last getPromptWords response. The same list instance is
     * handed to MatchSearchAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * insertData and deteleData reopen this on each call and close it right after, so it is only
     * valid inside those methods.
     */
    private SQLiteDatabase db;
    private DBOpenHelper helper;
    /**
     * Holds history keywords, newest first, as filled by queryData. History tag positions index
     * into this list, so it must match what mHistoryAdapter holds.
     */
    private List<String> query = new ArrayList<>();

    @BindView(R.id.hotSearch)
    TextView hotSearch;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Sent on as the name extra of every search except a suggestion click; onCreate sets it from
     * the incoming intent.
     */
    private String name;
    /**
     * gdld and labelId are private and never assigned in this class, so every search launched here
     * carries 0 for both.
     */
    private int gdld;
    private int labelId;

    //搜索适配器
    private MatchSearchAdapter adapter;
    //历史适配器
    private SearchHistoryRecordAdapter mHistoryAdapter;
    //热门搜索适配器
    private SearchKeyWordKeyFlagAdapter mKeyWordAdapter;

    //网络请求
    private RequestTask<List<KeyWordHotFlag>> mRequestKeyWord;
    //热门关键字
    private List<KeyWordHotFlag> keyWord = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        ButterKnife.bind(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        // A missing or empty name extra falls back to the default string, which is also the value
        // the suggestion click always sends.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))){
            name = getIntent().getStringExtra("name");
        }
        else {
            name = "店铺";
        }
        initView();
        initListener();
        // SwipeBackHelper is called in onCreate, onPostCreate and onDestroy so that it follows the
        // activity's lifecycle.
        SwipeBackHelper.onCreate(SearchActivity.this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(SearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(SearchActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a keyword saved before opening the results screen
        // shows up on coming back. The empty filter matches every stored name. queryData also
        // writes the newest entry into the input box, which fires both text watchers.
        queryData("");
        getSelrozoKeyWordHotFlag();
    }

    // 初始化界面
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Pull refresh and load more are off because each prompt-word response replaces the whole
        // suggestion list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        adapter = new MatchSearchAdapter(this, mData);
        mRecyclerView.setAdapter(adapter);
        helper = new DBOpenHelper(getActivity());
        mHistoryAdapter = new SearchHistoryRecordAdapter(this, query);

        // The hot keyword adapter starts on the empty keyWord list; getSelrozoKeyWordHotFlag
        // supplies the server data later.
        mKeyWordAdapter = new SearchKeyWordKeyFlagAdapter(this, keyWord);
        mHotSearch.setAdapter(mKeyWordAdapter);
        mSearchContent.setOnEditorActionListener(this);

        // This watcher only toggles the clear icon; a second watcher added in initListener
        // requests suggestions for the same edits. For example, typing one character shows the
        // icon and deleting it hides the icon again.
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    deleteSearch.setVisibility(View.VISIBLE);
                }else {
                    deleteSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    // 初始化监听事件
    private void initListener() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(mSearchContent.getText().toString())){
                    ToastUtil.showToast(SearchActivity.this, "请输入搜索内容");
                }
                else {
                    // History is deduplicated by exact name, so searching the same word twice
                    // keeps one row. That row keeps its old id, so it does not move to the top of
                    // the id-descending history.
                    boolean b = hasData(mSearchContent.getText().toString());
                    if (!b) {
                        insertData(mSearchContent.getText().toString());
                    }
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(SearchActivity.this, SearchStoreComplexActivity.class);
                    bundle.putString("name",name);
                    bundle.putString("keyword", mSearchContent.getText().toString());
                    bundle.putInt("gdld",gdld);
                    bundle.putInt("labelId",labelId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Clearing the box after launching fires the suggestion watcher with an empty
                    // string and hides the clear icon.
                    mSearchContent.setText("");
                }
            }
        });
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed before finishing.
                JUtils.closeInputMethod(SearchActivity.this);
                finish();
            }
        });
        mDeleteHistoryRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes every history row, then reloads so that the empty result hides the history
                // title and tags.
                deteleData();
                queryData("");
            }
        });
        mHistoricalRecord.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(SearchActivity.this, SearchStoreComplexActivity.class);
                bundle.putString("name",name);
                // History tags are re-sent without being saved again, since they already come from
                // the table.
                bundle.putString("keyword", query.get(position));
                bundle.putInt("gdld",gdld);
                bundle.putInt("labelId",labelId);
                intent.putExtras(bundle);
                startActivity(intent);
                mSearchContent.setText("");
            }
        });

        mHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(SearchActivity.this, SearchStoreComplexActivity.class);
                bundle.putString("name",name);
                // Reads from the keyWord field, which the hot keyword response reassigns, so
                // positions line up with the list the adapter was last given. Hot tags are not
                // saved to history.
                bundle.putString("keyword", keyWord.get(position).getKeyWord());
                bundle.putInt("gdld",gdld);
                bundle.putInt("labelId",labelId);
                intent.putExtras(bundle);
                startActivity(intent);
                mSearchContent.setText("");
            }
        });

        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new suggestion request, including the setText calls this
                // class makes itself.
                getPromptWords(editable.toString());
            }
        });
        adapter.setClick(new MatchSearchAdapter.Click() {
            @Override
            public void click(int position) {
                boolean b = hasData(mData.get(position));
                if (!b){
                    insertData(mData.get(position));
                }
                // Hides the suggestion list before leaving; it reappears only after a later
                // prompt-word response that is not empty.
                mRecyclerView.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(SearchActivity.this, SearchStoreComplexActivity.class);
                // Sends the fixed default string instead of the name field, whatever name extra
                // the screen was opened with.
                bundle.putString("name","店铺");
                bundle.putString("keyword", mData.get(position));
                bundle.putInt("gdld",gdld);
                bundle.putInt("labelId",labelId);
                intent.putExtras(bundle);
                startActivity(intent);
                mSearchContent.setText("");

            }
        });
    }
    // 插入数据
    public void insertData(String tempName) {
        // Each call opens, writes and closes its own connection. Duplicates are not checked here;
        // callers run hasData first.
        db = helper.getWritableDatabase();
        db.execSQL("insert into store_records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    // 删除数据
    public void deteleData() {
        db = helper.getWritableDatabase();
        // Removes all rows of store_records, with no filter.
        db.execSQL("delete from store_records");
        db.close();
    }
    // 检查数据库中是否已经有该条记录
    public boolean hasData(String tempName) {
        // Does an exact-match lookup. moveToNext returns true only when at least one row exists,
        // so the result says whether tempName is already stored.
        Cursor cursor = helper.getReadableDatabase().rawQuery( "select id as _id ,name from store_records where name = ?" , new String[]{tempName });
        //判断是否有下一个
        boolean b = cursor.moveToNext();
        cursor.close();
        return b;
    }
    // 查询数据库
    public void queryData(String tempName) {
        // The value is wrapped in % on both sides, so tempName matches anywhere inside a name and
        // an empty string matches every row. Rows come back newest first by id.
        Cursor cursor = helper.getReadableDatabase().rawQuery( "select id as _id ,name from store_records where name like ? order by id desc", new String[]{"%" + tempName + "%"});
        // query is cleared in place because mHistoryAdapter was built with this same list.
        query.clear();
        // 循环移动光标
        while (cursor.moveToNext()) {
            // Column 1 is name; column 0 is the _id alias.
            query.add(cursor.getString(1));
        }
        if (query.isEmpty()){
            mHistoricalRecordTitle.setVisibility(View.GONE);
            mHistoricalRecord.setVisibility(View.GONE);
        }else {
            mHistoricalRecordTitle.setVisibility(View.VISIBLE);
            mHistoricalRecord.setVisibility(View.VISIBLE);
        }
        mHistoryAdapter.setData(query);
        if (query.size() != 0) {
            // Puts the newest history entry in the box. For example, after searching shoes and
            // then bags, the box shows bags. This setText fires both text watchers, so a
            // suggestion request starts.
            mSearchContent.setText(query.get(0));
            deleteSearch.setVisibility(View.VISIBLE);
        }else {
            deleteSearch.setVisibility(View.GONE);
        }
        // The adapter is reattached and notified after each reload so that the tags follow the
        // refreshed list.
        mHistoricalRecord.setAdapter(mHistoryAdapter);
        mHistoryAdapter.notifyDataSetChanged();
        cursor.close();
    }

    /**
     * 获得热门搜索
     */
    public void getSelrozoKeyWordHotFlag(){
        // The loading dialog is dismissed both in onRequestEnd and in onFinish.
        ToastUtil.showLodingDialog(this, "");
        mRequestKeyWord = new RequestTask<List<KeyWordHotFlag>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<KeyWordHotFlag>> po) {
                // The field is replaced by the response list rather than copied into, so the hot
                // tag click listener reads the same list the adapter was given.
                keyWord = po.getData();
                mKeyWordAdapter.setData(keyWord);
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<List<KeyWordHotFlag>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getKeyWordHotFlag(createEmptyRequestBuilder());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestKeyWord.execute();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Handles only the keyboard search action, which works like the search button. Returning
        // true consumes that action; other actions return false and keep their default handling.
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                if(TextUtils.isEmpty(mSearchContent.getText().toString())){
                    ToastUtil.showToast(SearchActivity.this, "请输入搜索内容");
                }
                else {
                    boolean b = hasData(mSearchContent.getText().toString());
                    if (!b) {
                        insertData(mSearchContent.getText().toString());
                    }
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, SearchStoreComplexActivity.class);
                    bundle.putString("name",name);
                    bundle.putString("keyword", mSearchContent.getText().toString());
                    bundle.putInt("gdld",gdld);
                    bundle.putInt("labelId",labelId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    mSearchContent.setText("");
                }
                return true;
        }
        return false;
    }


    private RequestTask<List<String>> requestTask;

    /**
     * 联想搜索
     * @param keyword
     */
    public void getPromptWords(String keyword){
        // Each call builds and runs a new task and stores it in requestTask, passing keyword and
        // 10 to getPromptWords.
        requestTask = new RequestTask<List<String>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<String>> po) {
                mData.clear();
                // Copies po.getData() into mData so that the list reference the adapter holds
                // stays valid.
                mData.addAll(po.getData());
                if (mData.isEmpty()){
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    // setKeyword receives the text that produced this response, captured when the
                    // request was made.
                    adapter.setKeyword(keyword);
                    adapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<List<String>> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance().getPromptWords(createEmptyRequestBuilder(), keyword, 10);
            }
        };
        requestTask.execute();
    }

    @OnClick(R.id.delete_search)
    public void onViewClicked() {
        // Setting null empties the box. This fires both watchers: the clear icon hides and a
        // suggestion request for an empty string starts.
        mSearchContent.setText(null);
    }
}
