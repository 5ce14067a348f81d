/*
 * Lets fragments in this screen set its toolbar title and show or hide its search icon.
 */
package com.eltaren.dealersApp.modules.home;

public interface FragmentAttatched {
    void changeTitle(String name);

    void showSearch(boolean visible);
}
