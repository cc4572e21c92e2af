/*
 * Exposes, as an int, the minimum APK version a client needs.
 */
package client;

public interface ServiceClient {
    int minApkVersion();
}
