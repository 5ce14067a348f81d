/*
 * Carries one row of a car details list: a key, a value and an int icon value, all fixed at
 * construction. Only the footer flag, false by default, can change afterwards.
 */
package com.eltaren.dealersApp.models;

public class CarDetailsObj {
    private String key;
    private String value;
    private int resIcon;

    private boolean isFooterItem=false;

    public CarDetailsObj(String key, String value, int resIcon) {
        this.key = key;
        this.value = value;
        this.resIcon = resIcon;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getResIcon() {
        return resIcon;
    }

    public boolean isFooterItem() {
        return isFooterItem;
    }

    public void setFooterItem(boolean footerItem) {
        isFooterItem = footerItem;
    }
}
