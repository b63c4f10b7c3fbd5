/*
 * Supplies an optional storage directory to EventConfig.init; null keeps the default.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

public interface EventInitParams {
    String getDir();
}
