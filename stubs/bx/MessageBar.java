// The message bar of bx.a_2 under a readable second name, with its builder's members as the code
// names them here.
package bx;

import android.content.Context;

public final class MessageBar {
    private MessageBar() {}

    public static class Builder extends a_2.b_2 {
        public Builder(Context context) {
            super(context);
        }

        public CharSequence getMessage() { return e; }
        public void setMessage(CharSequence value) { e = value; }
        public int getBackgroundColor() { return a; }
        public void setBackgroundColor(int value) { a = value; }
        public int getTextColor() { return c; }
        public void setTextColor(int value) { c = value; }

        public void show() {
            a();
        }
    }
}
