/*
 * Model carrying an optional RandomIdentifier, null by default.
 */
package app.model

import app.state.Model
import app.session.RandomIdentifier

class DataHolder(val data: RandomIdentifier? = null) : Model
