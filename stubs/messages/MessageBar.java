// The message bar of bx.a_2 under a readable name in another package, with its builder's members as
// the code names them here.
package messages;

import android.content.Context;

public final class MessageBar {
    private MessageBar() {}

    public static class MessageBuilder extends bx.a_2.b_2 {
        public MessageBuilder(Context context) {
            super(context);
        }

        public CharSequence getMessage() { return e; }
        public void setMessage(CharSequence value) { e = value; }
        /** background colour */
        public int getColor() { return a; }
        public void setColor(int value) { a = value; }

        public void show() {
            a();
        }
    }
}
