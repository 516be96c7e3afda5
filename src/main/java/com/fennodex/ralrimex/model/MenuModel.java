/*
 * Both fields are final and set only in the constructor, so an entry cannot change after it is
 * built. menuIcon holds a resource id.
 */
package com.fennodex.ralrimex.model;

/**
 * One main-menu entry: its label and its drawable resource id.
 */
public class MenuModel {

    private final String menuName;
    private final int menuIcon;

    public MenuModel(String menuName, int menuIcon) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
