// Stand-in for part of play-services-basement: IObjectWrapper.
package wrapper;

public interface ObjectHandle extends Wrapped {
}
