/*
 * Binds the views of the aclink_activity_shot_face layout to typed fields. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind looks up fourteen descendant views by ID and casts
 * the root to ConstraintLayout, throwing if any view is absent. Every public field of a returned
 * instance is therefore non-null. The instance holds nothing but these final references, fixed at
 * construction.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
 * Each field points at one view inside the inflated tree, and the references never change after
 * construction.
 */
public final class AclinkActivityShotFaceBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and exposed only through getRoot; every public field
   * is a descendant of it.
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
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDebug;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private AclinkActivityShotFaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull Button btnShot, @NonNull ImageView imgFaceArea,
      @NonNull RelativeLayout layoutBtn, @NonNull RelativeLayout layoutConfirm,
      @NonNull LinearLayout layoutShotArea, @NonNull AspectRatioLinearLayout layoutSurfaceviewHolder,
      @NonNull RelativeLayout layoutTopBar, @NonNull SurfaceView surfaceview, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull TextView tvCancel, @NonNull TextView tvDebug) {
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
    this.surfaceview = surfaceview;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvCancel = tvCancel;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AclinkActivityShotFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityShotFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the parent supply layout params during
    // inflation while this method controls attachment; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.aclink_activity_shot_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityShotFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null the break
    // leaves id naming that exact view for the throw after the block; views are checked in this
    // order, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView and not rootView itself.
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

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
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

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, only after all fourteen lookups have succeeded.
      return new AclinkActivityShotFaceBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnShot, imgFaceArea, layoutBtn, layoutConfirm, layoutShotArea, layoutSurfaceviewHolder,
          layoutTopBar, surfaceview, tips1, tips2, tvCancel, tvDebug);
    }
    // This is reached only through a break. getResourceName returns the full resource name, so a
    // missing btn_shot yields a message ending in a name of the form package:id/btn_shot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
