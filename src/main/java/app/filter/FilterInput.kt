/*
 * Holds a ProfileQueryFactory range together with a ProfileApi source, both read-only.
 */
package app.filter

import api.ProfileApi
import userops.ProfileQueryFactory

class FilterInput(val range: ProfileQueryFactory, val source: ProfileApi)
