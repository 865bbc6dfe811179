package common;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The ad SDK's privacy controller; it keeps the SDK's defaults.
 */
public final class AdCustomController extends TTCustomController {
}
