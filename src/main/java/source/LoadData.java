/*
 * Empty class carried by load events to SourceEventListener.
 */
package source;

public class LoadData {
}
