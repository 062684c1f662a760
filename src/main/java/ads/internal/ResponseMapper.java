/*
 * Async step whose kind selects its role. Kind 0 turns a failure into an immediate empty-string
 * result. Any other kind runs the input through the owner's ResponseConverter and wraps the result
 * in an immediate future.
 */
package ads.internal;

import org.json.JSONException;

public final class ResponseMapper implements AsyncMapper {
  public final int kind;
  public final ResponseConverter owner;

  public ResponseMapper(ResponseConverter owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final ResultFuture apply(Object obj) throws RequestException, ResponseParseException, JSONException {
    switch (this.kind) {
      case 0:
        // The input must be an Exception, otherwise this cast throws ClassCastException.
        Exception exc = (Exception) ((Throwable) obj);
        return FutureUtils.immediate("");
      default:
        return FutureUtils.immediate(this.owner.convert(obj));
    }
  }
}
