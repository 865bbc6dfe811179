package com.bumptech.glide;

/** Stand-in for an R8-renamed Glide RequestManager: c is its lifecycle, a(manager) adds a listener. */
public class o_2 {
    public Lifecycle c;

    public interface Lifecycle {
        void a(o_2 manager);
    }
}
