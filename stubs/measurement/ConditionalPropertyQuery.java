// Stands in for the measurement SDK's conditional user property query parcel.
package measurement;

public class ConditionalPropertyQuery {
}
