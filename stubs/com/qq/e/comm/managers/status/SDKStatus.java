// Stand-in for Tencent GDT's SDK status (com.qq.e.comm.managers.status.SDKStatus); no GDT SDK is integrated here.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "";
    }
}
