/*
 * Implemented by GaoDeMapManager; a screen calls each method from its own callback of the same
 * name.
 */
package com.dravevel.android.view.mapview;

import android.os.Bundle;

/**
 * The map lifecycle calls a screen forwards from its own callbacks to the map it shows.
 */
public interface IMapLifeCycleManager {

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);
}
