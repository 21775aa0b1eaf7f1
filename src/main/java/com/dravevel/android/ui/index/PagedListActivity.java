/*
 * Runs a paged list for its subclasses. onCreate wires the back button, the pull list and the
 * filter group, then calls init(), adapter() and load() in that order. Subclasses supply the
 * parsing class, the request and the row binding, while the base owns rows, page and filter and
 * builds the same callback for every page. A response for page 1 replaces the rows, any later page
 * appends, and the footer stays shown only while pages come back full.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.entity.DictEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list screens (scenic spots, hotels, food, routes, nearby): a title bar, a row of
 * filter options and a pull-down list filled ten rows a page by one request. Pulling down reloads
 * page 1, the footer loads the next page until a page comes back short, and picking a filter
 * option (its value in filter) starts again from page 1.
 */
public abstract class PagedListActivity<T> extends BaseActivity implements PullDownView.OnPullDownListener {

    /**
     * The page size is sent as text, and load() parses it back to decide whether the footer shows.
     */
    protected static final String ROWS = "10";
    protected int page = 1;
    /** The value of the filter option picked, "" for all. */
    protected String filter = "";
    private final List<T> rows = new ArrayList<>();
    private PullDownView pullList;
    private CommonAdapter<T> adapter;
    private RadioGroup filters;

    /** Reads the extras and sets the title and filters; runs before the first request. */
    protected abstract void init();

    protected abstract CommonAdapter<T> adapter(List<T> rows);

    /** The row class the list's responses are read into. */
    protected abstract Class<?> rowType();

    /** Requests page `page` with the filter, answering callBack. */
    protected abstract void request(HttpCallBack<T> callBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paged_list);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        pullList = (PullDownView) findViewById(R.id.paged_list);
        pullList.setOnPullDownListener(this);
        filters = (RadioGroup) findViewById(R.id.paged_list_filters);
        filters.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton option = (RadioButton) group.findViewById(checkedId);
            // A null option, as when nothing is checked, changes nothing.
            if (option != null) {
                // The option marked current when the row was built loses its mark.
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setSelected(false);
                }
                // Each option carries its value in its tag; 全部 carries "", which asks for the
                // whole list.
                filter = option.getTag().toString();
                // Resetting page makes the response replace the rows instead of appending to them.
                page = 1;
                load();
            }
        });
        // init() runs before the adapter and the first load because subclasses set the fields that
        // rowType() and request() read there.
        init();
        adapter = adapter(rows);
        pullList.getListView().setAdapter(adapter);
        load();
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.include_title_tv)).setText(title);
    }

    /** Shows the filter row with options "label,value" (see UIUtils.addFilters). */
    protected void setFilters(String[] options) {
        // Passing the current filter lets the matching option be marked when the row is rebuilt.
        UIUtils.addFilters(this, filters, options, filter, LinearLayout.HORIZONTAL);
        filters.setVisibility(View.VISIBLE);
    }

    /** A callback that shows a server dictionary as the filter options, after a 全部 option. */
    protected HttpCallBack<DictEntity> dictFilters() {
        return new HttpCallBack<DictEntity>(DictEntity.class, this) {
            @Override
            public void success(HttpResultBean<DictEntity> bean) {
                List<String> options = new ArrayList<>();
                options.add("全部,");
                for (DictEntity option : bean.getDatas()) {
                    options.add(option.getName() + "," + option.getValue());
                }
                setFilters(options.toArray(new String[0]));
            }
        };
    }

    protected void load() {
        request(new HttpCallBack<T>(rowType(), this) {
            @Override
            public void success(HttpResultBean<T> bean) {
                // Page 1 comes from the first load, a refresh or a new filter, so it starts the
                // list over.
                if (page == 1) {
                    rows.clear();
                }
                rows.addAll(bean.getDatas());
                adapter.notifyDataSetChanged();
                // A full page of 10 keeps the footer so onMore() can ask for the next page; a page
                // of 7 hides it.
                pullList.setFooterShown(bean.getDatas().size() >= Integer.parseInt(ROWS));
            }

            @Override
            public void error(String msg) {
                ShowToast.showText(msg);
            }

            @Override
            public void onFinished() {
                // Runs after success and after error alike, so the pull header and the footer's
                // loading state always stop.
                super.onFinished();
                pullList.RefreshComplete();
                pullList.notifyDidMore();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onMore() {
        // page moves forward before the request so that request() asks for the next page.
        page++;
        load();
    }
}
