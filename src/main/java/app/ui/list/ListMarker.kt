/*
 * Adds no members, giving Toggleable types a separate ListMarker type.
 */
package app.ui.list

import adapter.Toggleable

interface ListMarker : Toggleable
