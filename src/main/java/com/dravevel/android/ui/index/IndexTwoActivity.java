/*
 * Home-style screen that inflates its layout and binds ten views: a banner, search and message
 * widgets, a title bar and five image entries. Beyond creating and binding the view, it adds no
 * behaviour of its own.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

public class IndexTwoActivity extends AppCompatActivity {

    /**
     * Fields stay non-private because the generated binder assigns them directly on the target.
     */
    @Bind(R.id.tab_index_banner_two)
    MyIndexBanner tabIndexBannerTwo;
    @Bind(R.id.tab_index_iv_scanning_two)
    ImageView tabIndexIvScanningTwo;
    @Bind(R.id.tab_index_et_search_two)
    LinearLayout tabIndexEtSearchTwo;
    @Bind(R.id.tab_index_message_two)
    TextViewMessage tabIndexMessageTwo;
    @Bind(R.id.tab_index_title_two)
    LinearLayout tabIndexTitleTwo;
    @Bind(R.id.index_two_iv_local)
    ImageView indexTwoIvLocal;
    @Bind(R.id.index_two_iv_ticket)
    ImageView indexTwoIvTicket;
    @Bind(R.id.index_two_iv_hotel)
    ImageView indexTwoIvHotel;
    @Bind(R.id.index_two_iv_line)
    ImageView indexTwoIvLine;
    @Bind(R.id.index_two_iv_travel)
    ImageView indexTwoIvTravel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_two);
        // Must follow setContentView, since binding looks each id up in the layout just inflated
        // and throws if a required view is missing.
        ButterKnife.bind(this);
    }
}
