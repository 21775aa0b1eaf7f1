/*
 * Binds one MapConfigureBean to the guide content layout by locating sixteen views once, then
 * copying the bean's name, summary, address, opening time and cover into five of them whenever a
 * rebind runs. Setting the bean or calling invalidateAll sets a bit in mDirtyFlags under a lock on
 * this and schedules a rebind. executeBindings later takes and clears those bits, reads the bean
 * into locals, and updates the views. The static inflate and bind factories build instances, and
 * every path through bind first checks the root view's layout tag.
 */
package com.dravevel.view.guide;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.bean.MapConfigureBean;
import com.dravevel.common.hubei.R;
import com.dravevel.utils.ImageLoadHelper;
import com.facebook.drawee.view.SimpleDraweeView;

public class MapGuideContentViewDataBind extends ViewDataBinding {
    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 15 of the bindings array for views that are only reached by
        // id; slots 0 to 5 are the root and the five bound views handled in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.img_play, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.txt_downLoad, 9);
        sViewsWithIds.put(R.id.layout_download, 10);
        sViewsWithIds.put(R.id.bar_download, 11);
        sViewsWithIds.put(R.id.img_downLoadPlay, 12);
        sViewsWithIds.put(R.id.txt_downOver, 13);
        sViewsWithIds.put(R.id.layout_guide_detial, 14);
        sViewsWithIds.put(R.id.img_tag, 15);
    }

    public final ProgressBar barDownload;
    public final ImageView imgDownLoadPlay;
    public final ImageView imgPlay;
    public final ImageView imgTag;
    public final LinearLayout layoutContent;
    public final FrameLayout layoutDownload;
    public final LinearLayout layoutGuideDetial;
    private final LinearLayout layoutRoot;
    public final ProgressBar progressBar;
    public final TextView txtAddress;
    public final TextView txtContent;
    public final TextView txtDownLoad;
    public final TextView txtDownOver;
    public final TextView txtTime;
    public final TextView txtTitle;
    public final SimpleDraweeView vGuideImg;
    // variables
    private MapConfigureBean mConfigBean;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass.
     */
    private long mDirtyFlags = -1;

    public MapGuideContentViewDataBind(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count: index 0 is the root, 1 to 5 are the bound views, and 6 to 15 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.barDownload = (ProgressBar) bindings[11];
        this.imgDownLoadPlay = (ImageView) bindings[12];
        this.imgPlay = (ImageView) bindings[7];
        this.imgTag = (ImageView) bindings[15];
        this.layoutContent = (LinearLayout) bindings[6];
        this.layoutDownload = (FrameLayout) bindings[10];
        this.layoutGuideDetial = (LinearLayout) bindings[14];
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root and the five bound views have their tags cleared once mapBindings has located
        // them, leaving those tags free.
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.txtAddress = (TextView) bindings[4];
        this.txtAddress.setTag(null);
        this.txtContent = (TextView) bindings[3];
        this.txtContent.setTag(null);
        this.txtDownLoad = (TextView) bindings[9];
        this.txtDownOver = (TextView) bindings[13];
        this.txtTime = (TextView) bindings[5];
        this.txtTime.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
        this.vGuideImg = (SimpleDraweeView) bindings[1];
        this.vGuideImg.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Forces a first pass, so the views are set even if setConfigBean is never called; with no
        // bean they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit; it is assigned rather than OR-ed, and
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 1 is the config bean; other ids return false so the caller knows this
            // binding has no such variable.
            case 1 :
                setConfigBean((com.dravevel.bean.MapConfigureBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setConfigBean(MapConfigureBean ConfigBean) {
        this.mConfigBean = ConfigBean;
        synchronized (this) {
            // OR keeps an invalidate-all bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed, then schedules executeBindings instead of
        // touching the views right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public MapConfigureBean getConfigBean() {
        return mConfigBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter that runs during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configBeanCover = null;
        java.lang.String configBeanSceneryAddress = null;
        java.lang.String configBeanName = null;
        // The field is read once, so the whole pass works on a single bean even if setConfigBean
        // runs meanwhile.
        com.dravevel.bean.MapConfigureBean configBean = mConfigBean;
        java.lang.String configBeanSceneryOpentime = null;
        java.lang.String configBeanSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five locals stay null and the views below are still updated
                // with those nulls.
                if (configBean != null) {
                    // read configBean.cover
                    configBeanCover = configBean.getCover();
                    // read configBean.sceneryAddress
                    configBeanSceneryAddress = configBean.getSceneryAddress();
                    // read configBean.name
                    configBeanName = configBean.getName();
                    // read configBean.sceneryOpentime
                    configBeanSceneryOpentime = configBean.getSceneryOpentime();
                    // read configBean.summary
                    configBeanSummary = configBean.getSummary();
                }
        }
        // Example: after the first pass the flags are 0; setConfigBean sets 0x1, and 0x1 & 0x3 is
        // 1, so all four texts and the cover are applied again.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtAddress, configBeanSceneryAddress);
            TextViewBindingAdapter.setText(this.txtContent, configBeanSummary);
            TextViewBindingAdapter.setText(this.txtTime, configBeanSceneryOpentime);
            TextViewBindingAdapter.setText(this.txtTitle, configBeanName);
            ImageLoadHelper.imageLoad(this.vGuideImg, configBeanCover);
        }
    }
    public static MapGuideContentViewDataBind inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapGuideContentViewDataBind inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MapGuideContentViewDataBind>inflate(inflater, com.dravevel.common.hubei.R.layout.guide_view_mapguide_content, root, attachToRoot, bindingComponent);
    }
    public static MapGuideContentViewDataBind inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapGuideContentViewDataBind inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the layout tag check applies
        // here as well.
        return bind(inflater.inflate(com.dravevel.common.hubei.R.layout.guide_view_mapguide_content, null, false), bindingComponent);
    }
    public static MapGuideContentViewDataBind bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapGuideContentViewDataBind bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other tag, including null, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/guide_view_mapguide_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapGuideContentViewDataBind(bindingComponent, view);
    }
}
