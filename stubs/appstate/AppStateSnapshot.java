// Stands in for Firebase Performance's application process state.
package appstate;

public enum AppStateSnapshot {
}
