/*
 * The filler receives each row after it has been added, so it can find and bind the row's child
 * views.
 */
package com.dravevel.android.view.sortbutton.Interface;

import android.view.View;

/**
 * Fills the pages of a SoreButton: called once for each registered layout after it is inflated,
 * with the page view and the layout's index in the list given to SoreButton.setView.
 */
public interface ViewControl {

    void setView(View view, int items);
}
