// Stand-in for the HUAWEI Ads reward (an ad service, not rebuilt).
package com.huawei.hms.ads.reward;

public class Reward {
}
