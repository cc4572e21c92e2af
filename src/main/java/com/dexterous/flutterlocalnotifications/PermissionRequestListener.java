/*
 * Listener with a callback a that takes one boolean and a callback o that takes no arguments.
 */
package com.dexterous.flutterlocalnotifications;

public interface PermissionRequestListener {
    void a(boolean granted);

    void o();
}
