/*
 * Holds typed references to a privacy agreement layout: a LinearLayout root and three TextViews
 * for the agree, cancel and description text. inflate creates the view tree from the layout
 * resource and passes it to bind. bind looks up each child by id and builds the binding only when
 * all three are found; otherwise it throws. The fields are final and set once in the private
 * constructor, so every instance comes from bind.
 */
package app.ui.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidpaper.projects.imagine.R;

import app.databinding.meta.StringCipher;

public final class PrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Calls refreshTag, which itself calls buildClassTag, and then calls buildClassTag again; every
   * result is dropped.
   */
  private void init() {
    refreshTag();
    for (int i = 0; i < 54; i++) { }
    buildClassTag();
  }

  private String buildClassTag() {
    getClassTag();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    }
    return name + name;
  }

  public String getClassTag() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) {
      return name;
    }
    return name + name;
  }

  public void refreshTag() {
    for (int i = 0; i < 46; i++) { }
    buildClassTag();
  }

  /**
   * These public final fields let callers set text or listeners directly. They are non-null
   * because bind checks each view before the constructor runs.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  private PrivacyAgreementBinding(@NonNull LinearLayout root, @NonNull TextView agreeText,
      @NonNull TextView cancelText, @NonNull TextView descText) {
    this.root = root;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added separately, so bind receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.apiylknr_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the error path while id still holds the
    // missing view's resource id. For example, if the cancel view is absent, id equals
    // R.id.ssrlfcTvPrivacyCancel when the block exits.
    missingId: {
      id = R.id.ssrlfcTvPrivacyAgree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.ssrlfcTvPrivacyCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ssrlfcTvPrivacyDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new PrivacyAgreementBinding((LinearLayout) rootView, agreeText, cancelText, descText);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // decoded message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("IiZDHAZeKE9CKkFFJh0GC01YCAsTUhgAEBhBOSFIDg==").concat(missingId));
  }
}
