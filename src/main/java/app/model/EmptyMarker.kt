/*
 * Model with no fields or behaviour of its own.
 */
package app.model

import app.state.Model

class EmptyMarker : Model
