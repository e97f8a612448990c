package galois;

/**
 * A finite field GF(size) with int elements, built from a primitive
 * polynomial. Multiplication and inversion go through exponent and log tables.
 */
public final class GaloisField {

  public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x^12+x^6+x^5+x^3+1
  public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1); // x^4 + x + 1

  public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField FIELD_256 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public static final GaloisField QR_CODE_FIELD = FIELD_256_BASE0;

  public static final GaloisField MAXI_CODE_FIELD = FIELD_64;

  public final int size;
  public final int primitive;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPolynomial zero;
  public final GaloisPolynomial one;
  
  /**
   * size must be a power of two, since the x >= size test and the size-1 mask assume it. b is only
   * stored as generatorBase.
   */
  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // Fills expTable[i] with 2^i in the field. For FIELD_16 this gives 1, 2, 4, 8, then 16 ^ 0x13
    // = 3, so expTable[4] = 3.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size-1;
      }
    }
    // Stops before size-1 because expTable[size-1] is 1 again. Writing it would set logTable[1] to
    // size-1 instead of 0.
    for (int i = 0; i < size-1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GaloisPolynomial(this, new int[]{0});
    one = new GaloisPolynomial(this, new int[]{1});
  }

  /**
   * @return the monomial representing coefficient * x^degree
   */
  public GaloisPolynomial buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    // A zero coefficient gives the shared zero polynomial for any degree, so no monomial has a
    // zero leading term.
    if (coefficient == 0) {
      return zero;
    }
    // Index 0 holds the x^degree term, so degree 2 with coefficient 5 gives {5, 0, 0}.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GaloisPolynomial(this, coefficients);
  }

  /**
   * @return multiplicative inverse of a
   */
  public int inverse(int a) {
    // a must lie in 1..size-1, because larger values index past logTable.
    if (a == 0) {
      throw new ArithmeticException();
    }
    // In GF(16), inverse(2) is expTable[14] = 9. inverse(1) reads expTable[15], which wraps back
    // to 1.
    return expTable[size - logTable[a] - 1];
  }
  
  /**
   * @return product of a and b 
   */
  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Log sums reach at most 2*(size-2), so the modulus wraps them. In GF(16), 9*9 gives (14+14) %
    // 15 = 13, and expTable[13] = 13.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }
  
  @Override
  public String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }

}
