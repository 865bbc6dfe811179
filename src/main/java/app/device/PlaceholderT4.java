/*
 * Abstract class without members; nothing here can be instantiated or called.
 */
package app.device;

public abstract class PlaceholderT4 {
}
