package action;

/**
 * Row listener of the templates list; the host is the TemplateFragment.
 */
public final class ClickAction {
    public final Object host;

    /**
     * host is stored as a plain Object, so any use needs a cast.
     */
    public ClickAction(Object host) {
        this.host = host;
    }
}
