// Stands in for the measurement SDK's diagnostics component.
package measurement;

public class DiagnosticsHolder {
    public final MeasurementLog logger = new MeasurementLog();
}
