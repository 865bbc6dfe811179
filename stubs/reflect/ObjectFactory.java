package reflect;

/** Stand-in for Gson's ObjectConstructor under its copied name. */
public interface ObjectFactory {
    Object newInstance();
}
