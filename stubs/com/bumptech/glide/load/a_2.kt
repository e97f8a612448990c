// Shrunken name of Glide's DataSource: the same type.
package com.bumptech.glide.load

typealias a_2 = DataSource
