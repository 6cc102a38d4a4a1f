// Stand-in for Kawa 1.x gnu.mapping.Values: only the empty result that procedures with no value return.
package gnu.mapping;

public class Values {
  public static final Values empty = new Values();
}
