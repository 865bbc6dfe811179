package json;

import com.google.gson.Gson;

/** Stand-in for Gson's TreeTypeAdapter (its context's Gson; private in the real jar). */
public final class TreeAdapter {
    public Gson gson;
}
