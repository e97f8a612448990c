// The message bar of bx.a_2 under the readable name banner.Banner, with its builder's members as the
// code names them here (message and title are the bar's one text; the icon is not drawn).
package banner;

import android.content.Context;

public final class Banner {
    private Banner() {}

    public static class Builder extends bx.a_2.b_2 {
        private int iconRes;

        public Builder(Context context) {
            super(context);
        }

        public CharSequence getMessage() { return e; }
        public void setMessage(CharSequence value) { e = value; }
        public CharSequence getTitle() { return e; }
        public void setTitle(CharSequence value) { e = value; }
        public int getBackgroundColor() { return a; }
        public void setBackgroundColor(int value) { a = value; }
        public int getTextColor() { return c; }
        public void setTextColor(int value) { c = value; }
        public int getIconRes() { return iconRes; }
        public void setIconRes(int value) { iconRes = value; }

        public void show() {
            a();
        }
    }
}
