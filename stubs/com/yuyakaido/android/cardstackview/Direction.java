// Stand-in for CardStackView (com.yuyakaido; not served): the directions a card leaves the stack in.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom
}
