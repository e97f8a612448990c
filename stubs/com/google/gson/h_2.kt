// Gson under its shrunken name: the same class (Gson is final, so no other class can stand for it).
package com.google.gson

typealias h_2 = Gson
