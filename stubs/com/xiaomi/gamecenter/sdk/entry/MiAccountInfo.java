/*
 * Stand-in for the Xiaomi game center SDK's signed-in account (see MiCommplatform); none is made.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
