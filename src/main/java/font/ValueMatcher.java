/*
 * Contract for objects that test a value and also report an int index for it.
 */
package font;

public interface ValueMatcher {

	public boolean matches(Object value);
	
	public int matchIndex(Object value);

}
