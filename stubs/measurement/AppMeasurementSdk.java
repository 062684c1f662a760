// Stands in for the measurement SDK's component holder.
package measurement;

public class AppMeasurementSdk {
    public DiagnosticsHolder diagnostics;
    public ConditionalPropertyHelper helper;

    public static void checkDiagnostics(DiagnosticsHolder diagnostics) {
        if (diagnostics == null) throw new IllegalStateException("Component not created");
    }

    public static void checkHelper(ConditionalPropertyHelper helper) {
        if (helper == null) throw new IllegalStateException("Component not created");
    }
}
