/*
 * Holder for a key and its value; the ActionView argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * A key and its value.
 */
public final class ValuePair {
  public ValuePair(final ActionView view, final String k, final String v) {
    key = k;
    value = v;
  }

  public String key;
  public String value;
}
