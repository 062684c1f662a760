// Stands in for Firebase common's library version extractor: id says which app or device property it reads.
package actions;

import app.info.ValueExtractor;

public final class RequestType implements ValueExtractor {
    public int id;
}
