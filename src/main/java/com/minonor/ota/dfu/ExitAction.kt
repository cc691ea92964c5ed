/*
 * Lists three exit actions, each tied to a fixed byte value.
 */
package com.minonor.ota.dfu

enum class ExitAction(val value: Byte) {
    Reboot(0),
    ShutDown(1),
    RebootEnterApp(2),
}
