package com.eltaren.dealersApp.MyRecycleView;

/**
 * The footer that the main list screens give their MyRecyclerView.
 */
public class CustomLoadMoreMainView extends CustomLoadMoreView {
}
