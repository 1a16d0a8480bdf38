/*
 * Immutable drawer entry: the label shown in the menu, the file name passed to
 * DataUtils.getQuotes, and the icon resource.
 */
package com.cytalia.qoutations.model;

public class DrawerItem {
    private final String name;
    private final String fileName;
    private final int icon;

    public DrawerItem(String name, String fileName, int icon) {
        this.name = name;
        this.fileName = fileName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public int getIcon() {
        return icon;
    }
}
