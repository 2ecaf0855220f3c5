/*
 * Marker interface with no members.
 */
package app.core.ui.common;

public interface AppStatusMarker {
}
