/*
 * A view binding that only wraps a root view; bind accepts any view and looks up no children, so
 * getRoot returns exactly the view passed in.
 */
package views.binding.generated.screens;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  private MainLayoutBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    return new MainLayoutBinding(rootView);
  }
}
