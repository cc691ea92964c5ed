package com.minonor.bluetooth.peripheral

/**
 * Link state of one peripheral: CONNECTING from the connect call until the stack reports the
 * outcome.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;
}
