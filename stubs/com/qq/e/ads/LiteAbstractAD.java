// Stand-in for Tencent GDT's ad base (com.qq.e.ads.LiteAbstractAD); compile-only, no GDT ad is ever made here.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    public abstract boolean isValid();

    public abstract int getECPM();

    public abstract void setBidECPM(int price);

    public abstract void sendWinNotification(int price);

    public abstract void destroy();
}
