/*
 * Value object pairing an id, a display name and an int color with a selected flag; only the flag
 * can change after construction.
 */
package com.eltaren.dealersApp.models;

public class DataColor {
    private int id;
    private String colorName;
    private int color;
    private boolean isSelect;

    public DataColor(int id, String colorName, int color, boolean isSelect) {
        this.id = id;
        this.colorName = colorName;
        this.color = color;
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This is the only mutator, so id, name and color keep their constructor values.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
