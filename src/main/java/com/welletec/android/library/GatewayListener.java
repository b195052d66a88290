package com.welletec.android.library;

/**
 * Type of Gateway.listener; nothing calls it.
 */
public interface GatewayListener {
}
