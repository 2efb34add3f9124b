/*
 * Stand-in for the game-centre SDK, which no registry serves: the exit result callback.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
