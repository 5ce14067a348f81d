/*
 * Names the four page constants held in the nested Page enum.
 */
package com.eltaren.dealersApp.modules.app;

public class Navigation
{
    public enum Page
    {
        ABOUT,
        SEARCH,
        POST_SEARCH,
        POST_VIEW
    }
}
