/*
 * A read-only holder of a line and its images. There are no setters, so the fields keep Java
 * defaults (0, null) unless set by reflection.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * A travel line (tour product): name, city, number of related products, lowest price and images.
 */
public class LineEntity extends HttpResultBean<LineEntity> {

    private int productId;
    private String productName;
    private String lineCity;
    private int relatedCount;
    /**
     * The price is text, not a number; Utils.getDouble turns e.g. "99.5" into "99.50".
     */
    private String minSellPrice;
    /**
     * May be null. Each entry wraps a single source field rather than being a plain string.
     */
    private List<ProductImage> productImages;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getLineCity() {
        return lineCity;
    }

    public int getRelatedCount() {
        return relatedCount;
    }

    public String getMinSellPrice() {
        return minSellPrice;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    /**
     * One image of a line; source is its URL.
     */
    public static class ProductImage {

        private String source;

        public String getSource() {
            return source;
        }
    }
}
