/*
 * Expandable tree node holding a title and a list of child nodes, which are read through
 * getChildNode.
 */
package com.eltaren.dealersApp.MyRecycleView.section;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class RootNode extends BaseExpandNode {
    private String title;
    private List<BaseNode> childNode;

    public RootNode() {
        childNode = new ArrayList<>();
    }

    /**
     * Keeps the given list itself as the children, so later changes to it show in the node.
     */
    public RootNode(List<BaseNode> childNode, String title) {
        new ArrayList<>();
        this.childNode = childNode;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
