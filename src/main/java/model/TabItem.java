/*
 * One home tab; selected picks its highlighted background in SelectableAdapter.
 */
package model;

public final class TabItem {

    public String title;
    public boolean selected;

}
