package collection;

import java.util.ArrayList;

/**
 * The list type ListMapper produces.
 */
public final class ItemList extends ArrayList<Object> {
}
