/*
 * Declares ApiPartnerDetails, a class with no fields or members.
 */
package com.cydador.android.data.api.responses.models.post

class ApiPartnerDetails
