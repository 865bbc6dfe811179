package com.bumptech.glide.load.data;

/** Stand-in for an R8-renamed Glide internal: the DataFetcher type as the copied loaders return it. */
public interface e_2 extends DataFetcher<Object> {
}
