/*
 * Marker type with no fields or methods; PickModelFactory receives one in its constructor.
 */
package app.pick.viewer;

public final class EmptyHolder {
}
