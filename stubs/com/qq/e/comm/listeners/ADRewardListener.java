// Stand-in for Tencent GDT (com.qq.e.comm.listeners.ADRewardListener); compile-only.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
