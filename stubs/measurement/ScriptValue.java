// Stand-in for a play-services-measurement internal: a value of its tag script.
package measurement;

public class ScriptValue {
    /** The undefined value. */
    public static final ScriptValue UNDEFINED = new ScriptValue();
}
