/*
 * Wraps any object as a plain list entry: it never reports itself as a header and always uses item
 * type 0.
 */
package com.eltaren.dealersApp.MyRecycleView;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ObjectSection<T> implements SectionEntity {
    private T object;

    public ObjectSection(T object) {
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
