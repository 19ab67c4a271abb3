/*
 * Runs the aclink face capture in ShotFaceActivity under Robolectric. setUp grants the camera
 * permission and registers one front camera, and the test calls surfaceCreated itself. A JPEG is
 * fed to the picture callback that the activity gave takePicture, the confirm layout appears, and
 * confirm opens a dialog whose child fragment is the remark panel. The panel refuses an ID number
 * ending in a lowercase x and sends one ending in an uppercase X, together with a remark. The test
 * then finds the photo row for user 1 on AccessStandIn's server, with those values and an image
 * URL under the server's files path.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceRemarkInputPanelFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** The aclink face capture: a picture from the camera, the remark panel's ID check, the upload and the stand-in's photo. */
@RunWith(RobolectricTestRunner.class)
public class ShotFaceActivityTest {
    private AccessStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new AccessStandIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as facing front, so the activity has a front camera to find.
        ShadowCamera.addCameraInfo(0, front);
    }

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /**
     * Reads a private field declared by the object's own class; a field inherited from a
     * superclass is not found, and getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void takesAPictureRefusesABadIdNumberAndSetsThePhotoOnTheStandIn() throws Exception {
        ShotFaceActivity activity = Robolectric.buildActivity(ShotFaceActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surfaceview);
        // No surface is created by itself here, so the callback is invoked by hand to run the
        // activity's surface setup before the shot.
        activity.surfaceCreated(surface.getHolder());

        tap(activity.findViewById(R.id.btn_shot));
        // The camera hands its JPEG to the callback that takePicture gave it.
        Bitmap face = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFFC08060);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The JPEG callback handed to takePicture is read from the Camera object's private
        // mJpegCallback field; calling it delivers the bytes as a capture would.
        Camera camera = (Camera) field(activity, "mCamera");
        ((Camera.PictureCallback) field(camera, "mJpegCallback")).onPictureTaken(jpeg.toByteArray(), camera);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_confirm).getVisibility());

        tap(activity.findViewById(R.id.btn_confirm));
        // The panel is a child of a DialogFragment and is added by a transaction, so the test
        // waits until it exists and is resumed before reading its views.
        await(() -> panel(activity) != null && panel(activity).isResumed());
        FaceRemarkInputPanelFragment panel = panel(activity);
        ViewGroup title = (ViewGroup) ((ViewGroup) panel.requireView()).getChildAt(0);
        // Submit is the last child of the panel's title bar and the tip is the panel's second
        // child, so these lookups depend on the layout's order.
        View submit = title.getChildAt(title.getChildCount() - 1);
        TextView tip = (TextView) ((ViewGroup) panel.requireView()).getChildAt(1);

        ((EditText) panel.findViewById(R.id.et_id_number)).setText("11010519491231002x");
        tap(submit);
        // An ID number ending in a lowercase x is refused, with the error shown in the tip.
        assertEquals("身份证格式填写错误！", tip.getText().toString());

        ((EditText) panel.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        ((EditText) panel.findViewById(R.id.et_remark)).setText("Room 101");
        tap(submit);
        await(() -> !standIn.rows("facePhotos", "userId", 1).isEmpty());
        JsonObject photo = standIn.rows("facePhotos", "userId", 1).get(0);
        assertEquals("11010519491231002X", photo.get("idNumber").getAsString());
        assertEquals("Room 101", photo.get("extendMessage").getAsString());
        // The picture is uploaded first, so the photo's URL starts with the server's base URL
        // followed by /files/.
        assertTrue(photo.get("imgUrl").getAsString().startsWith(standIn.server.getBaseUrl() + "/files/"));
    }

    /**
     * Returns the first child fragment of the first DialogFragment found, or null when there is no
     * dialog yet or it has no children; the cast fails if that child is of another type.
     */
    private static FaceRemarkInputPanelFragment panel(ShotFaceActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                List<Fragment> children = f.getChildFragmentManager().getFragments();
                return children.isEmpty() ? null : (FaceRemarkInputPanelFragment) children.get(0);
            }
        }
        return null;
    }
}
