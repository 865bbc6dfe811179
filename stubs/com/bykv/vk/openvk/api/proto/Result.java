// Stand-in for the bykv proto interfaces the CSJ SDK exposes (com.bykv.vk.openvk.api.proto.Result).
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    String message();

    boolean isSuccess();

    ValueSet values();
}
