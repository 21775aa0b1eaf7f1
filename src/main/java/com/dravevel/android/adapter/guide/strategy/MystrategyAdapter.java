/*
 * Lists a member's travel notes in GuideRowHolder rows and routes taps by status. A note with
 * status "1" opens its page through RequestHtmlData.hrefHtmlPage, and anything else is treated as
 * a draft and opens in TravelsContentActivity. For a draft, edit converts the server's content
 * list into TravelsContentBean items behind a leading title item and passes them as Gson JSON. The
 * details line comes from info, which TravelnotesAdapter overrides to show the author.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.guide.strategy.TravelsContentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the member's travel notes (and the drafts): cover, title and a line of details.
 * A published note (status "1") opens its page; a draft opens in the editor with its items.
 */
public class MystrategyAdapter extends RecyclerBaseAdapter<MyStrategyListBean, GuideRowHolder> {

    public MystrategyAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final MyStrategyListBean bean = list.get(position);
        holder.bind(bean.getCover(), bean.getTitle(), info(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than "1", null included, counts as a draft and opens the editor
                // instead of the page.
                if ("1".equals(bean.getStatus())) {
                    RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, bean.getId(), bean.getTitle(), bean.getTitle(),
                            bean.getCover(), "", true);
                } else {
                    edit(bean);
                }
            }
        });
    }

    protected String info(MyStrategyListBean bean) {
        // E.g. a published note with viewCount 12 gives createTime + "  浏览 12", and a draft gives
        // createTime + "  草稿".
        return bean.getCreateTime() + ("1".equals(bean.getStatus()) ? "  浏览 " + bean.getViewCount() : "  草稿");
    }

    /**
     * Opens the editor with the title followed by the saved items, as TravelsContentActivity reads
     * them from "array", and the note's id.
     */
    private void edit(MyStrategyListBean bean) {
        List<TravelsContentBean> items = new ArrayList<>();
        TravelsContentBean title = new TravelsContentBean();
        // The title item always comes first, even when the note has no contents, so the editor
        // always receives at least one item.
        title.isTitle = true;
        title.setTitle(bean.getTitle());
        items.add(title);
        if (bean.getContents() != null) {
            for (MyStrategyListBean.Content content : bean.getContents()) {
                TravelsContentBean item = new TravelsContentBean();
                item.setId(content.getId());
                item.isText = "1".equals(content.getType());
                item.isImg = "2".equals(content.getType());
                item.isStage = "3".equals(content.getType());
                // Types map as "1" text, "2" image, "3" stage. An image keeps its URL in img and
                // its relation name as the address, and a stage keeps its content as the stage.
                // Every other type, including unknown ones, falls back to text with no flag set.
                if (item.isImg) {
                    item.setImg(content.getContent());
                    item.setImgAdr(content.getRelationName());
                } else if (item.isStage) {
                    item.setStage(content.getContent());
                } else {
                    item.setText(content.getContent());
                }
                items.add(item);
            }
        }
        Intent intent = new Intent(context, TravelsContentActivity.class);
        intent.putExtra("array", new Gson().toJson(items));
        // The note's id travels under ID alongside the JSON items.
        intent.putExtra("ID", bean.getId());
        context.startActivity(intent);
    }
}
