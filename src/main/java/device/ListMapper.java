package device;

import collection.ItemList;

import java.util.List;
import java.util.function.Function;

public final class ListMapper {
    /** Maps every element of list through fn, in order. */
    public static ItemList map(List list, Function fn) {
        // An empty list gives an empty ItemList.
        ItemList out = new ItemList();
        for (Object item : list) {
            out.add(fn.apply(item));
        }
        return out;
    }
}
