/*
 * Lets the user search for a place and return the chosen one to the calling screen. The caller's
 * "tag" extra picks the title and is sent with every search. onCreate only sets up an empty list,
 * and results arrive once the search field is submitted. requestData sends the field's text, and
 * each successful response replaces the adapter's items. Tapping a row puts that bean under "BEAN"
 * in this screen's intent, sets it as the result with STRATEGY_ADDRESS_RESPONSE and closes the
 * screen.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

/**
 * 攻略选择景点界面
 */
public class StrategyAdrListActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.edt_search)
    EditText edt_search;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddresssAdapter adapter;
    /**
     * Result code sent back with the chosen bean. It is a custom value, not RESULT_OK, so a caller
     * has to check for this one.
     */
    public static final int STRATEGY_ADDRESS_RESPONSE = 11001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_adr_list);
        ButterKnife.bind(this);
        // The "tag" extra must be present, since tag.equals on a null tag throws. Tag "1" picks
        // the first title and any other value picks the second.
        String tag = getIntent().getStringExtra("tag");
        headView.setTitle(tag.equals("1") ? "\u9009\u62e9\u666f\u533a" : "\u9009\u62e9\u5730\u533a");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new AddresssAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);


        // Nothing loads until the search is submitted, by the IME send action or the Enter key
        // (once, on its press).
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    requestData();
                }
                // Returning false leaves the action unconsumed, so the field's default handling of
                // it still runs.
                return false;
            }
        });

    }

    /**
     * Sends the current search text, which may be empty, with the same tag. The results replace
     * those of the previous search.
     */
    public void requestData() {
        String name = edt_search.getText().toString();
        String tag = getIntent().getStringExtra("tag");
        // The tag is read again from the intent rather than kept from onCreate; both reads return
        // the same extra.
        RequestData.getStrategyAddress(name, tag, new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyAdrBean> bean) {
                // Clearing before adding makes each search show only its own results. When two
                // searches overlap, the response that arrives last decides the list.
                adapter.clear();
                adapter.addAll(bean.getDatas());
            }
        });
    }

    /**
     * Inner, non-static adapter, so its click handler can call the activity's getIntent, setResult
     * and finish directly.
     */
    public class AddresssAdapter extends RecyclerBaseAdapter<StrategyAdrBean, AddresssAdapter.MyHolder> {

        public AddresssAdapter(Context context) {
            super(context);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
            View v = inflater.inflate(R.layout.adapter_strategy_address, parent, false);
           return  new AddresssAdapter.MyHolder(v);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            final StrategyAdrBean bean = getList().get(position);
            // With an address the row reads name(address), e.g. "West Lake(Hangzhou)". An empty or
            // null address shows the name alone.
            if (!TextUtils.isEmpty(bean.getAddress())){
                holder.txt_content.setText(bean.getName() + "(" + bean.getAddress() + ")");
            }else {
                holder.txt_content.setText(bean.getName());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the intent that started this screen, so its extras such as "tag" go
                    // back alongside "BEAN".
                    Intent intent = getIntent();
                    intent.putExtra("BEAN", bean);
                    setResult(STRATEGY_ADDRESS_RESPONSE, intent);
                    finish();
                }
            });
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder, so binding a row does not search the view tree again.
             */
            private TextView txt_content;

            public MyHolder(View itemView) {
                super(itemView);
                txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            }
        }
    }
}
