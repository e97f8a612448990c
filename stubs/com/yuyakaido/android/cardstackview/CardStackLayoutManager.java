// Stand-in for CardStackView's layout manager (not served): lays the top cards of the adapter on top
// of each other, the top card last so that it is drawn above the others. Moving to a later position
// swipes the cards before it away in the direction of the swipe setting and tells the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cardswipe.SwipeAnimation;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    /** CardStackSetting under its shrunken field names */
    public static final class Setting {
        /** visibleCount */
        public int a = 3;
        /** canScrollHorizontal */
        public boolean c = true;
        /** canScrollVertical */
        public boolean d = true;
        /** swipeAnimationSetting */
        public SwipeAnimation f = new SwipeAnimation(Direction.Right, 200, null, null);
    }

    /** CardStackState under its shrunken field names */
    public static final class State {
        /** topPosition */
        public int f;
    }

    private final Context context;
    private final CardStackListener listener;
    /** setting */
    public final Setting r = new Setting();
    /** state */
    public final State s = new State();

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener == null ? new CardStackListener() {
            @Override public void onCardDragged(Direction direction, float ratio) {}
            @Override public void onCardSwiped(Direction direction) {}
            @Override public void onCardRewound() {}
            @Override public void onCardCanceled() {}
            @Override public void onCardAppeared(View view, int position) {}
            @Override public void onCardDisappeared(View view, int position) {}
        } : listener;
    }

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public int getTopPosition() {
        return s.f;
    }

    public CardStackListener getCardStackListener() {
        return listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return r.c;
    }

    @Override
    public boolean canScrollVertically() {
        return r.d;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (s.f > count) s.f = count;
        int last = Math.min(count, s.f + Math.max(r.a, 1)) - 1;
        for (int position = last; position >= s.f; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    /** Cards taken out of the adapter before the top position move it back with them, so the top card stays on top. */
    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart < s.f) s.f = Math.max(positionStart, s.f - itemCount);
    }

    private View topView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        s.f = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position > state.getItemCount()) return;
        while (s.f < position) {
            View top = topView();
            int swiped = s.f;
            Direction direction = r.f.getDirection();
            s.f++;
            if (top != null) listener.onCardDisappeared(top, swiped);
            listener.onCardSwiped(direction);
            requestLayout();
        }
        if (position < s.f) {
            s.f = position;
            listener.onCardRewound();
            requestLayout();
        }
        recyclerView.post(() -> {
            View top = topView();
            if (top != null && s.f < getItemCount()) listener.onCardAppeared(top, s.f);
        });
    }
}
