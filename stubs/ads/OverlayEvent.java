// Stands in for a Google Mobile Ads overlay event: its overlay id and event code.
package ads;

public class OverlayEvent {
    public String overlayId;
    public int code;
}
