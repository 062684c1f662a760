package model;

/**
 * One item of the home screen's header row; its title's keyword picks the generator type.
 */
public final class HeaderItem {

    /**
     * Shown as the chip text in SelectableAdapter mode 2.
     */
    public String title;

}
