// Stand-in for a renamed library internal (base.DefaultTarget): AdBridgeAdapter's empty default target.
package base;

public final class DefaultTarget {
}
