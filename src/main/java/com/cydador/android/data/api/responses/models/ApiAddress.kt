/*
 * Holds a postal address as five nullable, mutable string fields.
 */
package com.cydador.android.data.api.responses.models

data class ApiAddress(
    var street: String?,
    var city: String?,
    var region: String?,
    var postalCode: String?,
    var country: String?,
)
