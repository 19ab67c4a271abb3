/*
 * Binds the views of the aclink_activity_shot_face_v2 layout to typed fields. Both inflate methods
 * inflate that layout and hand the root to bind, which can also be called directly on an existing
 * view tree. bind finds twelve descendant views by ID and casts the root to ConstraintLayout,
 * failing with an exception naming the first view it cannot find. A returned instance therefore
 * always has all of its public fields set.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioLinearLayout;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * The fields are final references into one inflated tree and stay fixed for the life of the
 * instance.
 */
public final class AclinkActivityShotFaceV2Binding implements ViewBinding {
  /**
   * This is the layout root, reachable only through getRoot; the public views all sit beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnShot;

  @NonNull
  public final ImageView imgFaceArea;

  @NonNull
  public final RelativeLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutShotArea;

  @NonNull
  public final AspectRatioLinearLayout layoutSurfaceviewHolder;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private because it relies on bind having found every view first.
   */
  private AclinkActivityShotFaceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull Button btnShot,
      @NonNull ImageView imgFaceArea, @NonNull RelativeLayout layoutBtn,
      @NonNull RelativeLayout layoutConfirm, @NonNull LinearLayout layoutShotArea,
      @NonNull AspectRatioLinearLayout layoutSurfaceviewHolder, @NonNull RelativeLayout layoutTopBar,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnShot = btnShot;
    this.imgFaceArea = imgFaceArea;
    this.layoutBtn = layoutBtn;
    this.layoutConfirm = layoutConfirm;
    this.layoutShotArea = layoutShotArea;
    this.layoutSurfaceviewHolder = layoutSurfaceviewHolder;
    this.layoutTopBar = layoutTopBar;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no container layout params and is left unattached.
   */
  @NonNull
  public static AclinkActivityShotFaceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityShotFaceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the parent's layout params
    // without letting the inflater attach it; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.aclink_activity_shot_face_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityShotFaceV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the ID whose lookup
    // failed, and the code after the block uses it for the error message.
    missingId: {
      id = R.id.btn_back;
      // Only descendants of rootView are searched; the root itself never matches.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_shot;
      Button btnShot = ViewBindings.findChildViewById(rootView, id);
      if (btnShot == null) {
        break missingId;
      }

      id = R.id.img_face_area;
      ImageView imgFaceArea = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceArea == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      RelativeLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      RelativeLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_shot_area;
      LinearLayout layoutShotArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutShotArea == null) {
        break missingId;
      }

      id = R.id.layout_surfaceview_holder;
      AspectRatioLinearLayout layoutSurfaceviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceviewHolder == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise, after the twelve lookups pass.
      return new AclinkActivityShotFaceV2Binding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnShot, imgFaceArea, layoutBtn, layoutConfirm, layoutShotArea, layoutSurfaceviewHolder,
          layoutTopBar, tips1, tips2, tvCancel);
    }
    // Control arrives here only from a break; getResourceName turns the numeric ID into a name of
    // the form package:id/entry, for example ending in id/tips2 when tips2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
