/*
 * Builds a search start screen with three tappable grids, for history, hot scenic spots and
 * regions, each filled from lists held on the application object. Submitting a keyword through the
 * keyboard's search action records it in the shared history and opens GlobalSearchActivity with
 * the keyword under "CONTENT". Tapping any grid item does the same without recording it. When the
 * input becomes blank, the grids are rebuilt from the current lists.
 */
package com.dravevel.android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.MygridviewSearchAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.entity.SearchListEntity;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchActivity extends BaseActivity {
    /**
     * Wraps the application-wide history list itself, so adding to or clearing that list and then
     * notifying this adapter updates the grid. A new adapter replaces it each time the history
     * section is rebuilt.
     */
    private MygridviewSearchAdapter historyAdapter;

    @Bind(R.id.ll_search_content)
    LinearLayout ll_search_content;
    @Bind(R.id.index_et_search)
    EditText index_et_search;
    @Bind(R.id.index_iv_search_back)
    ImageView index_iv_search_back;
    private CommonAdapter<SearchListEntity> commonAdapter = null;
    final ArrayList<SearchListEntity> data = new ArrayList<SearchListEntity>();
    private List<String> mSeachList = new ArrayList<>();
    private String mCurentStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_search);
        ButterKnife.bind(this);
        // The sections are appended to ll_search_content in this order, which is their on-screen
        // order.
        initView();
        addViewRecord();
        addHotSecrne();
        addArea();
    }

    private void initView() {
        index_iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexSearchActivity.this.finish();
            }
        });
        index_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets the editor's default
                // handling of the key still run.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    String value = index_et_search.getText().toString().trim();
                    if(value.equals("")){
                        ShowToast.showText("请输入关键字");
                    }else{
                        // History is trimmed before a new keyword is added, so it holds at most 12
                        // entries afterwards.
                        if (!IApplication.getAppContext().searchHistory.contains(value)) {
                            // For example, with 12 saved keywords and a new one, the oldest is
                            // removed, leaving 11, and the add below makes 12.
                            handSearchSize();
                        }
                        // Both branches add the keyword only when it is absent, and the empty-list
                        // branch simply skips the contains check.
                        if (IApplication.getAppContext().searchHistory.size()>0){
                            // only record keywords not yet in the history
                            if (!IApplication.getAppContext().searchHistory.contains(value)){
                                IApplication.getAppContext().searchHistory.add(value);
                                historyAdapter.notifyDataSetChanged();
                            }
                        }else{
                            IApplication.getAppContext().searchHistory.add(value);
                            historyAdapter.notifyDataSetChanged();
                        }
                        // The search opens even when the keyword was already in the history.
                        addSearchContent(value);
                    }

                }
                return false;
            }
        });
        index_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // removeAllViews comes first so the rebuilt sections are not appended after the
                // old ones. The rebuild also replaces historyAdapter.
                if(index_et_search.getText().toString().trim().equals("")){
                    ll_search_content.removeAllViews();
                    addViewRecord();
                    addHotSecrne();
                    addArea();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Removes the oldest entry at index 0, then checks again, until fewer than 12 remain. For
     * example, 14 entries lose three and end at 11.
     */
    private void handSearchSize(){
        if (IApplication.getAppContext().searchHistory.size() >= 12){
            IApplication.getAppContext().searchHistory.remove(0);
            handSearchSize();
        }
    }

    private void addSearchContent(String value){
        // GlobalSearchActivity receives the keyword as the "CONTENT" string extra.
        Intent intent = new Intent(IndexSearchActivity.this,GlobalSearchActivity.class);
        intent.putExtra("CONTENT",value);
        startActivity(intent);
    }

    private void addViewRecord(){
        View viewRecord = getLayoutInflater().inflate(R.layout.item_search_content,null);
        final TextView tvRecord = (TextView)viewRecord.findViewById(R.id.item_search_title);
        TextView tvDelete = (TextView)viewRecord.findViewById(R.id.item_search_delete);
        MyGridview gvContent = (MyGridview)viewRecord.findViewById(R.id.item_search_gv);
        ArrayList<String> searchHistory = IApplication.getAppContext().searchHistory;
        // The adapter holds the shared list, so clearing it at the delete button empties the
        // app-wide history, not a copy.
        historyAdapter = new MygridviewSearchAdapter(this, searchHistory);
        gvContent.setAdapter(historyAdapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Items are turned back into the keyword string passed to the search.
                String value = historyAdapter.getItem(position).toString();
                addSearchContent(value);
            }
        });
        tvRecord.setText("搜索历史");
        // Only the history section shows the delete control; the other sections leave it at the
        // layout's default visibility.
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IApplication.getAppContext().searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
            }
        });
        ll_search_content.addView(viewRecord);
    }

    private void addHotSecrne(){
        View viewRecord = getLayoutInflater().inflate(R.layout.item_search_content,null);
        final TextView tvRecord = (TextView)viewRecord.findViewById(R.id.item_search_title);
        TextView tvDelete = (TextView)viewRecord.findViewById(R.id.item_search_delete);
        MyGridview gvContent = (MyGridview)viewRecord.findViewById(R.id.item_search_gv);
        ArrayList<String> list = new ArrayList<>();
        // Names are copied in list order, so grid positions match hotSceneryList positions.
        List<HotScenery> data = IApplication.getAppContext().hotSceneryList;
        for (int i=0;i<data.size();i++){
          list.add(data.get(i).getName());
        }
        final MygridviewSearchAdapter adapter = new MygridviewSearchAdapter(this, list);
        gvContent.setAdapter(adapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String value = adapter.getItem(position).toString();
                addSearchContent(value);
            }
        });
        tvRecord.setText("热门景区");
        ll_search_content.addView(viewRecord);

    }
    private void addArea(){
        View viewRecord = getLayoutInflater().inflate(R.layout.item_search_content,null);
        final TextView tvRecord = (TextView)viewRecord.findViewById(R.id.item_search_title);
        TextView tvDelete = (TextView)viewRecord.findViewById(R.id.item_search_delete);
        MyGridview gvContent = (MyGridview)viewRecord.findViewById(R.id.item_search_gv);
        // The shared region list is shown directly, with no copy or mapping.
        ArrayList<String> data = IApplication.getAppContext().siteRegionList;
        final MygridviewSearchAdapter adapter = new MygridviewSearchAdapter(this, data);
        gvContent.setAdapter(adapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String value =adapter.getItem(position).toString();
                addSearchContent(value);
            }
        });
        tvRecord.setText("行政区域");
        ll_search_content.addView(viewRecord);
    }

}
