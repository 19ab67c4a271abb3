/*
 * Binds the aclink_remark_input_panel layout, whose root is a ScrollView, to typed fields. inflate
 * creates the layout and passes the root to bind, which looks up three descendant views by ID and
 * throws if one is missing. The scrollView field is the root itself, not a looked-up child.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltevo.android.vendor.module.aclink.R;

/**
 * The instance holds only final references into a single inflated tree.
 */
public final class AclinkRemarkInputPanelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View viewHolder;

  /**
   * The constructor is private so that only bind, after its checks, can create instances.
   */
  private AclinkRemarkInputPanelBinding(@NonNull ScrollView rootView, @NonNull EditText etIdNumber,
      @NonNull EditText etRemark, @NonNull ScrollView scrollView, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etRemark = etRemark;
    this.scrollView = scrollView;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRemarkInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRemarkInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; when attachToParent is true, addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.aclink_remark_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRemarkInputPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the missing view for the
    // exception below.
    missingId: {
      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the scroll view, so scrollView and getRoot
      // return the same object; a root of any other type throws ClassCastException here, before
      // view_holder is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.view_holder;
      // Typed as a plain View, so any view class carrying this ID is accepted.
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      return new AclinkRemarkInputPanelBinding((ScrollView) rootView, etIdNumber, etRemark,
          scrollView, viewHolder);
    }
    // Reached only through a break; the message carries the full resource name, such as one ending
    // in id/et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
