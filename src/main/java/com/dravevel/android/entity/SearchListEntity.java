package com.dravevel.android.entity;

/**
 * A row of the search list.
 */
public class SearchListEntity {
}
