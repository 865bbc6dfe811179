package com.bumptech.glide.load.data;

/** Stand-in for Glide's DataRewinder under its R8 names: a() rewinds and returns, b() cleans up. */
public interface g_2 {
    Object a();

    void b();
}
