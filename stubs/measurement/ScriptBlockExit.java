// Stand-in for a play-services-measurement internal: a value that ends a block (return/break).
package measurement;

public class ScriptBlockExit extends ScriptValue {
}
