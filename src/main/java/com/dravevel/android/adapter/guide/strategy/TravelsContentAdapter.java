/*
 * Edits a travel note as a list of TravelsContentBean items: one title item, then text, image and
 * stage items. Taps start editor activities for a result with the item under BEAN, its adapter
 * position under ID, and TAG_ADD; the results return to the hosting activity. Deleting flags the
 * bean and removes it, keeping server-known items in deleteDatas. The isupdate flags and
 * deleteDatas record what changed for a save, and resetUpdate clears both afterwards. In catalog
 * mode rows show text only and get no tools or listeners.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.ui.guide.strategy.TravelsAddContentActivity;
import com.dravevel.android.ui.guide.strategy.TravelsTitleActivity;
import com.dravevel.android.ui.guide.strategy.TravelsUpdateImgActivity;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a travel note being edited. Tapping the title, a text or an image opens its
 * editor (requests 1000, 1001, 1004); under each item "+文字" and "+图片" add after it (1001, 1002)
 * and "删除" removes it. As a catalog it only lists the items' text.
 */
public class TravelsContentAdapter extends RecyclerBaseAdapter<TravelsContentBean, TravelsContentAdapter.Holder> {

    /**
     * Holds only removed items that have an id, and only resetUpdate clears it.
     */
    private final List<TravelsContentBean> deleteDatas = new ArrayList<>();
    /**
     * Switches binding to a read-only text list; setting it does not notify, so set it before the
     * rows are bound or refresh them afterwards.
     */
    private boolean catalog;

    public TravelsContentAdapter(Context context) {
        super(context);
    }

    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    /** The removed items the server has (those with an id), to be sent as deleted. */
    public List<TravelsContentBean> getDeleteDatas() {
        return deleteDatas;
    }

    /**
     * True when some title item has non-empty text; e.g. a list whose title item is blank returns
     * false, however many text items follow.
     */
    public boolean hasTitleData() {
        for (TravelsContentBean bean : list) {
            if (bean.isTitle && !TextUtils.isEmpty(bean.getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void delete(int position) {
        // The bean is flagged before removal, so any other reference to it sees it as deleted;
        // super.delete then removes it and notifies.
        TravelsContentBean bean = list.get(position);
        bean.isDelete = true;
        // An item with no id just leaves the list; e.g. a text added and deleted before any save
        // adds nothing here.
        if (!TextUtils.isEmpty(bean.getId())) {
            deleteDatas.add(bean);
        }
        super.delete(position);
    }

    /** After a save: nothing is changed any more and the deletions are done. */
    public void resetUpdate() {
        for (TravelsContentBean bean : list) {
            bean.isupdate = false;
        }
        deleteDatas.clear();
    }

    /** After a reorder every item has a new place. */
    public void updateToAll() {
        for (TravelsContentBean bean : list) {
            bean.isupdate = true;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.adapter_travels_content, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final TravelsContentBean bean = list.get(position);
        // In catalog mode an image item shows the [图片] label instead of its picture, and every
        // other item shows getValue.
        holder.txt_content.setText(catalog && bean.isImg ? "[图片]" : bean.getValue());
        // Every visibility is set on each bind because rows are recycled between item kinds. The
        // address line needs an image item, edit mode and a non-empty address.
        holder.txt_content.setVisibility(bean.isImg && !catalog ? View.GONE : View.VISIBLE);
        holder.img_pic.setVisibility(bean.isImg && !catalog ? View.VISIBLE : View.GONE);
        holder.txt_address.setVisibility(bean.isImg && !catalog && !TextUtils.isEmpty(bean.getImgAdr()) ? View.VISIBLE : View.GONE);
        holder.ll_tools.setVisibility(catalog ? View.GONE : View.VISIBLE);
        // The title item gets no delete button, so it cannot be removed from the list.
        holder.txt_delete.setVisibility(bean.isTitle ? View.GONE : View.VISIBLE);
        // Catalog rows stop here: no picture is loaded and no listeners are set.
        if (catalog) {
            return;
        }
        if (bean.isImg) {
            Glide.with(context).load(bean.getImg()).into(holder.img_pic);
            holder.txt_address.setText(bean.getImgAdr());
        }
        // Stage items match none of the three branches, so tapping a stage row does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing an existing item passes the bean with TAG_ADD false; request codes 1000
                // (title), 1001 (text) and 1004 (image) tell the results apart.
                if (bean.isTitle) {
                    open(TravelsTitleActivity.class, bean, holder.getAdapterPosition(), false, 1000);
                } else if (bean.isText) {
                    open(TravelsAddContentActivity.class, bean, holder.getAdapterPosition(), false, 1001);
                } else if (bean.isImg) {
                    open(TravelsUpdateImgActivity.class, bean, holder.getAdapterPosition(), false, 1004);
                }
            }
        });
        holder.txt_add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding sends a null BEAN and TAG_ADD true with this row's position; request 1001
                // is shared with text editing, and TAG_ADD is the only difference between them.
                open(TravelsAddContentActivity.class, null, holder.getAdapterPosition(), true, 1001);
            }
        });
        holder.txt_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AlbumActivity.class, null, holder.getAdapterPosition(), true, 1002);
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it still matches the item after earlier
                // rows have been added or removed.
                delete(holder.getAdapterPosition());
            }
        });
    }

    /** Starts an editor for the item at position; its result comes back to the hosting activity. */
    private void open(Class<?> editor, TravelsContentBean bean, int position, boolean add, int requestCode) {
        // The context is cast to Activity below to start for a result, so a non-Activity context
        // throws ClassCastException.
        Intent intent = new Intent(context, editor);
        intent.putExtra("BEAN", bean);
        intent.putExtra("ID", position);
        intent.putExtra("TAG_ADD", add);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView txt_content;
        final ImageView img_pic;
        final TextView txt_address;
        final View ll_tools;
        final TextView txt_add_text;
        final TextView txt_add_img;
        final TextView txt_delete;

        Holder(View itemView) {
            super(itemView);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
            txt_address = (TextView) itemView.findViewById(R.id.txt_address);
            ll_tools = itemView.findViewById(R.id.ll_tools);
            txt_add_text = (TextView) itemView.findViewById(R.id.txt_add_text);
            txt_add_img = (TextView) itemView.findViewById(R.id.txt_add_img);
            txt_delete = (TextView) itemView.findViewById(R.id.txt_delete);
        }
    }
}
