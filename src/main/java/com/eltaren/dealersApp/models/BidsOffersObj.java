package com.eltaren.dealersApp.models;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One offer row of the bids report, under its date (label). The date rows themselves are
 * RootNodes (the report's expandable list takes those as heads), so isSelected is not kept.
 */
public class BidsOffersObj extends BaseNode {
    private Bid offers;
    private String label;

    public BidsOffersObj(boolean isSelected, String label, Bid offers) {
        this.label = label;
        this.offers=offers;

    }

    public Bid getOffers() {
        return offers;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
