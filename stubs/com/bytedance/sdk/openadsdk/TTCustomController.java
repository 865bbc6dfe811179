// Stand-in for the Pangle/CSJ privacy controller base (com.bytedance.sdk.openadsdk.TTCustomController).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
