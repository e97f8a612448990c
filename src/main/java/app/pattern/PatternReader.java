/*
 * Extends RowReader with helpers for correcting and matching count arrays, plus per-instance
 * buffers for element and data counts and their errors. The static helpers take the arrays they
 * work on as arguments. decrementAtMinError and incrementAtMaxError change one count by one at the
 * index with the smallest or largest error. isValidRatio checks the counts' proportions, and
 * findBestMatchIndex picks a pattern using RowReader's matchScore. The buffer references are
 * final, but their contents can be overwritten.
 */
package app.pattern;

import com.google.zxing.NotFoundException;

import app.reader.RowReader;

public abstract class PatternReader extends RowReader {

    public final int[] elementCounts = new int[4];
    public final int[] dataCounts = new int[8];
    public final float[] elementErrors = new float[4];
    public final float[] referenceErrors = new float[4];

    /**
     * oddCounts and evenCounts are each half the length of dataCounts, so four entries each.
     */
    public final int[] oddCounts = new int[dataCounts.length / 2];
    public final int[] evenCounts = new int[dataCounts.length / 2];

    /**
     * Scans from index 0 and keeps the first smallest error, so ties go to the lower index: errors
     * {0.3, 0.1, 0.1} lower counts[1]. errors must be at least as long as counts.
     */
    public static void decrementAtMinError(int[] counts, float[] errors) {
        float minError = errors[0];
        int minErrorIndex = 0;
        for (int i = 1; i < counts.length; i++) {
            float error = errors[i];
            if (error < minError) {
                minError = error;
                minErrorIndex = i;
            }
        }

        counts[minErrorIndex]--;
    }

    /**
     * Works like decrementAtMinError in reverse: the first largest error wins ties, and that
     * index's count rises by one.
     */
    public static void incrementAtMaxError(int[] counts, float[] errors) {
        float maxError = errors[0];
        int maxErrorIndex = 0;
        for (int i = 1; i < counts.length; i++) {
            float error = errors[i];
            if (error > maxError) {
                maxError = error;
                maxErrorIndex = i;
            }
        }

        counts[maxErrorIndex]++;
    }

    /**
     * Only the first four counts enter the ratio, which is the first two over the sum of all four
     * and must fall in the inclusive range below. For {10,9,2,2} it is 19/23, about 0.826, which
     * is in range. If all four counts are 0, the division gives NaN, both comparisons fail, and
     * the method returns false.
     */
    public static boolean isValidRatio(int[] counts) {
        int oddSum = counts[0] + counts[1];
        float ratio = (float) oddSum / (oddSum + counts[2] + counts[3]);

        if (!(ratio >= 0.7916667f && ratio <= 0.89285713f)) {
            return false;
        }

        // The spread test covers every entry: the largest count must be under ten times the
        // smallest. {10,9,2,2} passes because 10 < 20, and a zero count fails because max >= 0.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        for (int count : counts) {
            if (count > max) {
                max = count;
            }

            if (count < min) {
                min = count;
            }
        }

        if (max >= min * 10) {
            return false;
        }

        return true;
    }

    /**
     * Scores each pattern against counts with RowReader's matchScore, passing 0.45 as its third
     * argument. Returns the first pattern that scores below 0.2, not the lowest-scoring one, so
     * pattern order decides between near matches. If no pattern matches, it throws ZXing's shared
     * NotFoundException.
     */
    public static int findBestMatchIndex(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            int[] templateCount = patterns[i];
            float error = matchScore(counts, templateCount, 0.45f);

            if (error < 0.2f) {
                return i;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
