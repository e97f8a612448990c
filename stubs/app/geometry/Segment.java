// ZXing's ResultPoint under the readable name that app.pattern's row reader gives it: a point (x, y)
// of a found pattern; hands on to the served class.
package app.geometry;

import com.google.zxing.ResultPoint;

public class Segment extends ResultPoint {
    public Segment(float x, float y) {
        super(x, y);
    }
}
