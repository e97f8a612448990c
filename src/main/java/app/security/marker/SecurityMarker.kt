/*
 * Declares a marker interface that extends BaseMarker and adds no members.
 */
package app.security.marker

interface SecurityMarker : BaseMarker
