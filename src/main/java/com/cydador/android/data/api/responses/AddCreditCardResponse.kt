/*
 * Gson maps the JSON fields id, registrationUrl, accessKeyRef and data onto nullable strings, so
 * an absent field reads as null.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

class AddCreditCardResponse(@SerializedName("id") val id: String?,
                            @SerializedName("registrationUrl") val registrationUrl: String?,
                            @SerializedName("accessKeyRef") val accessKeyRef: String?,
                            @SerializedName("data") val data: String?)
