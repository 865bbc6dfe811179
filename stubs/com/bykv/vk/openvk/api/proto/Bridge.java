// Stand-in for the bykv proto interfaces the CSJ SDK exposes (com.bykv.vk.openvk.api.proto.Bridge).
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int method, ValueSet params, Class<T> returnedType);

    ValueSet values();
}
