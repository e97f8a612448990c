/*
 * Holds one ContentApi in a public read-only service property.
 */
package app.cydador.repository

import api.ContentApi

class ServiceWrapper(val service: ContentApi)
