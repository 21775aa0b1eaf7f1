/*
 * Publishes itself in a static field and supplies a default address, both before WebActivity's
 * onCreate runs.
 */
package com.example.cswhttext;

import android.os.Bundle;

import com.dravevel.android.Config;

/**
 * The web demo's first screen: the site's home page (or htmlUrl when given). It is the screen
 * the demo's bridge opens its other pages from, kept in mainActivity.
 */
public class MainActivity extends WebActivity {

    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the bridge can open pages from the moment the page loads.
        mainActivity = this;
        if (getIntent().getStringExtra("htmlUrl") == null) {
            // Written into the intent before super.onCreate, because that method reads htmlUrl to
            // load the page.
            getIntent().putExtra("htmlUrl", Config.HTMLURL);
        }
        super.onCreate(savedInstanceState);
    }
}
