/*
 * Empty class with no fields or methods of its own.
 */
package support;

public class ConnectionSupport {
}
