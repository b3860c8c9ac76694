package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game-centre SDK's account. */
public class MiAccountInfo {
}
