package com.eltaren.dealersApp.models;

import com.eltaren.dealersApp.MyRecycleView.ObjectSection;

public class BidsOffersObj extends ObjectSection<Bid> {
    private Bid offers;
    /**
     * isSelected and label are neither stored nor passed on. Only offers reaches the superclass
     * and getOffers().
     */
    public BidsOffersObj(boolean isSelected, String label, Bid offers) {
        super(offers);
        this.offers=offers;

    }

    public Bid getOffers() {
        return offers;
    }
}
