/*
 * Defines two singleton request markers, NoRequest and EmptyRequest, carrying no data.
 */
package app.cydador.repository

sealed class CydadorRequest {
    object NoRequest : CydadorRequest()

    object EmptyRequest : CydadorRequest()
}
