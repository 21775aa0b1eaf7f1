package com.dravevel.android.entity;

/**
 * A travel strategy shown in the destination banner.
 */
public class StrategyEntity {
}
