// ZXing's OneDReader under the readable name app/pattern's readers extend: hands on to the served
// com.google.zxing.oned.OneDReader; matchScore is its patternMatchVariance.
package app.reader;

import com.google.zxing.oned.OneDReader;

public abstract class RowReader extends OneDReader {

    /** How far counters stray from pattern (0 = exact); Float.POSITIVE_INFINITY past maxIndividualVariance. */
    protected static float matchScore(int[] counters, int[] pattern, float maxIndividualVariance) {
        return patternMatchVariance(counters, pattern, maxIndividualVariance);
    }
}
