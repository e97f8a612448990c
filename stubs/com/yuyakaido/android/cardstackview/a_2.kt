// CardStackView's Direction under its shrunken name: the same type.
package com.yuyakaido.android.cardstackview

typealias a_2 = Direction
