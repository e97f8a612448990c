/*
 * Names the two main tabs, with Explore at ordinal 0 and Chats at ordinal 1.
 */
package com.cydador.android.core

enum class MainTab {
    Explore, Chats
}
