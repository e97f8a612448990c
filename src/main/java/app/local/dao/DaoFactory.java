/*
 * Holds a static DaoFactory instance whose get returns a new HttpOntology on each call.
 */
package app.local.dao;

public final class DaoFactory implements ly.a_2 {
  @Override
  public Object get() {
    return new HttpOntology();
  }

  public static final class InstanceHolder {
    public static final DaoFactory INSTANCE = new DaoFactory();
  }
}
