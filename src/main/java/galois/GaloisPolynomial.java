package galois;

/**
 * A polynomial over a GaloisField, its coefficients given from the highest degree down. Leading
 * zero coefficients are dropped, so the zero polynomial is {0} and the first coefficient of any
 * other is non-zero.
 */
public final class GaloisPolynomial {
  public final GaloisField field;
  public final int[] coefficients;

  public GaloisPolynomial(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int first = 0;
    while (first < coefficients.length - 1 && coefficients[first] == 0) {
      first++;
    }
    this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
  }

  public int getDegree() {
    return coefficients.length - 1;
  }
}
