// Stand-in for CardStackView (not served): a RecyclerView that shows its items as a stack of cards.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** smoothScrollToPosition: with a CardStackLayoutManager, swipes the top cards away up to position */
    public void n0(int position) {
        smoothScrollToPosition(position);
    }
}
