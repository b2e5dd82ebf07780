/*
 * Editor action listener that consumes nothing: returning false lets the text view apply its
 * default handling for each IME action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * Ignores all actions.
 */
public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
  public NoOpEditorActionListener(final ActionView view) {}

  @Override
  public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
    return false;
  }
}
