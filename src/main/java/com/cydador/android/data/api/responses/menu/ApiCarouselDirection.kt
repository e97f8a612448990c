/*
 * Declares the four carousel directions as plain constants with no extra data.
 */
package com.cydador.android.data.api.responses.menu

enum class ApiCarouselDirection( ){
    LEFT,
    RIGHT,
    UP,
    DOWN
}
