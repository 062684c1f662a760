package com.billing.model;

/**
 * One paywall feature row: its 1-based id, its title and whether it shows as checked.
 */
public class SubFeatures {
    public int id;
    public String title;
    /**
     * Defaults to false, so a new row shows unchecked until set.
     */
    public boolean isChecked;
}
