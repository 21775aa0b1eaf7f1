// Stand-in for the MZBannerView library (com.zhouwei.mzbanner), which no Maven registry serves.
package com.zhouwei.mzbanner.holder;

/**
 * Gives MZBannerView a new view holder for each page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
